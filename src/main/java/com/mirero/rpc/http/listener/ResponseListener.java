package com.mirero.rpc.http.listener;

import com.mirero.rpc.http.callback.ResponseCallback;

/**
 * Another name for ResponseCallback used by some requests; it adds nothing.
 */
public interface ResponseListener<T> extends ResponseCallback<T> {

}
