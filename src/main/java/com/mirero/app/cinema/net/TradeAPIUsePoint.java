/*
 * Spends a number of points on an order and reads back how many were used and the resulting price.
 * It overrides the cookie setting but keeps the base request type.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPIUsePoint extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/trade/usepoint";

    private final int mPoint;
    private final String mOrderId;

    public TradeAPIUsePoint(int point, String orderId) {
        super(RELATIVE_URL);
        mPoint = point;
        mOrderId = orderId;
    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();

        ret.put("orderid", mOrderId);
        // The int is sent as decimal text, so 150 points go out as "150".
        ret.put("point", String.valueOf(mPoint));
        return ret;
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }

    @Override
    public TradeAPIUsePointResponse parseResponse(JSONObject json) {
        TradeAPIUsePointResponse response = null;
        try {
            response = new TradeAPIUsePointResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public class TradeAPIUsePointResponse extends BasicResponse {
        public final int mUsedPoint;
        public final int mLatestPrice;

        public TradeAPIUsePointResponse(JSONObject json) throws JSONException {
            super(json);
            // optInt makes both fields default to 0 when a key is missing, so a reply lacking
            // usedpoint reads as 0 points used.
            mUsedPoint = json.optInt("usedpoint");
            mLatestPrice = json.optInt("latestprice");
        }

    }

}
