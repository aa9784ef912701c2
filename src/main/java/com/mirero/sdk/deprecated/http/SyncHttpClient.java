/*
 * Runs requests on the calling thread instead of handing them off, while reusing the parent
 * client's configuration. The constructors pass fixNoHttpResponseException as false and ports 80
 * and 443 unless these are given. sendRequest blocks until the request's run method returns.
 */
package com.mirero.sdk.deprecated.http;

import android.content.Context;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

public class SyncHttpClient extends AsyncHttpClient {
    public SyncHttpClient() {
        super(false, 80, 443);
    }

    public SyncHttpClient(int port) {
        super(false, port, 443);
    }

    public SyncHttpClient(int httpPort, int httpsPort) {
        super(false, httpPort, httpsPort);
    }

    public SyncHttpClient(boolean fixNoHttpResponseException, int httpPort, int httpsPort) {
        super(fixNoHttpResponseException, httpPort, httpsPort);
    }

    public SyncHttpClient(boolean fixNoHttpResponseException, int httpPort, int httpsPort, String userAgent) {
        super(fixNoHttpResponseException, httpPort, httpsPort, userAgent);
    }

    public SyncHttpClient(SchemeRegistry schemeRegistry, String userAgent) {
        super(schemeRegistry, userAgent);
    }

    @Override
    protected RequestHandle sendRequest(DefaultHttpClient client, HttpContext httpContext,
                                        HttpUriRequest uriRequest, String contentType,
                                        ResponseHandlerInterface responseHandler, Context context) {
        if (contentType != null) {
            uriRequest.addHeader("Content-Type", contentType);
        }
        // This is set before run because the request executes and reports to the handler during
        // that call, on the current thread.
        responseHandler.setUseSynchronousMode(true);
        newAsyncHttpRequest(client, httpContext, uriRequest, contentType, responseHandler, context).run();

        // The request has already finished, so the handle wraps null. isFinished and isCancelled
        // then report true, and cancel returns true without doing anything.
        return new RequestHandle(null);
    }
}
