/*
 * Global cache switch; returning false keeps RpcRequest's shouldCache on.
 */
package com.mirero.rpc.http.request;

public class RequestPolicy {

    public static boolean isCacheDisabled() {
        return false;
    }

}
