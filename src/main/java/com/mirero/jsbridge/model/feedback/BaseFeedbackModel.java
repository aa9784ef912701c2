/*
 * Generic response envelope holding status, message and data. Subclasses use status 200 for
 * success, and initFail sets -1, an empty message and null data.
 */
package com.mirero.jsbridge.model.feedback;

import java.io.Serializable;

/**
 * 反馈模型基类
 */
public class BaseFeedbackModel<T> implements Serializable {

    protected int status;
    protected String message;
    protected T data;

    public BaseFeedbackModel() {

    }

    public BaseFeedbackModel(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public void initFail() {
        status = -1;
        message = "";
        data = null;
    }
}
