/*
 * Requests payment data for an order from /trade/cyberpayapp. It sends the mobile number, order id
 * and price, plus an MD5 sign over the same values. getRequestParams refuses to build parameters
 * without a mobile number. The reply's datastring is exposed by the inner response.
 */
package com.mirero.app.cinema.net;

import android.text.TextUtils;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;
import com.galvalio.event.utils.Md5Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPICyBerApp extends CalvotorServerAPI {

    // +-------------------------------------------
    // | Constant
    // +-------------------------------------------
    private static final String RELATIVE_URL = "/trade/cyberpayapp";
    private final String mOrderId;
    private final int mOrderPrice;
    private final String mMobile;

    public TradeAPICyBerApp(String orderId, int orderPrice, String mobile) {
        super(RELATIVE_URL);
        mOrderId = orderId;
        mOrderPrice = orderPrice;
        mMobile = mobile;
    }


    // +-------------------------------------------
    // | Override Methods
    // +-------------------------------------------
    @Override
    protected RequestParams getRequestParams() {
        // A null or empty mobile throws IllegalArgumentException before any parameter is added.
        if(TextUtils.isEmpty(mMobile)){
            throw new IllegalArgumentException();
        }
        RequestParams ret = super.getRequestParams();
        ret.put("mobile", mMobile);
        ret.put("orderid", mOrderId);
        ret.put("orderprice", Integer.toString(mOrderPrice));
        // The signed text joins mobile, order id, price and the fixed suffix with "&", for example
        // "m1&A1&3500&" plus the suffix, and Md5Utils.md5 hashes it. The order of the values and
        // the separators both decide the resulting hash.
        StringBuffer buffer = new StringBuffer();
        buffer.append(mMobile);
        buffer.append("&");
        buffer.append(mOrderId);
        buffer.append("&");
        buffer.append(mOrderPrice);
        buffer.append("&");
        buffer.append("com.calvotor.app");
        ret.put("sign", Md5Utils.md5(buffer.toString()));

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
    public TradeAPICyBerAppResponse parseResponse(JSONObject json) {
        TradeAPICyBerAppResponse response = null;

        try {
            response = new TradeAPICyBerAppResponse(json);
        }  catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }


    // +-------------------------------------------
    // | Inner Class
    // +-------------------------------------------
    public class TradeAPICyBerAppResponse extends BasicResponse {
        public TradeAPICyBerAppResponse(JSONObject json) throws JSONException {
            super(json);
            // getString throws when datastring is missing, so parseResponse returns null.
            mSciticBankInfo = json.getString("datastring");
        }

        public final String mSciticBankInfo;
    }
}
