/*
 * Supplies the base URL, TLS socket factory, host name verifier and interceptors that define one
 * target server.
 */
package com.quanetro.qrcode.sdk.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Interceptor;

public interface ServerConfig {

    String getBaseUrl();

    SSLSocketFactory getSslSocketFactory();

    HostnameVerifier getHostnameVerifier();

    Interceptor[] getInterceptors();

}
