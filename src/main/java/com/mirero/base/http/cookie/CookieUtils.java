package com.mirero.base.http.cookie;

import android.text.TextUtils;

import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Helpers of the cookie store: the key a cookie is kept under, host matching, and parsing a
 * "name=value; name2=value2" cookie string.
 */
public class CookieUtils {

    /**
     * The key of a cookie: its domain when it has one, else the host of the URI it came with.
     */
    public static URI buildKey(URI uri, HttpCookie cookie) {
        String domain = cookie.getDomain();
        if (!TextUtils.isEmpty(domain)) {
            if (domain.startsWith(".")) {
                domain = domain.substring(1);
            }
            return toUri("http://" + domain);
        }
        return uri;
    }

    /**
     * Keeps only the scheme "http" and the host, so that every path of a host shares one key.
     */
    public static URI normalizeUri(URI uri) {
        if (uri == null || uri.getHost() == null) {
            return uri;
        }
        try {
            return new URI("http", uri.getHost(), null, null);
        } catch (URISyntaxException e) {
            return uri;
        }
    }

    /**
     * Whether a cookie of the domain (or a key of the host) is sent to the host: the same host,
     * or a host under the domain.
     */
    public static boolean matchesHost(String domain, String host) {
        if (domain == null || host == null) {
            return false;
        }
        String plain = domain.startsWith(".") ? domain.substring(1) : domain;
        return host.equalsIgnoreCase(plain) || host.toLowerCase().endsWith("." + plain.toLowerCase());
    }

    /**
     * The cookies in their order, each once.
     */
    public static List<HttpCookie> dedupe(List<HttpCookie> cookies) {
        return new ArrayList<HttpCookie>(new LinkedHashSet<HttpCookie>(cookies));
    }

    /**
     * Parses "name=value; name2=value2"; a part without "=" is skipped.
     */
    public static List<HttpCookie> parseCookies(String cookies) {
        List<HttpCookie> result = new ArrayList<HttpCookie>();
        if (TextUtils.isEmpty(cookies)) {
            return result;
        }
        for (String part : cookies.split(";")) {
            int index = part.indexOf('=');
            if (index > 0) {
                result.add(new HttpCookie(part.substring(0, index).trim(), part.substring(index + 1).trim()));
            }
        }
        return result;
    }

    /**
     * The URI of the string, or null when it is not one.
     */
    public static URI toUri(String uri) {
        try {
            return new URI(uri);
        } catch (URISyntaxException e) {
            return null;
        }
    }

    /**
     * The cookie as a Set-Cookie value, e.g. "name=value; domain=.example.com; path=/".
     */
    public static String toCookieString(HttpCookie cookie) {
        StringBuilder builder = new StringBuilder();
        builder.append(cookie.getName()).append('=').append(cookie.getValue());
        if (cookie.getDomain() != null) {
            builder.append("; domain=").append(cookie.getDomain());
        }
        if (cookie.getPath() != null) {
            builder.append("; path=").append(cookie.getPath());
        }
        return builder.toString();
    }

    public static String toHeaderString(HttpCookie cookie) {
        return toCookieString(cookie);
    }
}
