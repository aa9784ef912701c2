package com.dalvonor.kuaiqian.framework.network.request;

import com.dalvonor.kuaiqian.framework.network.volley.Request;
import com.dalvonor.kuaiqian.framework.network.volley.VolleyError;

/**
 * Base of the SDK's requests: one listener receives both the answer and the error.
 */
public abstract class Requests<T> extends Request<T> {

    public Requests(int method, String url, Listener listener) {
        super(method, url, new ErrorListener(listener));
    }

    public interface Listener {

        void onResponse(Object response);

        void onError(VolleyError error);
    }

    /** Hands the queue's errors on to the listener; the queue reports them as VolleyError of this SDK. */
    private static final class ErrorListener implements com.android.volley.Response.ErrorListener {

        private final Listener listener;

        ErrorListener(Listener listener) {
            this.listener = listener;
        }

        @Override
        public void onErrorResponse(com.android.volley.VolleyError error) {
            if (listener != null) {
                listener.onError((VolleyError) error);
            }
        }
    }
}
