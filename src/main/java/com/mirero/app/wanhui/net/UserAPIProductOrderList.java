/*
 * Requests the user's order list from the /posorderlist endpoint and turns each element of the
 * response's data array into a ProductOrder. The constructor hands the caller's parameter map and
 * the required field names to WanhuiServerAPI. When the reply arrives, parseResponse builds the
 * nested response class, whose constructor does all of the JSON reading and fills mList in server
 * order.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.ProductOrder;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAPIProductOrderList extends WanhuiServerAPI {

    private final static String RELATIVE_URL = "/posorderlist";

    public UserAPIProductOrderList(Map<String, Object> params) {
        super(RELATIVE_URL, params, new String[] {
                "num",
                "start",
                "num"
        });
    }

    @Override
    public int isCookiedRequired() {
        // The value 2 is passed to the base class unchanged; its meaning is defined there.
        return 2;
    }


    @Override
    protected BasicResponse parseResponse(JSONObject jsonData) throws JSONException {
        // A JSONException from a missing or mistyped key is printed and swallowed, so the caller
        // gets null rather than a partly filled list.
        UserAPIProductOrderListResponse ret = null;
        try {
            ret = new UserAPIProductOrderListResponse(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public class UserAPIProductOrderListResponse extends BasicResponse {

        public final List<ProductOrder>mList = new ArrayList<ProductOrder>();

        public UserAPIProductOrderListResponse(JSONObject jsonData) throws JSONException {
            super(jsonData);

            // getJSONArray throws if data is absent, which parseResponse turns into a null result;
            // an empty array yields an empty mList.
            JSONArray dataArray = jsonData.getJSONArray("data");
            JSONObject item ;
            ProductOrder entity ;
            for(int i=0 ; i < dataArray.length() ;i++)
            {
                entity = new ProductOrder();
                item = dataArray.getJSONObject(i);
                entity.setOrderId(item.getString("cid"));
                entity.setOrderStatus(item.getInt("status"));
                entity.setBizName(item.getString("storename"));
                entity.setPlazaName(item.getString("plazaname"));
                entity.setPrice(item.getInt("price"));
                entity.setDiscountPrice(item.getInt("discountprice"));
                // The long literal widens the int before multiplying, turning seconds into
                // milliseconds without int overflow, e.g. 1500000000 becomes 1500000000000.
                entity.setOrderCreateTime(item.getInt("createtime")*1000L);
                entity.setGetPoint(item.getInt("getpoint"));
                entity.setUsePoint(item.getInt("usepoint"));
                // The three nested arrays are kept as their raw JSON text, not parsed into
                // objects.
                entity.setProductList(item.getJSONArray("buylist").toString());
                entity.setUseCouponList(item.getJSONArray("usecouponlist").toString());
                entity.setGetCouponList(item.getJSONArray("getcouponlist").toString());
                // Records the local clock at parse time, separate from the server's order time
                // above.
                entity.setCreateTime(System.currentTimeMillis());

                mList.add(entity);
            }
        }
    }

}
