/*
 * Checked exception holding a server status code, which ErrorHandler reports to the callback as
 * the error code.
 */
package com.quanetro.qrcode.sdk.rxjava;

/**
 * 携带服务端返回状态码的异常
 * <p>
 */
public class ServerResponseException extends Exception {
    int status;

    public ServerResponseException(int status, String message) {
        super(message);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
