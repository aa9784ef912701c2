/*
 * Handles "galvalio.scancode.goToPaymentQrCode" by asking the pay navigator from MapServiceLocator
 * to open the payment code screen. It takes no request fields and sends no reply.
 */
package com.galvalio.pay.common.jsbridge.api;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.galvalio.o2ocommon.ffservice.pay.MapServiceLocator;

/**
 * 条形码
 * 
 *
 */
public class GoToPaymentQrCode extends JSMessageHandler<GoToPaymentQrCode.RequestData, GoToPaymentQrCode.ResponseData> {

    public class RequestData implements JSMessageHandler.RequestData {

    }

    public class ResponseData implements JSMessageHandler.ResponseData {

    }

    @Override
    public String getActionName() {
        return "galvalio.scancode.goToPaymentQrCode";
    }

    @Override
    public void handleRequest(RequestData req) {
        // The fragment must be attached, because its activity is passed to the navigator.
        if (getFragment() == null || !getFragment().isAdded()) {
            return;
        }
        MapServiceLocator.getModule().getPayNavigator().openPaymentQrCode(getFragment().getActivity());
    }

}
