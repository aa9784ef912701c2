/*
 * Fetches a page of dishes from "/disheslist" using the "sid", "mcid", "type", "start" and "num"
 * arguments, and parses each element of "data" into a Dishes object. Each array element wraps its
 * fields in a nested "dishes" object. A missing required key aborts the whole parse, and
 * parseResponse then returns null instead of a partial list.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.Dishes;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 菜单列表API
 */
public class InfoAPIDishesList extends WanhuiServerAPI{

    private static final String RELATIVE_URL = "/disheslist";

    /**
     * Exposes the "type" key so callers can fill the argument map with the same string the
     * constructor lists.
     */
    public static final String VCOLUMN_DISHES_TYPE = "type";

    public InfoAPIDishesList(Map<String, Object> arguments) {
        super(RELATIVE_URL, arguments, "sid", "mcid", "type", "start", "num");
    }

    @Override
    public InfoAPIDishesListResponse parseResponse(JSONObject json) {
        InfoAPIDishesListResponse response = null;

        try {
            response = new InfoAPIDishesListResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return response;
    }

    public class InfoAPIDishesListResponse extends BasicResponse{

        public final List<Dishes> mList = new ArrayList<Dishes>();

        public InfoAPIDishesListResponse(JSONObject json) throws JSONException{
            super(json);

            final JSONArray array = json.getJSONArray("data");
            JSONObject obj;
            Dishes entity;
            for(int i = 0; i < array.length(); i++){
                // Steps into the nested "dishes" object. An element without it throws
                // JSONException and discards every row parsed so far.
                obj = array.getJSONObject(i).getJSONObject("dishes");

                entity = new Dishes();

                entity.setDishesId(obj.getString("dsid"));
                entity.setStoreId(obj.getString("sid"));
                entity.setName(obj.getString("name"));
                entity.setShortName(obj.getString("shortname"));
                entity.setCategory(obj.getInt("category"));
                entity.setPrice(obj.getInt("price"));
                entity.setDiscountPrice(obj.getInt("discountprice"));
                entity.setPhoto(PictureUtils.boxingPicture(obj.getJSONObject("picsrc")));
                entity.setDescription(obj.getString("description"));

                // Local parse time in milliseconds, taken separately for each row.
                entity.setCreateTime(System.currentTimeMillis());

                mList.add(entity);
            }
        }
    }
}
