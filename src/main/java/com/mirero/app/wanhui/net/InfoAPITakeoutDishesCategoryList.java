/*
 * Requests the takeout dish categories of one store from "/dishescategory", passing the keys
 * "sid", "type", "start" and "num". Each element of "data" is a flat object holding the category
 * id, name and count. The constructor rejects a map without "sid" and keeps its value for tagging
 * every parsed category.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.TakeoutDishesCategory;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 外卖信息-菜品分类列表
 */
public class InfoAPITakeoutDishesCategoryList extends WanhuiServerAPI {

    /**
     * The class is non-static so it can read the enclosing mStoreId. Unlike the other list
     * replies, the elements have no wrapper object.
     */
    public class InfoAPITakeoutDishesCategoryListResponse extends BasicResponse {
        public final List<TakeoutDishesCategory> mList = new ArrayList<TakeoutDishesCategory>();

        public InfoAPITakeoutDishesCategoryListResponse(JSONObject response) throws JSONException {
            super(response);
            JSONArray data = response.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                TakeoutDishesCategory category = new TakeoutDishesCategory();
                category.setCategoryId(item.getInt("mcid"));
                category.setName(item.getString("name"));
                // Here "num" in an element is that category's count, not the paging key of the
                // same name in the request map.
                category.setCount(item.getInt("num"));
                category.setStoreId(mStoreId);
                category.setCreateTime(System.currentTimeMillis());
                mList.add(category);
            }
        }
    }

    private final String mStoreId;

    private static final String RELATIVE_URL = "/dishescategory";

    public InfoAPITakeoutDishesCategoryList(Map<String, Object> dataMap) {
        super(RELATIVE_URL, dataMap, new String[] {"sid", "type", "start", "num"});
        // Java runs the super call first, so this check happens only after the superclass has
        // already received the map. A key that is present but mapped to null still passes the
        // check.
        if (!dataMap.containsKey("sid")) {
            throw new IllegalArgumentException();
        }
        // The cast throws ClassCastException if "sid" is not a String.
        mStoreId = (String) dataMap.get("sid");
    }

    @Override
    public InfoAPITakeoutDishesCategoryListResponse parseResponse(JSONObject response) {
        // The method returns null when parsing fails, so callers must handle null.
        InfoAPITakeoutDishesCategoryListResponse res = null;
        try {
            res = new InfoAPITakeoutDishesCategoryListResponse(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;
    }

}
