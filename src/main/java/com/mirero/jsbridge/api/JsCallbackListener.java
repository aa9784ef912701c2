/*
 * Reports the result of a JavaScript call: success with data, an error with code, message and
 * data, and completion.
 */
package com.mirero.jsbridge.api;

public interface JsCallbackListener {
    /**
     * 回调结束
     */
    void onComplete();

    /**
     * 回调成功
     */
    void onSuccess(String data);

    /**
     * 回调失败
     */
    void onError(int errorCode, String errorMessage, String data);
}
