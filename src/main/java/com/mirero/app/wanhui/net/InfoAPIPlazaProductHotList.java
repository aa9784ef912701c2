/*
 * Fetches a page of plaza products and maps each reply item into a PlazaProductHot. The
 * constructor passes the path with the key names wpid, type, start and num. The same path and keys
 * serve the PlazaProductNew request, whose parsing differs only in the record class. parseResponse
 * builds the nested response, which unwraps the product object of each element and appends the
 * record to mList.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.PlazaProductHot;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * url:/plazaproductlist
 */
public class InfoAPIPlazaProductHotList extends WanhuiServerAPI {
    private static final String RELATIVE_URL = "/plazaproductlist";
    /**
     * Public name of the type key, also placed in the constructor's key array.
     */
    public static final String VCOLUMN_PRODUCT_TYPE = "type";

    public InfoAPIPlazaProductHotList(Map<String, Object> params) {
        super(RELATIVE_URL, params, new String[]{"wpid", VCOLUMN_PRODUCT_TYPE, "start", "num"});
    }

    @Override
    public InfoAPIPlazaProductHotListResponse parseResponse(JSONObject response) {
        // A JSONException from any element is printed and null is returned, so one malformed
        // product discards the whole page.
        InfoAPIPlazaProductHotListResponse resp = null;
        try {
            resp = new InfoAPIPlazaProductHotListResponse(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return resp;
    }
    
    public class InfoAPIPlazaProductHotListResponse extends BasicResponse {
        public final List<PlazaProductHot> mList = new ArrayList<PlazaProductHot>();

        public InfoAPIPlazaProductHotListResponse(JSONObject json) throws JSONException {
            super(json);
            JSONArray array = json.getJSONArray("data");
            for(int i = 0; i < array.length(); i ++){
                JSONObject entityObj = array.getJSONObject(i);
                // Reuses the variable for the product object nested in each element; getJSONObject
                // throws when that key is missing.
                entityObj = entityObj.getJSONObject("product");
                PlazaProductHot entity = new PlazaProductHot();
                entity.setProductId(entityObj.getString("pid"));
                entity.setBusinessId(entityObj.getString("bid"));
                entity.setRelatedBrand(entityObj.getString("relatedbrand"));
                entity.setName(entityObj.getString("name"));
                entity.setShortName(entityObj.getString("shortname"));
                entity.setPrice(entityObj.getInt("price"));
                // Price and discount price are stored as the ints the server sends, with no
                // scaling.
                entity.setDiscountPrice(entityObj.getInt("discountprice"));
                entity.setPhoto(PictureUtils.boxingPicture(entityObj.getJSONObject("picsrc")));
                entity.setCategory(entityObj.getInt("category"));
                entity.setIsNew(entityObj.getInt("isnew"));
                entity.setIsPromotion(entityObj.getInt("ispromotion"));
                // Local clock at parse time, not a server field.
                entity.setCreateTime(System.currentTimeMillis());
                mList.add(entity);
            }
        }
    }
}
