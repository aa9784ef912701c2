/*
 * Requests a refund of one order by adding its id to the base parameters; the reply is handled by
 * the inherited parseResponse.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.RequestParams;

public class TradeAPIRefundOrder extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/trade/refundorder";

    private final String mOrderId;

    public TradeAPIRefundOrder(String orderId) {
        super(RELATIVE_URL);
        mOrderId = orderId;
    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();

        ret.put("orderid", mOrderId);
        return ret;
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }

}
