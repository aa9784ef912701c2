/*
 * Returns the user id with status 200 while logged in; otherwise initFail sets status -1, an empty
 * message and null data.
 */
package com.mirero.jsbridge.model.feedback;

import com.galvalio.account.GalvalioAccountManager;

/**
 * 用户ID数据模型
 */
public class UidModel extends BaseFeedbackModel<String> {

    public UidModel() {
        if (GalvalioAccountManager.getInstance().isLogin()) {
            status = 200;
            message = "";
            data = GalvalioAccountManager.getInstance().getUserId();
        } else {
            initFail();
        }
    }
}
