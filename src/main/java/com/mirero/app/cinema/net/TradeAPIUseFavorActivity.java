/*
 * Applies a favor activity to an order. It sends the order id, the activity id and an integer
 * type, then reads the order's recalculated price from the reply. The cookie and request-type
 * overrides both return 2.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPIUseFavorActivity extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/trade/usefavoractivity";

    private final String mOrderId;
    private final String mFavorActivityId;
    private final int mFavorType;

    public TradeAPIUseFavorActivity(String orderId, String favorActivityId,
            int favorType) {
        super(RELATIVE_URL);
        mOrderId = orderId;
        mFavorActivityId = favorActivityId;
        mFavorType = favorType;
    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();

        ret.put("orderid", mOrderId);
        ret.put("favoractivityid", mFavorActivityId);
        // The type goes out as decimal text, so a favorType of 3 is sent as "3".
        ret.put("favortype", Integer.toString(mFavorType));
        return ret;
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }

    @Override
    public int getHttpRequestType() {
        return 2;
    }

    @Override
    public TradeAPIUseFavorActivityResponse parseResponse(JSONObject json) {
        TradeAPIUseFavorActivityResponse response = null;
        try {
            response = new TradeAPIUseFavorActivityResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public class TradeAPIUseFavorActivityResponse extends BasicResponse {
        public final int mLatestPrice;

        public TradeAPIUseFavorActivityResponse(JSONObject json)
                throws JSONException {
            super(json);
            // latestprice is required here: if it is missing, getInt throws and parseResponse
            // returns null.
            mLatestPrice = json.getInt("latestprice");
        }

    }

}
