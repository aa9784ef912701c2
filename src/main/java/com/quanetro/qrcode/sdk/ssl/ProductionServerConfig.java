/*
 * Describes the production server: its base URL, TLS socket factory and host name check. The
 * socket factory trusts the server only through `ServerCertificateTrustManager`, and host names go
 * through the platform's default verifier.
 */
package com.quanetro.qrcode.sdk.ssl;

import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import okhttp3.Interceptor;

public class ProductionServerConfig implements ServerConfig {

    /**
     * A new TLS context is built on each call. If setup throws, null is returned.
     */
    private static SSLSocketFactory createSocketFactory() {
        SSLSocketFactory factory = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null,
                    new TrustManager[]{new ServerCertificateTrustManager()},
                    new SecureRandom());
            factory = sslContext.getSocketFactory();
        } catch (Exception e) {
            // ignored
        }
        return factory;
    }

    @Override
    public String getBaseUrl() {
        return "https://api.qrpay.example";
    }

    @Override
    public SSLSocketFactory getSslSocketFactory() {
        return createSocketFactory();
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                // Defers to the platform's default host name verifier for every connection.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        };
    }

    @Override
    public Interceptor[] getInterceptors() {
        // No extra interceptors are supplied for this server.
        return null;
    }
}
