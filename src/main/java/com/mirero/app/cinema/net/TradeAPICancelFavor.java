/*
 * Cancels a favor on an order through /trade/cancelfavor, sending only the order id. It returns
 * the order's latest price parsed from the reply. parseResponse yields null when the inner
 * response cannot be built from the JSON.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPICancelFavor extends CalvotorServerAPI {

    // +-------------------------------------------
    // | Constant
    // +-------------------------------------------
    private static final String RELATIVE_URL = "/trade/cancelfavor";
    private final String mOrderId;

    public TradeAPICancelFavor(String orderId) {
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
    public TradeAPICancelFavorResponse parseResponse(JSONObject json) {
        // Returned as null when BasicResponse or this subclass throws JSONException while reading
        // the JSON.
        TradeAPICancelFavorResponse response = null;

        try {
        	response = new TradeAPICancelFavorResponse(json);
        }  catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }


    // +-------------------------------------------
    // | Inner Class
    // +-------------------------------------------
    public class TradeAPICancelFavorResponse extends BasicResponse {
        public TradeAPICancelFavorResponse(JSONObject json) throws JSONException {
            super(json);
            // optInt keeps a missing or non-numeric latestprice from throwing; the value becomes
            // 0.
            mLatestPrice = json.optInt("latestprice");
        }

        public final int mLatestPrice;
    }
}
