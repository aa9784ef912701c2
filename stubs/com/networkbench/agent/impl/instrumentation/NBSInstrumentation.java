// Stand-in for the NetworkBench APM agent (not served by any registry): performs the wrapped network calls directly.
package com.networkbench.agent.impl.instrumentation;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

import java.io.IOException;
import java.net.URLConnection;

public class NBSInstrumentation {

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }

    public static HttpResponse execute(HttpClient client, HttpUriRequest request) throws IOException {
        return client.execute(request);
    }

    public static HttpResponse execute(HttpClient client, HttpUriRequest request, HttpContext context)
            throws IOException {
        return client.execute(request, context);
    }

    public static HttpResponse execute(HttpClient client, HttpHost target, HttpRequest request, HttpContext context)
            throws IOException {
        return client.execute(target, request, context);
    }

    public static <T> T execute(HttpClient client, HttpUriRequest request,
            ResponseHandler<? extends T> responseHandler, HttpContext context) throws IOException {
        return client.execute(request, responseHandler, context);
    }

    public static <T> T execute(HttpClient client, HttpHost target, HttpRequest request,
            ResponseHandler<? extends T> responseHandler, HttpContext context) throws IOException {
        return client.execute(target, request, responseHandler, context);
    }
}
