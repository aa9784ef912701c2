package com.mirero.stat.network.entity;

/**
 * Answer of the log report server: a status code, its message and the returned data.
 */
public class HttpResult<T> {

    private int status;
    private String message;
    private T subjects;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getSubjects() {
        return subjects;
    }

    public void setSubjects(T subjects) {
        this.subjects = subjects;
    }
}
