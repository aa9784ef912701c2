package com.mirero.galvalio.map.http.httpservice;

import java.io.Serializable;

/**
 * The map data server's reply: a status (200 on success), a message and one data object.
 */
public class ResponseOfObject<T> implements Serializable {
    public int status;
    public String message;
    public T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ResponseOfObject{status=" + status + ", message=" + message + ", data=" + data + "}";
    }
}
