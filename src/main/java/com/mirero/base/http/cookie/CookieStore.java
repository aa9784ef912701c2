package com.mirero.base.http.cookie;

/**
 * The app's one cookie store, shared by its HTTP requests and the H5 pages.
 */
public class CookieStore {

    private static final java.net.CookieStore STORE = new MemoryCookieStore();

    public static java.net.CookieStore getInstance() {
        return STORE;
    }
}
