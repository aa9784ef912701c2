/*
 * Requests the takeout dishes list from "/disheslist", passing the keys "sid", "mcid", "type",
 * "start" and "num", and turns each element's "dishes" object into a TakeoutDishes. No id is kept
 * from the request. Each dish takes its store id from its own "sid" field in the reply, so parsing
 * needs no outer state.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.TakeoutDishes;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 外卖信息-菜品列表
 */
public class InfoAPITakeoutDishesList extends WanhuiServerAPI {

    /**
     * This constant holds the same string as the "type" key that the constructor hands to the
     * superclass.
     */
    public static final String VCOLUMN_DISHES_TYPE = "type";

    /**
     * Each element of "data" must wrap its fields in a "dishes" object. A missing key aborts the
     * whole list.
     */
    public class InfoAPITakeoutDishesListResponse extends BasicResponse {
        public final List<TakeoutDishes> mList = new ArrayList<TakeoutDishes>();

        public InfoAPITakeoutDishesListResponse(JSONObject response) throws JSONException {
            super(response);
            JSONArray data = response.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                JSONObject dishes = item.getJSONObject("dishes");
                TakeoutDishes entity = new TakeoutDishes();
                entity.setDishesId(dishes.getString("dsid"));
                // The store id is read from the reply, unlike the sibling classes, which copy it
                // from the request map.
                entity.setStoreId(dishes.getString("sid"));
                entity.setName(dishes.getString("name"));
                entity.setShortName(dishes.getString("shortname"));
                entity.setCategory(dishes.getInt("category"));
                // The prices are stored as the raw ints the server sends.
                entity.setPrice(dishes.getInt("price"));
                entity.setDiscountPrice(dishes.getInt("discountprice"));
                entity.setPhoto(PictureUtils.boxingPicture(dishes.getJSONObject("picsrc")));
                entity.setDescription(dishes.getString("description"));
                // This is the local parse time in milliseconds.
                entity.setCreateTime(System.currentTimeMillis());
                mList.add(entity);
            }
        }
    }

    private static final String RELATIVE_URL = "/disheslist";

    public InfoAPITakeoutDishesList(Map<String, Object> dataMap) {
        super(RELATIVE_URL, dataMap, new String[] {"sid", "mcid", "type", "start", "num"});
    }

    @Override
    public InfoAPITakeoutDishesListResponse parseResponse(JSONObject response) {
        // A JSONException is printed and null is returned, so callers must check for null.
        InfoAPITakeoutDishesListResponse res = null;
        try {
            res = new InfoAPITakeoutDishesListResponse(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;
    }

}
