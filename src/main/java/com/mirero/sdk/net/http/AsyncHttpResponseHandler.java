package com.mirero.sdk.net.http;

import android.os.Handler;
import android.os.Looper;

import org.apache.http.Header;

/**
 * Receives the outcome of one request sent by AsyncHttpClient. The client reports from its worker
 * thread; the callbacks run on the main thread unless synchronous mode is set.
 */
public abstract class AsyncHttpResponseHandler {

    public static final String DEFAULT_CHARSET = "UTF-8";

    private static Handler sMainHandler;

    private String responseCharset = DEFAULT_CHARSET;
    private boolean useSynchronousMode;

    public AsyncHttpResponseHandler() {
    }

    public String getCharset() {
        return responseCharset == null ? DEFAULT_CHARSET : responseCharset;
    }

    public void setCharset(String charset) {
        this.responseCharset = charset;
    }

    public boolean getUseSynchronousMode() {
        return useSynchronousMode;
    }

    public void setUseSynchronousMode(boolean sync) {
        this.useSynchronousMode = sync;
    }

    public void onStart() {
    }

    public void onFinish() {
    }

    public void onCancel() {
    }

    public abstract void onSuccess(int statusCode, Header[] headers, byte[] responseBody);

    public abstract void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error);

    /** Called by the client when the server answered; 2xx is success, anything else failure. */
    void sendResponse(final int statusCode, final Header[] headers, final byte[] body) {
        post(new Runnable() {
            @Override
            public void run() {
                if (statusCode >= 200 && statusCode < 300) {
                    onSuccess(statusCode, headers, body);
                } else {
                    onFailure(statusCode, headers, body, new java.io.IOException(
                            "HTTP " + statusCode));
                }
                onFinish();
            }
        });
    }

    /** Called by the client when no answer came (network error, timeout). */
    void sendFailure(final Throwable error) {
        post(new Runnable() {
            @Override
            public void run() {
                onFailure(0, null, null, error);
                onFinish();
            }
        });
    }

    void sendCancel() {
        post(new Runnable() {
            @Override
            public void run() {
                onCancel();
            }
        });
    }

    protected void post(Runnable runnable) {
        Looper mainLooper = Looper.getMainLooper();
        if (useSynchronousMode || mainLooper == null || Looper.myLooper() == mainLooper) {
            runnable.run();
            return;
        }
        synchronized (AsyncHttpResponseHandler.class) {
            if (sMainHandler == null) {
                sMainHandler = new Handler(mainLooper);
            }
        }
        sMainHandler.post(runnable);
    }
}
