package com.quanetro.qrcode.sdk.requestor;

import java.util.HashMap;

/**
 * 发起二维码请求的具体业务实现接口
 * <p>
 */
public interface Requestor {

    /**
     * 请求接口,具体实现由各个业务端自己实现
     *
     * @param appId          appid
     * @param cardNo         卡号
     * @param additionParams 请求参数
     * @param requestorName  Requestor的名字
     * @param requestCallback callback
     */
    void request(String appId, String cardNo,HashMap<String, String> additionParams,String requestorName,
                 RequestCallback requestCallback);

    /**
     * 设置是否为DEBUG模式
     *
     * @param debugEnabled
     */
    void setDebugEnabled(boolean debugEnabled);
}
