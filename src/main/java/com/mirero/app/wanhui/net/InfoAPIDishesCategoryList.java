/*
 * Requests the dish categories of one store from "/dishescategory" and turns the "data" array into
 * DishesCategory objects. The store id is read from the caller's arguments at construction. It is
 * stamped on every parsed category, because each server row supplies only "mcid", "name" and
 * "num".
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.DishesCategory;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIDishesCategoryList extends WanhuiServerAPI{

    private static final String RELATIVE_URL = "/dishescategory";

    private final String mStoreId;

    public InfoAPIDishesCategoryList(Map<String, Object> arguments) {
        super(RELATIVE_URL, arguments, "sid", "type", "start", "num");

        // This check runs after super(...) because that call must come first. A map without "sid"
        // is rejected with IllegalArgumentException, and a value that is not a String fails the
        // cast below with ClassCastException.
        if(!arguments.containsKey("sid"))
            throw new IllegalArgumentException();

        mStoreId = (String) arguments.get("sid");
    }

    @Override
    public InfoAPIDishesCategoryListResponse parseResponse(JSONObject json) {
        InfoAPIDishesCategoryListResponse response = null;
        try {
            response = new InfoAPIDishesCategoryListResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public class InfoAPIDishesCategoryListResponse extends BasicResponse{

        public final List<DishesCategory> mList = new ArrayList<DishesCategory>();

        public InfoAPIDishesCategoryListResponse(JSONObject object) throws JSONException{
            super(object);

            final JSONArray array = object.getJSONArray("data");
            JSONObject obj;
            DishesCategory entity;
            for(int i = 0; i < array.length(); i++){
                entity = new DishesCategory();

                obj = array.getJSONObject(i);

                entity.setCategoryId(obj.getInt("mcid"));
                entity.setName(obj.getString("name"));
                entity.setCount(obj.getInt("num"));

                // Reads the enclosing instance's mStoreId, which works because the response is a
                // non-static inner class.
                entity.setStoreId(mStoreId);
                entity.setCreateTime(System.currentTimeMillis());

                mList.add(entity);
            }
        }
    }
}
