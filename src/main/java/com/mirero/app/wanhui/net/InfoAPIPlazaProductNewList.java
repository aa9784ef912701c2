/*
 * Fetches a page of plaza products and maps each reply item into a PlazaProductNew. The
 * constructor supplies the path with the key names wpid, type, start and num, the same as the
 * PlazaProductHot request. parseResponse builds the nested response, whose constructor unwraps the
 * product object of each data element and appends the record to mList in reply order.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.PlazaProductNew;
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
public class InfoAPIPlazaProductNewList extends WanhuiServerAPI {
    private static final String RELATIVE_URL = "/plazaproductlist";
    /**
     * Public name of the type key, also listed in the constructor's key array.
     */
    public static final String VCOLUMN_PRODUCT_TYPE = "type";

    public InfoAPIPlazaProductNewList(Map<String, Object> params) {
        super(RELATIVE_URL, params, new String[]{"wpid", VCOLUMN_PRODUCT_TYPE, "start", "num"});
    }

    @Override
    public InfoAPIPlazaProductNewListResponse parseResponse(JSONObject response) {
        // Any missing or mistyped field throws JSONException, which is printed. The caller then
        // receives null instead of a partial list.
        InfoAPIPlazaProductNewListResponse resp = null;
        try {
            resp = new InfoAPIPlazaProductNewListResponse(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return resp;
    }

    public class InfoAPIPlazaProductNewListResponse extends BasicResponse {
        public final List<PlazaProductNew> mList = new ArrayList<PlazaProductNew>();

        public InfoAPIPlazaProductNewListResponse(JSONObject json) throws JSONException {
            super(json);
            JSONArray array = json.getJSONArray("data");
            for(int i = 0; i < array.length(); i ++){
                JSONObject entityObj = array.getJSONObject(i);
                // Every element must wrap its fields in a product object, otherwise the getter
                // throws.
                entityObj = entityObj.getJSONObject("product");
                PlazaProductNew entity = new PlazaProductNew();
                entity.setProductId(entityObj.getString("pid"));
                entity.setBusinessId(entityObj.getString("bid"));
                entity.setRelatedBrand(entityObj.getString("relatedbrand"));
                entity.setName(entityObj.getString("name"));
                entity.setShortName(entityObj.getString("shortname"));
                entity.setPrice(entityObj.getInt("price"));
                entity.setDiscountPrice(entityObj.getInt("discountprice"));
                entity.setPhoto(PictureUtils.boxingPicture(entityObj.getJSONObject("picsrc")));
                entity.setCategory(entityObj.getInt("category"));
                // The isnew and ispromotion flags are kept as the raw ints from the reply.
                entity.setIsNew(entityObj.getInt("isnew"));
                entity.setIsPromotion(entityObj.getInt("ispromotion"));
                // Parse-time local clock rather than a reply field.
                entity.setCreateTime(System.currentTimeMillis());
                mList.add(entity);
            }
        }
    }
}
