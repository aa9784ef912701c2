package com.quanetro.qrcode.sdk.model;

import java.io.Serializable;

/**
 * Server answer: a status (0 is success), a message and the data.
 */
public class ResponseModel<T> implements Serializable {
    int status;
    String message;
    T data;

    public boolean isSuccess() {
        return status == 0;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
