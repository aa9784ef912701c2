// Stand-in for the requestor of the regional qrcode token server: that server's client is not
// part of this build, so every request ends in onError (-104, not available); no code is made up.
package com.quanetro.hainan.token;

import android.content.Context;

import com.quanetro.qrcode.sdk.requestor.RequestCallback;
import com.quanetro.qrcode.sdk.requestor.Requestor;

import java.util.HashMap;

public class QrcodeTokenRequester implements Requestor {
    private final String baseUrl;
    private final Context context;
    private boolean debugEnabled;

    public QrcodeTokenRequester(String baseUrl, Context context) {
        this.baseUrl = baseUrl;
        this.context = context;
    }

    @Override
    public void request(String appId, String cardNo, HashMap<String, String> additionParams, String requestorName,
                        RequestCallback requestCallback) {
        if (requestCallback != null) {
            requestCallback.onError(-104, "qrcode token service not available");
        }
    }

    @Override
    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }
}
