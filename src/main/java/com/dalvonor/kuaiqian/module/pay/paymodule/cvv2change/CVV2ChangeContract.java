package com.dalvonor.kuaiqian.module.pay.paymodule.cvv2change;

import com.dalvonor.kuaiqian.framework.business.foundation.context.LoadingHost;

/**
 * Defines the CVV2 screen's view: a LoadingHost that is told when the code is saved.
 */
public interface CVV2ChangeContract {
    interface CVV2ChangeView extends LoadingHost{
        void onCvv2Saved();
    }
}
