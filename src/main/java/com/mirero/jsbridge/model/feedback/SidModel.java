/*
 * Returns the login token with status 200 while logged in, or status -1 and null data from
 * initFail otherwise.
 */
package com.mirero.jsbridge.model.feedback;

import com.galvalio.account.GalvalioAccountManager;

/**
 * Sid数据模型
 */
public class SidModel extends BaseFeedbackModel<String> {

    public SidModel() {
        if (GalvalioAccountManager.getInstance().isLogin()) {
            status = 200;
            message = "";
            data = GalvalioAccountManager.getInstance().getLoginToken();
        } else {
            initFail();
        }
    }
}
