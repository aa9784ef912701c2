/*
 * Status is 200 with an empty message in every case; data is the current login state.
 */
package com.mirero.jsbridge.model.feedback;

import com.galvalio.account.GalvalioAccountManager;

/**
 * 登录状态模型
 */
public class IsLoginModel extends BaseFeedbackModel<Boolean> {

    public IsLoginModel() {
        super(200, "");
        data = GalvalioAccountManager.getInstance().isLogin();
    }
}
