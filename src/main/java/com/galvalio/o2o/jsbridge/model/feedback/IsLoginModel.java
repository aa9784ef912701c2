/*
 * Reports the login state as a boolean, always with 200 and "ok", so a logged-out user gets a
 * success carrying false.
 */
package com.galvalio.o2o.jsbridge.model.feedback;

import com.mirero.account.WandaAccountManager;
import com.mirero.jsbridge.model.BaseFeedbackModel;

public class IsLoginModel extends BaseFeedbackModel<Boolean> {

    public IsLoginModel() {
        super(200, "ok");
        super.data = WandaAccountManager.getInstance().isLogin();
    }

}
