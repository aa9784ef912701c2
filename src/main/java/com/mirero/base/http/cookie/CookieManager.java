package com.mirero.base.http.cookie;

import android.text.TextUtils;

import java.net.HttpCookie;
import java.net.URI;
import java.util.List;
import java.util.Map;

/**
 * Keeps the cookies that the server sets in the app's cookie store, and gives them back as the
 * Cookie header of the next request to that host.
 */
public class CookieManager {

    private static final CookieManager INSTANCE = new CookieManager();

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    /**
     * Stores each cookie of the response's Set-Cookie header.
     */
    public void storeCookies(URI uri, Map<String, String> headers) {
        if (headers == null) {
            return;
        }
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if ("Set-Cookie".equalsIgnoreCase(header.getKey()) && !TextUtils.isEmpty(header.getValue())) {
                for (HttpCookie cookie : HttpCookie.parse(header.getValue())) {
                    CookieStore.getInstance().add(uri, cookie);
                }
            }
        }
    }

    public List<HttpCookie> getCookies(URI uri) {
        return CookieStore.getInstance().get(uri);
    }

    /**
     * The cookies for the URI as "name=value; name2=value2", or null when there is none.
     */
    public String getCookie(URI uri) {
        List<HttpCookie> cookies = getCookies(uri);
        if (cookies.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (HttpCookie cookie : cookies) {
            if (builder.length() > 0) {
                builder.append("; ");
            }
            builder.append(cookie.getName()).append('=').append(cookie.getValue());
        }
        return builder.toString();
    }
}
