/*
 * Sends a cancel request for one order id to /trade/cancelorder. Unlike the neighbouring trade
 * requests, this class does not override parseResponse, so reply handling is inherited from
 * CalvotorServerAPI.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.RequestParams;

public class TradeAPICancelOrder extends CalvotorServerAPI {

    // +-------------------------------------------
    // | Constant
    // +-------------------------------------------
    private static final String RELATIVE_URL = "/trade/cancelorder";
    private final String mOrderId;

    // +-------------------------------------------
    // | Constructor
    // +-------------------------------------------
    public TradeAPICancelOrder(String orderId) {
        super(RELATIVE_URL);
        mOrderId = orderId;
    }

    // +-------------------------------------------
    // | Override Methods
    // +-------------------------------------------
    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        ret.put("orderid", mOrderId);

        return ret;
    }

    @Override
    public int isCookiedRequired() {
        // Returns 2, the same value the other trade requests alongside it return.
        return 2;
    }

}
