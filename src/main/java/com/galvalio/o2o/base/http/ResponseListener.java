/*
 * Callback pair for one request: onSuccess receives the response value, onError the Volley error.
 */
package com.galvalio.o2o.base.http;

import com.android.volley.VolleyError;

public interface ResponseListener<T> {
    void onSuccess(T response);

    void onError(VolleyError error);
}
