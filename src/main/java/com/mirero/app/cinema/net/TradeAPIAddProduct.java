/*
 * Adds products to an existing order. The constructor takes the order id and two parallel lists,
 * product ids and counts, and requires them to be the same size. getRequestParams pairs the two
 * lists into a JSON array and sends it as the product string. The response passes the productorder
 * array to ProductOrderUtil, which builds the order detail list.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.CinemaProductOrderDetail;
import com.mirero.app.cinema.model.util.ProductOrderUtil;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPIAddProduct
    extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/trade/addproduct";

    private final String mOrderId;
    private final List<String> mProductIdList;
    private final List<Integer> mProductCountList;

    public TradeAPIAddProduct(final String orderId, final List<String> productIdList,
            final List<Integer> productCountList) {
        super(RELATIVE_URL);

        mOrderId = orderId;

        // The lists pair up by index; for example, ids [a, b] go with counts [1, 3]. A size
        // mismatch fails here instead of sending mismatched pairs, and a null list throws on
        // size().
        if (productIdList.size() != productCountList.size()) {
            throw new IllegalArgumentException();
        }

        // Only the list references are stored, so changes the caller makes before the parameters
        // are built will appear in the request.
        mProductIdList = productIdList;
        mProductCountList = productCountList;
    }

    @Override
    protected RequestParams getRequestParams() {
        final RequestParams ret = super.getRequestParams();
        ret.put("orderid", mOrderId);

        // For example, ids [p1, p2] with counts [2, 1] produce
        // [{"productid":"p1","count":2},{"productid":"p2","count":1}] as the product value.
        final JSONArray array = new JSONArray();
        final int len = mProductIdList.size();
        for (int i = 0; i < len; ++i) {
            try {
                final JSONObject productJson = new JSONObject();
                productJson.put("productid", mProductIdList.get(i));
                productJson.put("count", mProductCountList.get(i));
                array.put(productJson);

            } catch (final Exception e) {
                e.printStackTrace();
                break;
            }
        }
        ret.put("product", array.toString());

        return ret;
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }

    @Override
    public TradeAPIAddProductResponse parseResponse(final JSONObject jsonObject) {
        TradeAPIAddProductResponse response = null;
        try {
            response = new TradeAPIAddProductResponse(jsonObject);
        } catch (final JSONException e) {
            e.printStackTrace();
        }

        return response;
    }

    public class TradeAPIAddProductResponse
        extends BasicResponse {

        public final List<CinemaProductOrderDetail> mList;

        public TradeAPIAddProductResponse(final JSONObject jsonObject) throws JSONException {
            super(jsonObject);

            // productorder is required; without it getJSONArray throws and parseResponse returns
            // null.
            final JSONArray orderArray = jsonObject.getJSONArray("productorder");
            mList = ProductOrderUtil.getProductOrder(orderArray);
        }
    }

}
