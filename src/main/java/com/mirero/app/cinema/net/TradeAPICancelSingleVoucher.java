/*
 * Cancels one voucher, identified by a coupon id, on an order through /trade/cancelsinglevoucher.
 * Both ids are sent as plain fields, unlike the multi-coupon calls that send a JSON array. The
 * reply is read into the inner response's latest price, and parseResponse returns null if that
 * fails.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPICancelSingleVoucher extends CalvotorServerAPI {

    // +-------------------------------------------
    // | Constant
    // +-------------------------------------------
    private static final String RELATIVE_URL = "/trade/cancelsinglevoucher";
    private final String mOrderId;
    private final String mCouponId;

    public TradeAPICancelSingleVoucher(String orderId, String couponId) {
        super(RELATIVE_URL);
        mOrderId = orderId;
        mCouponId = couponId;
    }


    // +-------------------------------------------
    // | Override Methods
    // +-------------------------------------------
    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        ret.put("orderid", mOrderId);
        ret.put("couponid", mCouponId);

        return ret;
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }
    

    @Override
    public TradeAPICancelSingleVoucherResponse parseResponse(JSONObject json) {
    	// Remains null only when constructing the response throws JSONException, and the caller
    	// receives that null.
    	TradeAPICancelSingleVoucherResponse response = null;

        try {
        	response = new TradeAPICancelSingleVoucherResponse(json);
        }  catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }


    // +-------------------------------------------
    // | Inner Class
    // +-------------------------------------------
    public class TradeAPICancelSingleVoucherResponse extends BasicResponse {
        public TradeAPICancelSingleVoucherResponse(JSONObject json) throws JSONException {
            super(json);
            // optInt turns a missing or non-numeric latestprice into 0 instead of throwing.
            mLatestPrice = json.optInt("latestprice");
        }

        public final int mLatestPrice;
    }
}
