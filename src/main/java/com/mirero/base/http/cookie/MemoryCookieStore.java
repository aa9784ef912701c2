package com.mirero.base.http.cookie;

import com.mirero.base.utils.CollectionUtils;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * cookie 缓存：自定义的内存 cookie store 实现。
 */
public class MemoryCookieStore implements CookieStore {

    /**
     * Keyed by the normalized URI built from the request URI and the cookie. Each list holds at
     * most one cookie equal to any given cookie.
     */
    private final Map<URI, List<HttpCookie>> cookiesByUri;

    public MemoryCookieStore() {
        cookiesByUri = new HashMap<URI, List<HttpCookie>>();
    }

    /**
     * Adds a cookie to this cookie store, associated with a URI. Note that
     * although the cookie is being added to a particular URI, its
     * {@link HttpCookie#getDomain() domain} and
     * {@link HttpCookie#getPath() path} could also cause it be sent for
     * requests to other URIs.
     */
    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        // A null cookie is ignored, while a null URI is passed on to buildKey.
        if (cookie == null) {
            return;
        }

        // An equal cookie is removed before the add, so a replacement leaves one copy at the end
        // of the list. HttpCookie equality compares name, domain and path.
        URI key = CookieUtils.normalizeUri(CookieUtils.buildKey(uri, cookie));
        List<HttpCookie> cookies = cookiesByUri.get(key);
        if (cookies == null) {
            cookies = new ArrayList<HttpCookie>();
            cookiesByUri.put(key, cookies);
        } else {
            // Remove the value if it's there so we override it.
            cookies.remove(cookie);
        }

        cookies.add(cookie);
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        // Returns a new unmodifiable list on every call. The list is empty for a null URI.
        List<HttpCookie> copy = new ArrayList<HttpCookie>();

        if (uri == null) {
            return copy; // no cookies for a null URI
        }

        // get the cookies that match this specific URI
        List<HttpCookie> cookies = cookiesByUri.get(uri);
        // Cookies stored under exactly this key come first, and the loop below skips that key.
        if (!CollectionUtils.isEmpty(cookies)) {
            for (HttpCookie cookie : cookies) {
                copy.add(cookie);
            }
        }

        // get the cookies that match all URIs
        for (Map.Entry<URI, List<HttpCookie>> entry : cookiesByUri.entrySet()) {
            // a null key means that this cookie was added with a null URI.
            if (uri.equals(entry.getKey())) {
                continue; // already added
            }

            // If the key doesn't have the same host as the
            // target URI, then the cookie is not a valid match.
            // Add the cookies for the same host
            if (entry.getKey() != null && (CookieUtils.matchesHost(entry.getKey().getHost(), uri.getHost()))) {
                // A cookie can be added here and again in the domain loop below when both the key
                // host and the cookie domain match. The dedupe step removes these repeats.
                copy.addAll(entry.getValue());
            }

            // Also add the cookies whose domain matches the hosts
            for (HttpCookie cookie : entry.getValue()) {
                if (CookieUtils.matchesHost(cookie.getDomain(), uri.getHost())) {
                    copy.add(cookie);
                }
            }
        }

        // remove duplicates made from two different hosts but the same domain
        // eg: hello.example and auth.hello.example
        return Collections.unmodifiableList(CookieUtils.dedupe(copy));
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        // Returns an unmodifiable snapshot of all cookies across every key. Later changes to the
        // store do not show in it.
        List<HttpCookie> cookies = new ArrayList<HttpCookie>();
        Iterator<List<HttpCookie>> iterator = cookiesByUri.values().iterator();
        while (iterator.hasNext()) {
            for (HttpCookie cookie : iterator.next()) {
                cookies.add(cookie);
            }
        }
        return Collections.unmodifiableList(cookies);
    }

    @Override
    public synchronized List<URI> getURIs() {
        List<URI> uris = new ArrayList<URI>(cookiesByUri.keySet());
        // A null key is held in the map but never reported.
        uris.remove(null);
        return Collections.unmodifiableList(uris);
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        if (cookie == null) {
            return false;
        }

        List<HttpCookie> cookies = cookiesByUri.get(CookieUtils.normalizeUri(CookieUtils.buildKey(uri, cookie)));
        return cookies != null && cookies.remove(cookie);
    }

    @Override
    public synchronized boolean removeAll() {
        // Returns true only when the store held at least one entry.
        boolean result = !cookiesByUri.isEmpty();
        cookiesByUri.clear();
        return result;
    }
}
