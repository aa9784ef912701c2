package com.mirero.rpc.http.callback;

import com.mirero.rpc.http.request.RpcRequest;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The result of a request sent with RpcRequest.sendWithHandler(). The request reports to the
 * listeners of this object; getData() waits (off the main thread) until it has done so and gives
 * the parsed response, or null when the request failed or took longer than a minute.
 * The wrapped listeners, when given, are called as well; a failure leaves the data null.
 */
public class HttpResponse<T> {

    private static final long WAIT_SECONDS = 60;

    private final CountDownLatch done = new CountDownLatch(1);
    private final Response.Listener<T> listener;
    private final Response.ErrorListener errorListener;
    private RpcRequest<T> request;
    private volatile T data;
    private boolean showError = true;

    public HttpResponse(final Response.Listener<T> wrappedListener, final Response.ErrorListener wrappedErrorListener) {
        listener = new Response.Listener<T>() {
            @Override
            public void onResponse(T response) {
                data = response;
                done.countDown();
                if (wrappedListener != null) {
                    wrappedListener.onResponse(response);
                }
            }
        };
        errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                done.countDown();
                if (wrappedErrorListener != null) {
                    wrappedErrorListener.onErrorResponse(volleyError);
                }
            }
        };
    }

    public Response.Listener<T> getListener() {
        return listener;
    }

    public Response.ErrorListener getErrorListener() {
        return errorListener;
    }

    public void setRequest(RpcRequest<T> request) {
        this.request = request;
    }

    /**
     * Whether a failing status may be shown to the user as a toast; true by default. Only
     * matters while the response has not arrived yet.
     */
    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    public boolean isShowError() {
        return showError;
    }

    /**
     * Turns the response cache of the linked request on or off.
     */
    public void setCacheEnabled(boolean enabled) {
        if (request != null) {
            request.setShouldCache(enabled);
        }
    }

    public T getData() {
        return getWithTimeout(TimeUnit.SECONDS.toMillis(WAIT_SECONDS));
    }

    /**
     * Like getData(), waiting at most timeoutMs milliseconds.
     */
    public T getWithTimeout(long timeoutMs) {
        try {
            done.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return data;
    }

    public T getBody() {
        return getData();
    }

    public T getResult() {
        return getData();
    }

    public T get() {
        return getData();
    }

    public T awaitData() {
        return getData();
    }

    public T awaitData(long timeoutMs) {
        return getWithTimeout(timeoutMs);
    }

}
