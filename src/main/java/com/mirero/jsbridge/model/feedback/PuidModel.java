/*
 * Returns the platform user id with status 200 while an account is logged in; otherwise initFail
 * leaves status -1, an empty message and null data.
 */
package com.mirero.jsbridge.model.feedback;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.GalvalioAccountManager;

/**
 * puid数据模型
 */
public class PuidModel extends BaseFeedbackModel<String> {

    public PuidModel() {
        if (GalvalioAccountManager.getInstance().isLogin()) {
            status = 200;
            message = "";
            data = GalvalioAccountManager.getInstance().getPlatformUserId();
        } else {
            initFail();
        }
    }
}
