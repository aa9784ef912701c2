/*
 * Builds the request for the /trade/alipayweb endpoint and reads a URL back from its reply. The
 * constructor fixes the order id and price, and two optional setters add a pay method and a
 * default bank. getRequestParams adds all of these to the base parameters and also puts a "sign"
 * field, made by joining the same values in a fixed order. parseResponse wraps the server JSON in
 * the inner response type, which exposes the "alipayurl" string.
 */
package com.mirero.app.cinema.net;

import android.text.TextUtils;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPIAlipayWeb extends CalvotorServerAPI {

    // +-------------------------------------------
    // | Constant
    // +-------------------------------------------
    private static final String RELATIVE_URL = "/trade/alipayweb";
    private final String mOrderId;
    private final int mOrderPrice;
    /**
     * Optional. It must be set before getRequestParams runs; if it is null or empty, it is left
     * out of both the form fields and the sign.
     */
    private String mPayMethod;
    private String mDefaultBank;


    // +-------------------------------------------
    // | Constructor
    // +-------------------------------------------
    public TradeAPIAlipayWeb(String orderId, int orderPrice) {
        super(RELATIVE_URL);
        mOrderId = orderId;
        mOrderPrice = orderPrice;
    }

    // +-------------------------------------------
    // | Public Methods
    // +-------------------------------------------
    public void setPayMethod(String payMethod) {
        mPayMethod = payMethod;
    }

    public void setDefaultBank(String defaultBank) {
        mDefaultBank = defaultBank;
    }


    // +-------------------------------------------
    // | Override Methods
    // +-------------------------------------------
    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        // The price is sent as a decimal string, and the same string goes into the sign. For
        // example, a price of 3500 becomes "3500".
        String orderprice = Integer.toString(mOrderPrice);
        ret.put("orderid", mOrderId);
        ret.put("orderprice", orderprice);
        // The sign joins the values with no separators. Order id "A1", price 3500, pay method "X"
        // and no bank give "A13500X", then the fixed suffix. Changing the order of the appends
        // changes the sign value that is sent.
        StringBuffer buffer = new StringBuffer();
        buffer.append(mOrderId);
        buffer.append(orderprice);
        // Empty optional values are skipped in both the fields and the sign, so the two always
        // list the same values.
        if(!TextUtils.isEmpty(mPayMethod)){
            ret.put("paymethod", mPayMethod);
            buffer.append(mPayMethod);
        }
        if(!TextUtils.isEmpty(mDefaultBank)){
            ret.put("defaultbank", mDefaultBank);
            buffer.append(mDefaultBank);
        }
        buffer.append("com.calvotor.app");
        ret.put("sign", buffer.toString());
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
    public TradeAPIAlipayWebResponse parseResponse(JSONObject json) {
        TradeAPIAlipayWebResponse response = null;

        try {
            response = new TradeAPIAlipayWebResponse(json);
        }  catch (JSONException e) {
            e.printStackTrace();
        }

        return response;
    }


    // +-------------------------------------------
    // | Inner Class
    // +-------------------------------------------
    public class TradeAPIAlipayWebResponse extends BasicResponse {
        public TradeAPIAlipayWebResponse(JSONObject json) throws JSONException {
            super(json);
            // optString returns an empty string when alipayurl is absent instead of throwing.
            mAlipayUrl = json.optString("alipayurl");
        }

        public final String mAlipayUrl;
    }
}
