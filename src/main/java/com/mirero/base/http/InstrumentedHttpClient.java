/*
 * Wraps another HttpClient so that every execute overload goes through NBSInstrumentation instead
 * of calling that client directly. Overloads that take an HttpUriRequest derive the target host
 * from its URI, and overloads missing a context or handler argument fill in null; these pass this
 * wrapper to NBSInstrumentation. Only the two full-argument HttpHost overloads pass the wrapped
 * delegate. getConnectionManager and getParams forward straight to the delegate, which setDelegate
 * may replace at any time.
 */
package com.mirero.base.http;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;
import java.net.URI;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

@NBSInstrumented
public class InstrumentedHttpClient implements HttpClient {

    /**
     * Both getConnectionManager and getParams dereference this field, so it must be set before
     * either is called.
     */
    private HttpClient delegate;

    public InstrumentedHttpClient(HttpClient delegate) {
        setDelegate(delegate);
    }

    public void setDelegate(HttpClient delegate) {
        this.delegate = delegate;
    }

    public static InstrumentedHttpClient wrap(HttpClient httpClient) {
        return new InstrumentedHttpClient(httpClient);
    }

    @Override
    public HttpResponse execute(HttpUriRequest request) throws IOException {
        HttpContext context = null;
        // No host is derived here, unlike the overload that also takes a context.
        return NBSInstrumentation.execute(this, request, context);
    }

    @Override
    public HttpResponse execute(HttpUriRequest request, HttpContext context) throws IOException {
        if (request == null) throw new IllegalArgumentException("Request must not be null.");
        // The host is derived before the hand-off, so NBSInstrumentation receives the target
        // alongside the original request.
        HttpHost target = toHttpHost(request);
        return NBSInstrumentation.execute(this, target, request, context);
    }

    private HttpHost toHttpHost(HttpUriRequest request) {
        URI requestURI = request.getURI();
        HttpHost target = null;
        if (requestURI.isAbsolute()) {
            target = new HttpHost(
                    requestURI.getHost(),
                    requestURI.getPort(),
                    requestURI.getScheme());
        }
        return target;
    }

    @Override
    public HttpResponse execute(HttpHost target, HttpRequest request) throws IOException {
        HttpContext context = null;
        return NBSInstrumentation.execute(this, target, request, context);
    }

    @Override
    public HttpResponse execute(HttpHost target, HttpRequest request, HttpContext context) throws IOException {
        // The wrapped delegate, not this wrapper, goes to NBSInstrumentation here and in the
        // matching ResponseHandler overload.
        return NBSInstrumentation.execute(delegate, target, request, context);
    }

    @Override
    public <T> T execute(HttpUriRequest request, ResponseHandler<? extends T> responseHandler) throws IOException {
        // The context is always null here, and no host is derived before the hand-off.
        return NBSInstrumentation.execute(this, request, responseHandler, null);
    }

    @Override
    public <T> T execute(HttpUriRequest request, ResponseHandler<? extends T> responseHandler, HttpContext context) throws IOException {
        HttpHost target = toHttpHost(request);
        return NBSInstrumentation.execute(this, target, request, responseHandler, context);
    }

    @Override
    public <T> T execute(HttpHost target, HttpRequest request, ResponseHandler<? extends T> responseHandler) throws IOException {
        return NBSInstrumentation.execute(this, target, request, responseHandler, null);
    }

    @Override
    public <T> T execute(HttpHost target, HttpRequest request, ResponseHandler<? extends T> responseHandler, HttpContext context) throws IOException {
        return NBSInstrumentation.execute(delegate, target, request, responseHandler, context);
    }

    @Override
    public ClientConnectionManager getConnectionManager() {
        return delegate.getConnectionManager();
    }

    @Override
    public HttpParams getParams() {
        return delegate.getParams();
    }
}
