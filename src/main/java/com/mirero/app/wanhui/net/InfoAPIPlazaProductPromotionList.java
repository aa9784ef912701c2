/*
 * Requests a page of plaza product promotions and turns each element of the response's data array
 * into a PlazaProductPromotion. The constructor hands the superclass the relative path, the
 * caller's parameter map and the key names wpid, type, start and num. parseResponse then builds
 * the inner response, whose constructor reads the product object of every array element. A missing
 * or mistyped required field fails the whole parse, so parseResponse returns null rather than a
 * partial list.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.PlazaProductPromotion;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIPlazaProductPromotionList extends WanhuiServerAPI {

    private static final String RELATIVE_URL = "/plazaproductlist";
    
    /**
     * Public so callers can use the same key for the product type when they fill the parameter
     * map.
     */
    public static final String VCOLUMN_PRODUCT_TYPE = "type";

    public InfoAPIPlazaProductPromotionList(Map<String, Object> params) {
        super(RELATIVE_URL, params, new String[] {
                "wpid",
                VCOLUMN_PRODUCT_TYPE,
                "start",
                "num"
        });
    }

    public class InfoAPIPlazaProductPromotionListResponse extends BasicResponse {

        /**
         * Filled in array order during construction and not changed afterwards by this class. It
         * stays empty when data is an empty array.
         */
        public final List<PlazaProductPromotion> mList = new ArrayList<PlazaProductPromotion>();

        public InfoAPIPlazaProductPromotionListResponse(JSONObject json) throws JSONException {
            super(json);
            JSONArray array = json.getJSONArray("data");

            for (int i = 0; i < array.length(); i++) {
                JSONObject data = array.getJSONObject(i);
                PlazaProductPromotion ppp = new PlazaProductPromotion();
                JSONObject product = data.getJSONObject("product");
                ppp.setProductId(product.getString("pid"));
                ppp.setBusinessId(product.getString("bid"));
                ppp.setRelatedBrand(product.getString("relatedbrand"));
                ppp.setName(product.getString("name"));
                ppp.setShortName(product.getString("shortname"));
                ppp.setPrice(product.getInt("price"));
                ppp.setDiscountPrice(product.getInt("discountprice"));
                ppp.setPhoto(PictureUtils.boxingPicture(product.getJSONObject("picsrc")));
                ppp.setCategory(product.getInt("category"));
                ppp.setIsNew(product.getInt("isnew"));    
                ppp.setIsPromotion(product.getInt("ispromotion"));   
                // Stamps the local parse time, not a server value. Each item reads the clock
                // separately, so items in one response can differ by a few milliseconds.
                ppp.setCreateTime(System.currentTimeMillis());
                this.mList.add(ppp);
            }
        }
    }

    @Override
    public InfoAPIPlazaProductPromotionListResponse parseResponse(JSONObject json) {
        InfoAPIPlazaProductPromotionListResponse response = null;
        try {
            response = new InfoAPIPlazaProductPromotionListResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
