package com.galvalio.account.g;

/**
 * Reports whether a login attempt ended in success or failure.
 */
public interface LoginResultListener {
    void onDone();

    /***
     *
     * @param tip 提示信息
     */
    void onFail(String tip);

}
