package com.mirero.sdk.net.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * One request in flight: runs the OkHttp call and reports to the handler (if any).
 */
public class AsyncHttpRequest implements Callback {

    private final Call call;
    private final AsyncHttpResponseHandler handler;
    private volatile boolean done;
    private volatile boolean cancelled;

    AsyncHttpRequest(Call call, AsyncHttpResponseHandler handler) {
        this.call = call;
        this.handler = handler;
    }

    void start() {
        if (handler != null) {
            handler.onStart();
        }
        call.enqueue(this);
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        if (done || cancelled) {
            return false;
        }
        cancelled = true;
        call.cancel();
        if (handler != null) {
            handler.sendCancel();
        }
        return true;
    }

    public boolean isDone() {
        return done || cancelled;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void onFailure(Call c, IOException e) {
        done = true;
        if (!cancelled && handler != null) {
            handler.sendFailure(e);
        }
    }

    @Override
    public void onResponse(Call c, Response response) throws IOException {
        byte[] body = null;
        try {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                body = responseBody.bytes();
            }
        } catch (IOException e) {
            onFailure(c, e);
            return;
        } finally {
            response.close();
        }
        done = true;
        if (!cancelled && handler != null) {
            handler.sendResponse(response.code(), toHeaders(response.headers()), body);
        }
    }

    static Header[] toHeaders(Headers headers) {
        Header[] result = new Header[headers.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = new BasicHeader(headers.name(i), headers.value(i));
        }
        return result;
    }
}
