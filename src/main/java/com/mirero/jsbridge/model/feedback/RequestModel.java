/*
 * Carries a caller-given status and string data, with a null message.
 */
package com.mirero.jsbridge.model.feedback;

/**
 * 请求反馈模型
 */
public class RequestModel extends BaseFeedbackModel<String> {

    public RequestModel(int status, String data) {
        super(status, null);
        this.data = data;
    }
}
