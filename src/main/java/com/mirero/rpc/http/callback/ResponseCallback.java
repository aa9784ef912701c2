package com.mirero.rpc.http.callback;

/**
 * Receives the parsed response of a request.
 * <p>
 * Implementations override the success method under one of several names (onResponse,
 * onSuccess, onDataArrived, onDataReceived, onResult). Requests call onResponse; each of these
 * passes on to the next by default, so whichever one is overridden receives the response.
 */
public interface ResponseCallback<T> {

    default void onResponse(T response) {
        onSuccess(response);
    }

    default void onSuccess(T response) {
        onDataArrived(response);
    }

    default void onDataArrived(T response) {
        onDataReceived(response);
    }

    default void onDataReceived(T response) {
        onResult(response);
    }

    default void onResult(T response) {
    }

}
