/*
 * Sends an order id and a type string to /trade/cancelcardfavor and reads the order's latest price
 * from the reply. getRequestParams adds both values to the base parameters unchanged.
 * isCookiedRequired returns 2, like the other trade requests here. parseResponse wraps the JSON in
 * the inner response type and returns null if building it throws.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPICancelCardFavor extends CalvotorServerAPI {

    // +-------------------------------------------
    // | Constant
    // +-------------------------------------------
    private static final String RELATIVE_URL = "/trade/cancelcardfavor";
    private final String mOrderId;
    private final String mType;

    public TradeAPICancelCardFavor(String orderId, String type) {
        super(RELATIVE_URL);
        mOrderId = orderId;
        mType = type;
    }


    // +-------------------------------------------
    // | Override Methods
    // +-------------------------------------------
    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        ret.put("orderid", mOrderId);
        ret.put("type", mType);
        return ret;
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }
    

    @Override
    public TradeAPICancelCardFavorResponse parseResponse(JSONObject json) {
        // Stays null when the response constructor throws JSONException, so callers must handle a
        // null result.
        TradeAPICancelCardFavorResponse response = null;

        try {
        	response = new TradeAPICancelCardFavorResponse(json);
        }  catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }


    // +-------------------------------------------
    // | Inner Class
    // +-------------------------------------------
    public class TradeAPICancelCardFavorResponse extends BasicResponse {
        public TradeAPICancelCardFavorResponse(JSONObject json) throws JSONException {
            super(json);
            // optInt gives 0 when latestprice is missing or not numeric, so a missing price reads
            // as 0 instead of failing the parse.
            mLatestPrice = json.optInt("latestprice");
        }

        public final int mLatestPrice;
    }
}
