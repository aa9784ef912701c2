/*
 * Receives each successful parse; RpcRequest calls it before normal delivery.
 */
package com.mirero.rpc.http.request;

public interface ResponseListener<T> {

    void onResponse(T parsed);

}
