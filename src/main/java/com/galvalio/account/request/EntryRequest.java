/*
 * Sends a DictRequest that uses type as the app id, together with key. The response goes only to
 * the supplied callback.
 */
package com.galvalio.account.request;

import com.galvalio.account.h.DictRequest;
import com.mirero.rpc.http.callback.DataCallback;

public class EntryRequest {
    public static void sendRequest(String type, String key, DataCallback callback) {
        final DictRequest request = new DictRequest();
        request.setAppId(type);
        request.setKey(key);
        request.withCallback(callback);
        request.build().execute();
    }
}
