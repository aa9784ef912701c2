/*
 * Creates an app payment for an order. getRequestParams sends the mobile number, order id, price
 * and source, plus a sign field: the MD5 of those values joined by "&" and followed by a fixed
 * string. The reply's datastring object holds seven string fields, which are copied into the inner
 * response for the caller to pass on to the payment step.
 */
package com.mirero.app.cinema.net;

import android.text.TextUtils;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;
import com.galvalio.event.utils.Md5Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPIWeChatApp extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/trade/wechatapp";

    private final String mOrderId;
    private final int mOrderPrice;
    private final String mMobile;
    private final int mSource;

    public TradeAPIWeChatApp(String orderId, int orderPrice, String mobile,
            int source) {
        super(RELATIVE_URL);
        mOrderId = orderId;
        mOrderPrice = orderPrice;
        mMobile = mobile;
        mSource = source;
    }

    @Override
    protected RequestParams getRequestParams() {
        // TextUtils.isEmpty is true for null and for "", so either one aborts building the request
        // with IllegalArgumentException before any parameter is added.
        if (TextUtils.isEmpty(mMobile)) {
            throw new IllegalArgumentException();
        }
        RequestParams ret = super.getRequestParams();

        ret.put("mobile", mMobile);
        ret.put("orderid", mOrderId);
        ret.put("orderprice", Integer.toString(mOrderPrice));
        ret.put("source", Integer.toString(mSource));
        // The sign input order (mobile, order id, price, source, constant) differs from the put
        // order above and must stay fixed, because any change alters the digest. For example,
        // mobile "m", order "42", price 3500 and source 1 give "m&42&3500&1&com.calvotor.app".
        StringBuffer buffer = new StringBuffer();
        buffer.append(mMobile);
        buffer.append("&");
        buffer.append(mOrderId);
        buffer.append("&");
        buffer.append(mOrderPrice);
        buffer.append("&");
        buffer.append(mSource);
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
    public TradeAPIWeChatAppResponse parseResponse(JSONObject json) {
        TradeAPIWeChatAppResponse response = null;
        try {
            response = new TradeAPIWeChatAppResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public class TradeAPIWeChatAppResponse extends BasicResponse {
        public final String mAppId;
        public final String mNoncestr;
        public final String mPackage;
        public final String mPartnerId;
        public final String mPrepayId;
        public final String mSign;
        public final String mTimestamp;

        public TradeAPIWeChatAppResponse(JSONObject json) throws JSONException {
            super(json);
            // Every field is read with getString, so a missing datastring or any one missing key
            // makes parseResponse return null.
            JSONObject jsonObject = json.getJSONObject("datastring");
            mAppId = jsonObject.getString("appid");
            mNoncestr = jsonObject.getString("noncestr");
            mPackage = jsonObject.getString("package");
            mPartnerId = jsonObject.getString("partnerid");
            mPrepayId = jsonObject.getString("prepayid");
            mSign = jsonObject.getString("sign");
            mTimestamp = jsonObject.getString("timestamp");
        }

    }

}
