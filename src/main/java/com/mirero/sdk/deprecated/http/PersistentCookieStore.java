package com.mirero.sdk.deprecated.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.mirero.base.config.AppContextHolder;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cookie store kept in shared preferences so cookies survive a restart; one cookie per name,
 * domain and path. Expired cookies are dropped.
 */
public class PersistentCookieStore implements CookieStore {

    private static final String PREFS_NAME = "CookiePrefsFile";
    private static final String COOKIE_NAME_PREFIX = "cookie_";

    private static PersistentCookieStore sInstance;

    private final Map<String, Cookie> cookies = new LinkedHashMap<String, Cookie>();
    private final SharedPreferences prefs;

    public static synchronized PersistentCookieStore getInstance() {
        if (sInstance == null) {
            sInstance = new PersistentCookieStore(AppContextHolder.getContext());
        }
        return sInstance;
    }

    public PersistentCookieStore(Context context) {
        prefs = context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (prefs != null) {
            Date now = new Date();
            for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                if (!entry.getKey().startsWith(COOKIE_NAME_PREFIX) || !(entry.getValue() instanceof String)) {
                    continue;
                }
                Cookie cookie = decode((String) entry.getValue());
                if (cookie != null && !cookie.isExpired(now)) {
                    cookies.put(entry.getKey().substring(COOKIE_NAME_PREFIX.length()), cookie);
                }
            }
        }
    }

    @Override
    public synchronized void addCookie(Cookie cookie) {
        String key = cookie.getName() + "@" + cookie.getDomain() + cookie.getPath();
        if (cookie.isExpired(new Date())) {
            cookies.remove(key);
            if (prefs != null) {
                prefs.edit().remove(COOKIE_NAME_PREFIX + key).apply();
            }
        } else {
            cookies.put(key, cookie);
            String encoded = encode(cookie);
            if (prefs != null && encoded != null) {
                prefs.edit().putString(COOKIE_NAME_PREFIX + key, encoded).apply();
            }
        }
    }

    @Override
    public synchronized List<Cookie> getCookies() {
        return new ArrayList<Cookie>(cookies.values());
    }

    @Override
    public synchronized boolean clearExpired(Date date) {
        boolean cleared = false;
        SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
        for (Iterator<Map.Entry<String, Cookie>> it = cookies.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Cookie> entry = it.next();
            if (entry.getValue().isExpired(date)) {
                it.remove();
                if (editor != null) {
                    editor.remove(COOKIE_NAME_PREFIX + entry.getKey());
                }
                cleared = true;
            }
        }
        if (editor != null && cleared) {
            editor.apply();
        }
        return cleared;
    }

    @Override
    public synchronized void clear() {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            for (String key : cookies.keySet()) {
                editor.remove(COOKIE_NAME_PREFIX + key);
            }
            editor.apply();
        }
        cookies.clear();
    }

    private static String encode(Cookie cookie) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(new SerializableCookie(cookie));
            out.close();
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }

    private static Cookie decode(String text) {
        try {
            ObjectInputStream in = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            try {
                return ((SerializableCookie) in.readObject()).getCookie();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
