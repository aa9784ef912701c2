/*
 * Asks "/luckydishes" for one dish of a store and maps the reply's "dishes" object onto a Dishes
 * entity. No parameter map goes to the superclass. The store id is kept from construction and
 * added as "sid" when the superclass asks for request parameters. parseResponse returns null when
 * any field is missing or has the wrong type.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.Dishes;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPILuckyDishes extends WanhuiServerAPI
{
    public InfoAPILuckyDishes(String storeId)
    {
        super(RELATIVE_URL);
        mStoreId = storeId;
    }

    @Override
    protected RequestParams getRequestParams()
    {
        // Starts from the base parameters so shared fields are kept, then adds the store id.
        RequestParams ret = super.getRequestParams();
        ret.put("sid", mStoreId);
        return ret;
    }

    @Override
    public InfoAPILuckyDishesListResponse parseResponse(JSONObject json)
    {
        InfoAPILuckyDishesListResponse response = null;
        try
        {
            response = new InfoAPILuckyDishesListResponse(json);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return response;
    }

    public class InfoAPILuckyDishesListResponse extends BasicResponse
    {
        public InfoAPILuckyDishesListResponse(JSONObject json) throws JSONException
        {
            super(json);
            // Each field below is read with a get call, so a single absent key rejects the whole
            // dish.
            JSONObject dishesObj = json.getJSONObject("dishes");

            mDishes.setDishesId(dishesObj.getString("dsid"));
            mDishes.setStoreId(dishesObj.getString("sid"));
            mDishes.setName(dishesObj.getString("name"));
            mDishes.setShortName(dishesObj.getString("shortname"));
            // getInt accepts numbers or numeric strings; a fractional value such as 12.5 is cut to
            // 12.
            mDishes.setCategory(dishesObj.getInt("category"));
            mDishes.setPrice(dishesObj.getInt("price"));
            mDishes.setDiscountPrice(dishesObj.getInt("discountprice"));
            mDishes.setPhoto(PictureUtils.boxingPicture(dishesObj.getJSONObject("picsrc")));
            mDishes.setDescription(dishesObj.getString("description"));
            mDishes.setCreateTime(System.currentTimeMillis());
        }

        /**
         * Field initializers run before the constructor body, so mDishes already exists when it is
         * filled above.
         */
        public final Dishes mDishes = new Dishes();
    }

    private static final String RELATIVE_URL = "/luckydishes";

    private final String mStoreId;
}
