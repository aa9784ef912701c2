/*
 * Asks the server whether one order can be refunded, sending the order id and reading back two
 * string fields. The constructor stores the id, getRequestParams adds it to the base parameters,
 * and parseResponse wraps the reply JSON in the inner response type.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPIQueryRefundInfo extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/trade/queryrefundinfo";

    private final String mOrderId;

    public TradeAPIQueryRefundInfo(String orderId) {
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
    public TradeAPIQueryRefundInfoResponse parseResponse(JSONObject json) {
        // Stays null when the response constructor throws JSONException, so callers get null
        // rather than an exception.
        TradeAPIQueryRefundInfoResponse response = null;
        try {
            response = new TradeAPIQueryRefundInfoResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public class TradeAPIQueryRefundInfoResponse extends BasicResponse {
        public final String mIsRefund;
        public final String mRule;

        public TradeAPIQueryRefundInfoResponse(JSONObject json)
                throws JSONException {
            super(json);
            // optString gives an empty string for a missing key instead of throwing, so a reply
            // without these keys still parses.
            mIsRefund = json.optString("isrefund");
            mRule = json.optString("rule");
        }

    }

}
