/*
 * Generic status, message and payload record sent back to HTML pages; subclasses fill the typed
 * data field.
 */
package com.mirero.jsbridge.model;

import java.io.Serializable;

/**
 * 公用HTML-Native交互数据反馈实体
 */
public class BaseFeedbackModel<T> implements Serializable {
    public static final String FAILED_MSG = "信息获取失败";

    /**
     * 状态码<p/>
     * status = -1 失败
     */
    protected int status;
    protected String message;
    protected T data;

    public BaseFeedbackModel() {

    }

    public BaseFeedbackModel(int status, String message) {
        this.status = status;
        this.message = message;
    }

    /**
     * Marks failure: status -1, the fixed failure text, and no data.
     */
    public void initFail() {
        this.status = -1;
        this.message = FAILED_MSG;
        this.data = null;
    }
}
