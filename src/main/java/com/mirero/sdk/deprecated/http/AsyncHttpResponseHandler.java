package com.mirero.sdk.deprecated.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpResponseException;
import org.apache.http.util.EntityUtils;

import java.io.IOException;

/**
 * Receives the outcome of a request: the worker thread posts messages that are handled on the main
 * thread (or directly, in synchronous mode). Status 2xx is success, anything else failure.
 */
public abstract class AsyncHttpResponseHandler implements ResponseHandlerInterface {

    public static final String DEFAULT_CHARSET = "UTF-8";

    protected static final int SUCCESS_MESSAGE = 0;
    protected static final int FAILURE_MESSAGE = 1;
    protected static final int START_MESSAGE = 2;
    protected static final int FINISH_MESSAGE = 3;
    protected static final int CANCEL_MESSAGE = 6;

    private String responseCharset = DEFAULT_CHARSET;
    private boolean useSynchronousMode;
    private final Handler handler;

    public AsyncHttpResponseHandler() {
        handler = new Handler(Looper.getMainLooper(), new ResponderCallback(this));
    }

    public String getCharset() {
        return responseCharset == null ? DEFAULT_CHARSET : responseCharset;
    }

    public void setCharset(String charset) {
        this.responseCharset = charset;
    }

    @Override
    public boolean getUseSynchronousMode() {
        return useSynchronousMode;
    }

    @Override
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

    @Override
    public void sendResponseMessage(HttpResponse response) throws IOException {
        if (Thread.currentThread().isInterrupted()) {
            return;
        }
        StatusLine status = response.getStatusLine();
        HttpEntity entity = response.getEntity();
        byte[] body = entity == null ? null : EntityUtils.toByteArray(entity);
        if (Thread.currentThread().isInterrupted()) {
            return;
        }
        if (status.getStatusCode() >= 300) {
            sendFailureMessage(status.getStatusCode(), response.getAllHeaders(), body,
                    new HttpResponseException(status.getStatusCode(), status.getReasonPhrase()));
        } else {
            sendMessage(obtainMessage(SUCCESS_MESSAGE,
                    new Object[]{status.getStatusCode(), response.getAllHeaders(), body}));
        }
    }

    @Override
    public void sendStartMessage() {
        sendMessage(obtainMessage(START_MESSAGE, null));
    }

    @Override
    public void sendFinishMessage() {
        sendMessage(obtainMessage(FINISH_MESSAGE, null));
    }

    @Override
    public void sendFailureMessage(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        sendMessage(obtainMessage(FAILURE_MESSAGE, new Object[]{statusCode, headers, responseBody, error}));
    }

    @Override
    public void sendCancelMessage() {
        sendMessage(obtainMessage(CANCEL_MESSAGE, null));
    }

    protected Message obtainMessage(int what, Object obj) {
        return Message.obtain(handler, what, obj);
    }

    /** Queues the message for the main thread; in synchronous mode handles it right away. */
    protected void sendMessage(Message msg) {
        if (useSynchronousMode || Looper.myLooper() == Looper.getMainLooper()) {
            handleMessage(msg);
        } else {
            handler.sendMessage(msg);
        }
    }

    protected void handleMessage(Message msg) {
        Object[] response;
        switch (msg.what) {
            case SUCCESS_MESSAGE:
                response = (Object[]) msg.obj;
                onSuccess((Integer) response[0], (Header[]) response[1], (byte[]) response[2]);
                break;
            case FAILURE_MESSAGE:
                response = (Object[]) msg.obj;
                onFailure((Integer) response[0], (Header[]) response[1], (byte[]) response[2],
                        (Throwable) response[3]);
                break;
            case START_MESSAGE:
                onStart();
                break;
            case FINISH_MESSAGE:
                onFinish();
                break;
            case CANCEL_MESSAGE:
                onCancel();
                break;
        }
    }

    private static class ResponderCallback implements Handler.Callback {
        private final AsyncHttpResponseHandler owner;

        ResponderCallback(AsyncHttpResponseHandler owner) {
            this.owner = owner;
        }

        @Override
        public boolean handleMessage(Message msg) {
            owner.handleMessage(msg);
            return true;
        }
    }
}
