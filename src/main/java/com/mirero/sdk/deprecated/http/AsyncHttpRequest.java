package com.mirero.sdk.deprecated.http;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.protocol.HttpContext;

import java.io.IOException;

/**
 * One request: run() executes it (retries are the client's retry handler's job) and reports to
 * the handler: start, then response or failure, then finish. A cancelled request reports only the
 * cancel.
 */
public class AsyncHttpRequest implements Runnable {

    private final AbstractHttpClient client;
    private final HttpContext context;
    private final HttpUriRequest request;
    private final ResponseHandlerInterface responseHandler;
    private volatile boolean cancelled;
    private volatile boolean finished;

    public AsyncHttpRequest(AbstractHttpClient client, HttpContext context, HttpUriRequest request,
            ResponseHandlerInterface responseHandler) {
        this.client = client;
        this.context = context;
        this.request = request;
        this.responseHandler = responseHandler;
    }

    @Override
    public void run() {
        if (isCancelled()) {
            return;
        }
        if (responseHandler != null) {
            responseHandler.sendStartMessage();
        }
        try {
            HttpResponse response = client.execute(request, context);
            if (!isCancelled() && responseHandler != null) {
                responseHandler.sendResponseMessage(response);
            }
        } catch (IOException e) {
            if (!isCancelled() && responseHandler != null) {
                responseHandler.sendFailureMessage(0, null, null, e);
            }
        } catch (RuntimeException e) {
            if (!isCancelled() && responseHandler != null) {
                responseHandler.sendFailureMessage(0, null, null, e);
            }
        }
        if (!isCancelled() && responseHandler != null) {
            responseHandler.sendFinishMessage();
        }
        finished = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isDone() {
        return isCancelled() || finished;
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        if (finished || cancelled) {
            return false;
        }
        cancelled = true;
        if (mayInterruptIfRunning) {
            request.abort();
        }
        if (responseHandler != null) {
            responseHandler.sendCancelMessage();
        }
        return true;
    }
}
