/*
 * Describes the test server by reusing the production host name verifier while changing the base
 * URL, socket factory and interceptors. It adds an HTTP logging interceptor at body level.
 */
package com.quanetro.qrcode.sdk.ssl;

import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public class SitServerConfig extends ProductionServerConfig {

    /**
     * Passing null trust managers makes the TLS context use the platform's default ones, so the
     * subject and issuer checks of the production trust manager do not apply here. This static
     * method hides the parent's, and the override below calls it.
     */
    private static SSLSocketFactory createSocketFactory() {
        SSLSocketFactory factory = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null,
                    null,
                    new SecureRandom());
            factory = sslContext.getSocketFactory();
        } catch (Exception e) {
            // ignored
        }
        return factory;
    }

    @Override
    public String getBaseUrl() {
        return "https://api.sit.qrpay.example";
    }

    @Override
    public SSLSocketFactory getSslSocketFactory() {
        return createSocketFactory();
    }

    @Override
    public Interceptor[] getInterceptors() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Body level logs the headers and full bodies of every request and response.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return new Interceptor[]{loggingInterceptor};
    }
}
