/*
 * Returns the platform login token with status 200 while logged in; otherwise initFail sets status
 * -1 and null data.
 */
package com.mirero.jsbridge.model.feedback;

import com.galvalio.account.GalvalioAccountManager;

/**
 * pSid数据模型
 */
public class PsidModel extends BaseFeedbackModel<String> {

    public PsidModel() {
        if (GalvalioAccountManager.getInstance().isLogin()) {
            status = 200;
            message = "";
            data = GalvalioAccountManager.getInstance().getPlatformLoginToken();
        } else {
            initFail();
        }
    }
}
