/*
 * Pairs a presenter that issues one validation request with a view that adds nothing to
 * LoadingHost.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.smsverify;

import com.dalvonor.kuaiqian.framework.business.foundation.context.LoadingHost;

public interface SmsVerifyContract {
    interface SmsVerifyPresenter {
        void sendValidateRequest();
    }

    interface SmsVerifyView extends LoadingHost {
    }
}
