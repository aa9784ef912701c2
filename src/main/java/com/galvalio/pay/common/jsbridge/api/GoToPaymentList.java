/*
 * Handles "galvalio.card.paymentList" by opening GalvalioPayBankCardSetActivity from the
 * fragment's activity. The request carries no data, and no reply is ever sent to the page.
 */
package com.galvalio.pay.common.jsbridge.api;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.galvalio.pay.activity.GalvalioPayBankCardSetActivity;

/**
 * 支付列表 前往
 * 
 *
 */
public class GoToPaymentList extends JSMessageHandler<GoToPaymentList.RequestData, GoToPaymentList.ResponseData> {

    public class RequestData implements JSMessageHandler.RequestData {

    }

    public class ResponseData implements JSMessageHandler.ResponseData {

    }

    @Override
    public String getActionName() {
        return "galvalio.card.paymentList";
    }

    @Override
    public void handleRequest(RequestData req) {
        // A missing or detached fragment makes the call do nothing, because its activity is the
        // launch context.
        if (getFragment() == null || !getFragment().isAdded()) {
            return;
        }
        GalvalioPayBankCardSetActivity.launch(getFragment().getActivity());

    }

}
