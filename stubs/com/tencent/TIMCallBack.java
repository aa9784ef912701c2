// Stand-in for the IM SDK (not served by any registry): result callback.
package com.tencent;

public interface TIMCallBack {

    void onError(int code, String desc);

    void onSuccess();
}
