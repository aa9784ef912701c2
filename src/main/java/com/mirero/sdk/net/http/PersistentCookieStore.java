package com.mirero.sdk.net.http;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirero.base.config.AppContextHolder;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie store shared by the clients: keeps cookies in memory and, when an application context is
 * known, in shared preferences so they survive a restart. Expired cookies are dropped.
 */
public class PersistentCookieStore implements CookieJar {

    private static final String PREFS_NAME = "CookiePrefsFile";
    private static final String PREFS_KEY = "cookies";

    private static PersistentCookieStore sInstance;

    private final List<Cookie> cookies = new ArrayList<Cookie>();
    private final SharedPreferences prefs;

    public static synchronized PersistentCookieStore getInstance() {
        if (sInstance == null) {
            sInstance = new PersistentCookieStore(AppContextHolder.getContext());
        }
        return sInstance;
    }

    public PersistentCookieStore(Context context) {
        prefs = context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        load();
    }

    public synchronized void addCookie(Cookie cookie) {
        removeSame(cookie);
        if (!cookie.isExpired(new Date())) {
            cookies.add(cookie);
        }
        save();
    }

    public synchronized List<Cookie> getCookies() {
        clearExpired(new Date());
        return new ArrayList<Cookie>(cookies);
    }

    public synchronized void clear() {
        cookies.clear();
        save();
    }

    public synchronized boolean clearExpired(Date date) {
        boolean removed = false;
        for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
            if (it.next().isExpired(date)) {
                it.remove();
                removed = true;
            }
        }
        if (removed) {
            save();
        }
        return removed;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<okhttp3.Cookie> received) {
        synchronized (this) {
            for (okhttp3.Cookie c : received) {
                BasicClientCookie cookie = new BasicClientCookie(c.name(), c.value());
                cookie.setDomain(c.domain());
                cookie.setPath(c.path());
                cookie.setSecure(c.secure());
                if (c.persistent()) {
                    cookie.setExpiryDate(new Date(c.expiresAt()));
                }
                removeSame(cookie);
                if (!cookie.isExpired(new Date())) {
                    cookies.add(cookie);
                }
            }
            save();
        }
    }

    @Override
    public List<okhttp3.Cookie> loadForRequest(HttpUrl url) {
        List<okhttp3.Cookie> result = new ArrayList<okhttp3.Cookie>();
        for (Cookie cookie : getCookies()) {
            String domain = cookie.getDomain();
            if (domain == null || domain.length() == 0) {
                domain = url.host();
            }
            if (domain.startsWith(".")) {
                domain = domain.substring(1);
            }
            if (!url.host().equals(domain) && !url.host().endsWith("." + domain)) {
                continue;
            }
            String path = cookie.getPath() == null ? "/" : cookie.getPath();
            if (!url.encodedPath().startsWith(path)) {
                continue;
            }
            if (cookie.isSecure() && !url.isHttps()) {
                continue;
            }
            okhttp3.Cookie.Builder builder = new okhttp3.Cookie.Builder()
                    .name(cookie.getName())
                    .value(cookie.getValue() == null ? "" : cookie.getValue())
                    .domain(domain)
                    .path(path);
            if (cookie.getExpiryDate() != null) {
                builder.expiresAt(cookie.getExpiryDate().getTime());
            }
            result.add(builder.build());
        }
        return result;
    }

    private void removeSame(Cookie cookie) {
        for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
            Cookie c = it.next();
            if (eq(c.getName(), cookie.getName()) && eq(c.getDomain(), cookie.getDomain())
                    && eq(c.getPath(), cookie.getPath())) {
                it.remove();
            }
        }
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    private void load() {
        if (prefs == null) {
            return;
        }
        String stored = prefs.getString(PREFS_KEY, null);
        if (stored == null) {
            return;
        }
        try {
            JSONArray array = new JSONArray(stored);
            Date now = new Date();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                BasicClientCookie cookie = new BasicClientCookie(o.getString("name"), o.optString("value", ""));
                if (o.has("domain")) {
                    cookie.setDomain(o.getString("domain"));
                }
                if (o.has("path")) {
                    cookie.setPath(o.getString("path"));
                }
                cookie.setSecure(o.optBoolean("secure", false));
                if (o.has("expiry")) {
                    cookie.setExpiryDate(new Date(o.getLong("expiry")));
                }
                if (!cookie.isExpired(now)) {
                    cookies.add(cookie);
                }
            }
        } catch (JSONException e) {
            cookies.clear();
        }
    }

    private void save() {
        if (prefs == null) {
            return;
        }
        JSONArray array = new JSONArray();
        try {
            for (Cookie cookie : cookies) {
                JSONObject o = new JSONObject();
                o.put("name", cookie.getName());
                o.put("value", cookie.getValue());
                if (cookie.getDomain() != null) {
                    o.put("domain", cookie.getDomain());
                }
                if (cookie.getPath() != null) {
                    o.put("path", cookie.getPath());
                }
                o.put("secure", cookie.isSecure());
                if (cookie.getExpiryDate() != null) {
                    o.put("expiry", cookie.getExpiryDate().getTime());
                }
                array.put(o);
            }
        } catch (JSONException e) {
            return;
        }
        prefs.edit().putString(PREFS_KEY, array.toString()).apply();
    }
}
