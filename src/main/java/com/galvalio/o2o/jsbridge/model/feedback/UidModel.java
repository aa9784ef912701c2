/*
 * Returns the user ID with 200 and "ok" when the account manager reports a login; otherwise
 * initFail runs and data is never assigned.
 */
package com.galvalio.o2o.jsbridge.model.feedback;

import com.mirero.account.WandaAccountManager;
import com.mirero.jsbridge.model.BaseFeedbackModel;

public class UidModel extends BaseFeedbackModel<String> {

    public UidModel() {
        if (WandaAccountManager.getInstance().isLogin()) {
            super.status = 200;
            super.message = "ok";
            super.data = WandaAccountManager.getInstance().getUserId();
        } else {
            super.initFail();
        }
    }

}
