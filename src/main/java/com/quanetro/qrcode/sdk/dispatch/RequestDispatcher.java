package com.quanetro.qrcode.sdk.dispatch;

import com.quanetro.qrcode.sdk.requestor.RequestCallback;

import java.util.HashMap;

/**
 * 请求分发器(线上或线下)
 * <p>
 */
public interface RequestDispatcher {

    /**
     * 线上和线下请求的入口方法
     *
     * @param qrCodeSignUtil 用于签名的请求模型,不同的请求模型对应不同的处理Requestor
     * @param customParams   自定义请求参数
     * @param requestorName  具体处理请求的类的名字,为空默认使用qrCodeSignUtil中的值
     * @param callback       回调接口
     */
    void dispatch(QrCodeSignUtil qrCodeSignUtil, HashMap<String, String> customParams, String requestorName, RequestCallback callback);

    /**
     * 设置是否是debug模式,默认为false
     *
     * @param debugEnabled
     */
    void setDebugEnabled(boolean debugEnabled);
}
