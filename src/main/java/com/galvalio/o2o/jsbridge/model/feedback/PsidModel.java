/*
 * Returns the platform login token with 200 and "ok" when the account manager reports a login;
 * otherwise initFail sets the failure state and data is never assigned.
 */
package com.galvalio.o2o.jsbridge.model.feedback;

import com.mirero.account.WandaAccountManager;
import com.mirero.jsbridge.model.BaseFeedbackModel;

public class PsidModel extends BaseFeedbackModel<String> {

    public PsidModel() {
        if (WandaAccountManager.getInstance().isLogin()) {
            super.status = 200;
            super.message = "ok";
            super.data = WandaAccountManager.getInstance().getPlatformLoginToken();
        } else {
            super.initFail();
        }
    }

}
