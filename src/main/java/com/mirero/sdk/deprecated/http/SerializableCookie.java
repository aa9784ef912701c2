/*
 * Makes an HttpClient cookie serializable by writing its fields one by one, because the wrapped
 * Cookie itself is transient. Serialization reads from the original cookie, while deserialization
 * rebuilds a BasicClientCookie. getCookie prefers that rebuilt copy when it exists.
 */
package com.mirero.sdk.deprecated.http;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;

public class SerializableCookie implements Serializable {
    private static final long serialVersionUID = 6374381828722046732L;
    private final transient Cookie cookie;
    /**
     * Set only by readObject; after deserialization the transient final cookie field is null, so
     * this is then the only usable cookie.
     */
    private transient BasicClientCookie clientCookie;

    public SerializableCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    public Cookie getCookie() {
        Cookie bestCookie = this.cookie;
        if (this.clientCookie != null) {
            bestCookie = this.clientCookie;
        }

        return bestCookie;
    }

    /**
     * The write order must match readObject exactly: name, value, comment, domain, expiry, path,
     * version, secure. Cookie attributes outside this list are not preserved.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(this.cookie.getName());
        out.writeObject(this.cookie.getValue());
        out.writeObject(this.cookie.getComment());
        out.writeObject(this.cookie.getDomain());
        out.writeObject(this.cookie.getExpiryDate());
        out.writeObject(this.cookie.getPath());
        out.writeInt(this.cookie.getVersion());
        out.writeBoolean(this.cookie.isSecure());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        // Name and value are read first because BasicClientCookie takes them in its constructor.
        this.clientCookie = new BasicClientCookie(name, value);
        this.clientCookie.setComment((String) in.readObject());
        this.clientCookie.setDomain((String) in.readObject());
        this.clientCookie.setExpiryDate((Date) in.readObject());
        this.clientCookie.setPath((String) in.readObject());
        this.clientCookie.setVersion(in.readInt());
        this.clientCookie.setSecure(in.readBoolean());
    }
}
