/*
 * Asks the server for an Alipay app payment URL for an order. getRequestParams requires a mobile
 * number and sends mobile, order id and price. It also sends a sign: the MD5 of those three values
 * and a fixed app string, joined with ampersands. The response keeps the alipayurl field.
 */
package com.mirero.app.cinema.net;

import android.text.TextUtils;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;
import com.galvalio.event.utils.Md5Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPIAlipayApp
    extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/trade/alipayapp";

    private final String mOrderId;
    private final int mOrderPrice;
    private final String mMobile;

    public TradeAPIAlipayApp(final String orderId, final int orderPrice, final String mobile) {
        super(RELATIVE_URL);
        mOrderId = orderId;
        mOrderPrice = orderPrice;
        mMobile = mobile;
    }

    @Override
    protected RequestParams getRequestParams() {
        // The mobile check runs when the parameters are built, not in the constructor. An object
        // with an empty mobile can therefore be created, but it throws when it is used.
        if (TextUtils.isEmpty(mMobile)) {
            throw new IllegalArgumentException();
        }

        final RequestParams ret = super.getRequestParams();

        ret.put("mobile", mMobile);

        ret.put("orderid", mOrderId);
        // The price is stored as an int and sent as its decimal text, the same text that goes into
        // the signed string.
        ret.put("orderprice", Integer.toString(mOrderPrice));

        // The signed text keeps a fixed order: mobile, order id, price, then the app string. For
        // example, mobile m, order o1 and price 500 give m&o1&500& followed by the app string. Any
        // change to the order or the separators changes the digest.
        final StringBuffer buffer = new StringBuffer();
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
    public TradeAPIAlipayAppResponse parseResponse(final JSONObject jsonObject) {
        TradeAPIAlipayAppResponse response = null;
        try {
            response = new TradeAPIAlipayAppResponse(jsonObject);
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public class TradeAPIAlipayAppResponse
        extends BasicResponse {

        public final String mAlipayurl;

        public TradeAPIAlipayAppResponse(final JSONObject jsonObject)
            throws JSONException {
            super(jsonObject);

            // getString makes alipayurl mandatory: without it parseResponse returns null, whereas
            // the wap variant falls back to an empty string.
            mAlipayurl = jsonObject.getString("alipayurl");
        }
    }
}
