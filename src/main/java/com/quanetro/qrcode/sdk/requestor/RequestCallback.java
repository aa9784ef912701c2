package com.quanetro.qrcode.sdk.requestor;

/**
 * 请求回调接口
 * <p>
 */
public interface RequestCallback {

    /**
     * 成功返回接口
     *
     * @param response 返回的请求数据
     */
    void onSuccess(String response);

    /**
     * 错误处理接口
     *
     * @param code    错误码
     * @param message 简单错误介绍
     */
    void onError(int code, String message);
}
