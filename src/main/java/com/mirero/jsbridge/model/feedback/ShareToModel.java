/*
 * Reports a share outcome: the caller's code as status and the success flag as data.
 */
package com.mirero.jsbridge.model.feedback;

/**
 * 渠道分享响应模型
 */
public class ShareToModel extends BaseFeedbackModel<Boolean> {

    public ShareToModel(int code, boolean isSuccess) {
        super(code, null);
        data = isSuccess;
    }
}
