// Stand-in for the IM SDK (not served by any registry): no IM service is reachable, so login
// always reports an error, no user is logged in and no message ever arrives.
package com.tencent;

import android.content.Context;

public class TIMManager {

    private static final TIMManager INSTANCE = new TIMManager();

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void disableStorage() {
    }

    public void addMessageListener(TIMMessageListener listener) {
    }

    public void setUserStatusListener(TIMUserStatusListener listener) {
    }

    public void login(int sdkAppId, TIMUser user, String userSig, TIMCallBack callback) {
        if (callback != null) {
            callback.onError(-1, "IM service not available");
        }
    }

    public String getLoginUser() {
        return "";
    }
}
