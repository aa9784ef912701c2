/*
 * Pays for an order with a frequency card. It sends the order id, card number and password string,
 * and the reply gives the new order price and the card's remaining balance. Cookie and
 * request-type settings are overridden with 2.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPIUseFrequencyCard extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/trade/usefrequencycard";

    private String mOrderId;
    private String mCardNumber;
    private String mPasswordMd5;

    public TradeAPIUseFrequencyCard(String orderId, String cardNumber,
            String psw) {
        super(RELATIVE_URL);
        mOrderId = orderId;
        mCardNumber = cardNumber;
        mPasswordMd5 = psw;
    }

    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();

        ret.put("orderid", mOrderId);
        ret.put("cardnumber", mCardNumber);
        ret.put("password", mPasswordMd5);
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
    public TradeAPIUseFrequencyCardResponse parseResponse(JSONObject json) {
        TradeAPIUseFrequencyCardResponse response = null;
        try {
            response = new TradeAPIUseFrequencyCardResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public class TradeAPIUseFrequencyCardResponse extends BasicResponse {
        public final int mLatestPrice;
        public final int mCardBalance;

        public TradeAPIUseFrequencyCardResponse(JSONObject json)
                throws JSONException {
            super(json);
            // Both keys are mandatory; if either is absent, getInt throws and the caller receives
            // null from parseResponse.
            mLatestPrice = json.getInt("latestprice");
            mCardBalance = json.getInt("cardbalance");
        }

    }
}
