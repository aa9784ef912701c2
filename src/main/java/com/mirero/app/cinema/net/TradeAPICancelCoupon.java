/*
 * Asks /trade/cancelcoupon to release a list of coupons from an order and reads the updated price
 * back. The coupon ids are sent as one JSON array string in the couponid field, next to orderid.
 * The reply is wrapped by the inner response class, whose only value is latestprice.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPICancelCoupon extends CalvotorServerAPI {

    // +-------------------------------------------
    // | Constant
    // +-------------------------------------------
    private static final String RELATIVE_URL = "/trade/cancelcoupon";
    private final String mOrderId;
    private final List<String> mCouponList;

    public TradeAPICancelCoupon(String orderId, List<String> couponList) {
        super(RELATIVE_URL);
        mOrderId = orderId;
        mCouponList = couponList;
    }


    // +-------------------------------------------
    // | Override Methods
    // +-------------------------------------------
    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        // Each id becomes one array element in list order, so ids c1 and c2 are sent as the text
        // ["c1","c2"]. An empty list sends [].
        JSONArray array = new JSONArray();
        try {
          for (String str : mCouponList) {
              array.put(str);
          }
        } catch(Exception e) {
          e.printStackTrace();
        }
        ret.put("orderid", mOrderId);
        ret.put("couponid", array.toString());
        return ret;
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }
    

    @Override
    public TradeAPICancelCouponResponse parseResponse(JSONObject json) {
        TradeAPICancelCouponResponse response = null;

        try {
        	response = new TradeAPICancelCouponResponse(json);
        }  catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }


    // +-------------------------------------------
    // | Inner Class
    // +-------------------------------------------
    public class TradeAPICancelCouponResponse extends BasicResponse {
        public TradeAPICancelCouponResponse(JSONObject json) throws JSONException {
            super(json);
            // A missing latestprice yields 0 through optInt.
            mLatestPrice = json.optInt("latestprice");
        }

        public final int mLatestPrice;
    }
}
