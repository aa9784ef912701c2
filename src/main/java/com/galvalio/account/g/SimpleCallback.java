/*
 * Single onReady hook; the caller decides when readiness is reached.
 */
package com.galvalio.account.g;

/**
 * 没有参数的可调用接口
 */
public interface SimpleCallback {
    void onReady();
}
