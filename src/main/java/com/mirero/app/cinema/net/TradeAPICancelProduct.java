/*
 * Asks /trade/cancelproduct to drop product orders from an order. It sends the order id and the
 * product order ids as one JSON array string. Reply parsing is inherited, because this class does
 * not override parseResponse.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.RequestParams;

import java.util.List;

import org.json.JSONArray;

public class TradeAPICancelProduct extends CalvotorServerAPI {

    // +-------------------------------------------
    // | Constant
    // +-------------------------------------------
    private static final String RELATIVE_URL = "/trade/cancelproduct";
    private final String mOrderId;
    private final List<String> mProductOrderIds;

    // +-------------------------------------------
    // | Constructor
    // +-------------------------------------------
    public TradeAPICancelProduct(String orderId, List<String> productOrderIds) {
        super(RELATIVE_URL);
        mOrderId = orderId;
        mProductOrderIds = productOrderIds;
    }

    // +-------------------------------------------
    // | Override Methods
    // +-------------------------------------------
    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        // Ids go into the array in list order, for example ["p1","p2"], and an empty list sends
        // []. A failure while iterating is printed, and the partly built array is still sent.
        JSONArray array = new JSONArray();
        try {
          for (String str : mProductOrderIds) {
              array.put(str);
          }
        } catch(Exception e) {
          e.printStackTrace();
        }
        ret.put("orderid", mOrderId);

        ret.put("productorderid", array.toString());

        return ret;
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }

}
