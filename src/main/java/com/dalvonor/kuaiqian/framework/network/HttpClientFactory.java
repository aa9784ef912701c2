package com.dalvonor.kuaiqian.framework.network;

import com.dalvonor.kuaiqian.framework.network.volley.RequestQueue;

import java.security.KeyStore;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;

/**
 * The framework's HTTP access: the shared request queue and Apache clients whose HTTPS
 * connections are checked against the key store (see FrameworkConfig.init).
 */
public final class HttpClientFactory {

    public static RequestQueue defaultQueue;
    static KeyStore keyStore;

    private HttpClientFactory() {
    }

    public static HttpClient create() {
        HttpParams params = new BasicHttpParams();
        SchemeRegistry registry = new SchemeRegistry();
        registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        try {
            registry.register(new Scheme("https", new PinnedSocketFactory(keyStore), 443));
        } catch (Exception e) {
            throw new IllegalStateException("fail to create https socket factory", e);
        }
        ClientConnectionManager manager = new ThreadSafeClientConnManager(params, registry);
        return new DefaultHttpClient(manager, params);
    }

    public static void setUp(RequestQueue queue, KeyStore store) {
        defaultQueue = queue;
        keyStore = store;
    }
}
