/*
 * Cancels point usage on an order through /trade/cancelpoint. It reads both the latest price and a
 * point value from the reply, and parseResponse returns null when either cannot be read.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPICancelPoint extends CalvotorServerAPI {

    // +-------------------------------------------
    // | Constant
    // +-------------------------------------------
    private static final String RELATIVE_URL = "/trade/cancelpoint";
    private final String mOrderId;

    public TradeAPICancelPoint(String orderId) {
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
        return 2;
    }
    

    @Override
    public TradeAPICancelPointResponse parseResponse(JSONObject json) {
        // Stays null if the inner constructor throws, which happens whenever latestprice or point
        // is missing.
        TradeAPICancelPointResponse response = null;

        try {
        	response = new TradeAPICancelPointResponse(json);
        }  catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }


    // +-------------------------------------------
    // | Inner Class
    // +-------------------------------------------
    public class TradeAPICancelPointResponse extends BasicResponse {
        public TradeAPICancelPointResponse(JSONObject json) throws JSONException {
            super(json);
            // Unlike the optInt reads in the neighbouring responses, getInt throws when the key is
            // missing or not an int. In that case parseResponse returns null instead of a response
            // holding zeros.
            mLatestPrice = json.getInt("latestprice");
            mPoint = json.getInt("point");
        }

        public final int mLatestPrice;
        /**
         * Read after mLatestPrice, so a failure on latestprice stops before point is read.
         */
        public final int mPoint;
    }
}
