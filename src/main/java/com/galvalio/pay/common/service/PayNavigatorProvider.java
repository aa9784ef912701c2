package com.galvalio.pay.common.service;

import com.galvalio.o2ocommon.ffservice.pay.PayNavigator;
import com.galvalio.pay.ffservice.PayPageLauncher;

/**
 * Hands out the pay module's PayNavigator (PayPageLauncher), created once on first use.
 */
public class PayNavigatorProvider {

    private PayNavigatorProvider() {
    }

    public static PayNavigator getInstance() {
        return Holder.INSTANCE;
    }

    private static final class Holder {
        private static final PayNavigator INSTANCE = new PayPageLauncher();
    }
}
