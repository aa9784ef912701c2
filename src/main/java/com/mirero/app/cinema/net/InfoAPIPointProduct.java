/*
 * Fetches a page of point products and maps each reply element to a PointProduct. The constructor
 * passes a parameter map and the key names start and num to the server API base. parseResponse
 * builds the response and returns null if the JSON lacks the data array or any element lacks its
 * pointproduct object.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.PointProduct;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIPointProduct
    extends CalvotorServerAPI {

    public static final String RELATIVE_URL = "/info/pointproduct";

    public InfoAPIPointProduct(Map<String, Object> paramMap) {
        super(RELATIVE_URL, paramMap, new String[] {
                "start", "num"
        });
    }

    @Override
    public InfoAPIPointProductResponse parseResponse(final JSONObject jsonObject) {
        // Null means parsing failed; an empty data array gives a response with an empty list
        // instead.
        InfoAPIPointProductResponse response = null;
        try {
            response = new InfoAPIPointProductResponse(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return response;
    }

    public class InfoAPIPointProductResponse extends BasicResponse {

        public final List<PointProduct> mList;

        public InfoAPIPointProductResponse(final JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            mList = new ArrayList<PointProduct>();

            final JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                final PointProduct entity = new PointProduct();
                final JSONObject dataObject = jsonArray.getJSONObject(i);
                final JSONObject pointObject = dataObject.getJSONObject("pointproduct");
                // Every field uses optString or optInt, so a missing field becomes an empty string
                // or 0 rather than dropping the product or the response.
                entity.setProductId(pointObject.optString("id"));
                entity.setProductType(pointObject.optString("type"));
                entity.setProductCostPoint(pointObject.optInt("costpoint"));
                entity.setProductStockQty(pointObject.optInt("stockqty"));
                entity.setProductSoldQty(pointObject.optInt("soldqty"));
                entity.setProductPhoto(pointObject.optString("photo"));
                entity.setProductDetailPhoto(pointObject.optString("detailphoto"));
                // The creation time is the device clock when the reply is parsed.
                entity.setCreateTime(System.currentTimeMillis());

                mList.add(entity);
            }
        }
    }
}
