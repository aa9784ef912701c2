/*
 * Applies a discount card to an order. It sends the order id, card number and password string as
 * given, and reads back only the order's new price. Cookie and request-type settings are
 * overridden with 2, as in the other card calls.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPIUseDiscountCard extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/trade/usediscountcard";

    private String mOrderId;
    private String mCardNumber;
    private String mPasswordMd5;

    public TradeAPIUseDiscountCard(String orderId, String cardNumber,
            String passwordMd5) {
        super(RELATIVE_URL);
        mOrderId = orderId;
        mCardNumber = cardNumber;
        mPasswordMd5 = passwordMd5;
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
    public TradeAPIUseDiscountCardResponse parseResponse(JSONObject json) {
        TradeAPIUseDiscountCardResponse response = null;
        try {
            response = new TradeAPIUseDiscountCardResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public class TradeAPIUseDiscountCardResponse extends BasicResponse {
        public final int mLatestPrice;

        public TradeAPIUseDiscountCardResponse(JSONObject json)
                throws JSONException {
            super(json);
            // Unlike the debit-card reply, optInt falls back to 0 when latestprice is missing, so
            // such a reply still parses and reports a price of 0.
            mLatestPrice = json.optInt("latestprice");
        }

    }

}
