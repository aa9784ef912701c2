package com.mirero.base.http.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * Common part of every server response: the status code and the message that goes with it.
 * Response models extend this and add their own data; Gson fills the fields from the JSON keys
 * "status", "message" and "msg".
 */
public class BaseErrorModel implements BaseModel, Serializable {

    protected int status;
    protected String message;
    protected String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Some servers send the text as "msg" instead of "message"; that one is used when "message"
     * is empty.
     */
    public String getMessage() {
        return message != null && message.length() > 0 ? message : msg;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
