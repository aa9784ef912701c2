/*
 * Requests the special-offer product list of one store from "/storeproductlist", sending the keys
 * "sid", "start" and "num", and turns each element's "product" object into a StoreProduct. The
 * constructor keeps the "sid" value, and the inner response's loop writes it into every product.
 * It does this because the reply's products carry a business id but no store id.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.StoreProduct;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺信息-特卖信息列表
 */
public class InfoAPIStoreProductList extends WanhuiServerAPI {

    /**
     * The class is non-static so the loop can read the enclosing request's mStoreId. Any
     * JSONException drops the whole list.
     */
    public class InfoAPIStoreProductListResponse extends BasicResponse {
        public final List<StoreProduct> mList = new ArrayList<StoreProduct>();

        public InfoAPIStoreProductListResponse(JSONObject response) throws JSONException {
            super(response);
            JSONArray data = response.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                JSONObject product = item.getJSONObject("product");
                StoreProduct storeProduct = new StoreProduct();
                storeProduct.setProductId(product.getString("pid"));
                storeProduct.setBusinessId(product.getString("bid"));
                storeProduct.setRelatedBrand(product.getString("relatedbrand"));
                storeProduct.setName(product.getString("name"));
                storeProduct.setShortName(product.getString("shortname"));
                // The prices are kept as the raw ints from the server, with no scaling.
                storeProduct.setPrice(product.getInt("price"));
                storeProduct.setDiscountPrice(product.getInt("discountprice"));
                storeProduct.setPhoto(PictureUtils.boxingPicture(product.getJSONObject("picsrc")));
                storeProduct.setCategory(product.getInt("category"));
                // These flags are stored as ints. A missing key throws JSONException.
                storeProduct.setIsNew(product.getInt("isnew"));
                storeProduct.setIsPromotion(product.getInt("ispromotion"));
                // The id comes from the request map, not from the reply.
                storeProduct.setStoreId(mStoreId);
                storeProduct.setCreateTime(System.currentTimeMillis());
                mList.add(storeProduct);
            }
        }
    }

    private final String mStoreId;

    private static final String RELATIVE_URL = "/storeproductlist";

    public InfoAPIStoreProductList(Map<String, Object> dataMap) {
        super(RELATIVE_URL, dataMap, new String[] {"sid", "start", "num"});
        // The cast throws ClassCastException for a non-String "sid", and the value is null if the
        // key is absent.
        mStoreId = (String) dataMap.get("sid");
    }

    @Override
    public InfoAPIStoreProductListResponse parseResponse(JSONObject response) {
        // A parse error is printed and null is returned.
        InfoAPIStoreProductListResponse res = null;
        try {
            res = new InfoAPIStoreProductListResponse(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;
    }

}
