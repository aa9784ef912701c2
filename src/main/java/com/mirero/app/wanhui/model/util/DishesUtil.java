package com.mirero.app.wanhui.model.util;

import com.mirero.app.wanhui.dao.Dishes;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DishesUtil {

	/**
	 * Never returns null; invalid JSON yields an empty list.
	 */
	public static List<Dishes> unBoxDishesList(String jsonArray) {
        List<Dishes> dishesList = new ArrayList<Dishes>();
        try {
            // One bad entry stops the loop; the dishes parsed before it are still returned.
            JSONArray array = new JSONArray(jsonArray);
            for (int i = 0; i < array.length(); i++) {
                Dishes dishes = new Dishes();
                JSONObject obj = array.getJSONObject(i);
                dishes.setDishesId(obj.getString("dsid"));
                dishes.setStoreId(obj.getString("sid"));
                dishes.setName(obj.getString("name"));
                // getString is used here, so a missing "shortname" aborts the parse, unlike the
                // optString used elsewhere.
                dishes.setShortName(obj.getString("shortname"));
                dishes.setCategory(obj.getInt("category"));
                dishes.setPrice(obj.getInt("price"));
                dishes.setDiscountPrice(obj.getInt("discountprice"));
                dishes.setPhoto(PictureUtils.boxingPicture(obj
                        .getJSONObject("picsrc")));
                dishes.setDescription(obj.getString("description"));
                // The creation time is the local time of parsing.
                dishes.setCreateTime(System.currentTimeMillis());
                dishesList.add(dishes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dishesList;
    }

}
