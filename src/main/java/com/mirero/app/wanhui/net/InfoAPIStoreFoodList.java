/*
 * Requests a page of food stores for one plaza from "/storefoodlist", sending the keys "wpid",
 * "start" and "num", and builds a StoreFood for each element. No id is kept from the request,
 * because every element carries its own "sid". parseResponse builds the inner response object. Its
 * loop reads the element's "store" object and its sibling "storefood" object, then adds the merged
 * result to mList.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.StoreFood;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 美食信息-店铺列表
 */
public class InfoAPIStoreFoodList extends WanhuiServerAPI {

    /**
     * Each element of "data" must hold both a "store" and a "storefood" object. If either is
     * missing, a JSONException aborts the whole page.
     */
    public class InfoAPIStoreFoodListResponse extends BasicResponse {
        public final List<StoreFood> mList = new ArrayList<StoreFood>();

        public InfoAPIStoreFoodListResponse(JSONObject response) throws JSONException {
            super(response);
            JSONArray data = response.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                StoreFood store = new StoreFood();
                JSONObject item = data.getJSONObject(i);
                JSONObject storedata = item.getJSONObject("store");
                store.setStoreId(storedata.getString("sid"));
                store.setBusinessId(storedata.getString("bid"));
                store.setBrandIdList(storedata.getString("brands"));
                store.setPlazaId(storedata.getString("wpid"));
                store.setName(storedata.getString("name"));
                store.setQuanPin(storedata.getString("quanpin"));
                store.setAddress(storedata.getString("address"));
                store.setStoreNumber(storedata.getString("storenumber"));
                store.setTelephone(storedata.getString("tel"));
                store.setPhoto(PictureUtils.boxingPicture(storedata.getJSONObject("picsrc")));
                store.setStatus(storedata.getInt("status"));
                store.setAverageCost(storedata.getInt("averagecost"));
                store.setCategoryId(storedata.getInt("scid"));
                store.setBusinessCategoryId(storedata.getInt("bcid"));
                store.setBusinessCategoryName(storedata.getString("bcname"));
                // This is the local parse time in milliseconds, set before the remaining fields,
                // all on the same object.
                store.setCreateTime(System.currentTimeMillis());
                // Only "acceptpoint" is optional and defaults to 0 through optInt. The coupon,
                // deal and activity flags below use getInt and throw if absent.
                store.setHasPoint(storedata.optInt("acceptpoint"));
                store.setHasCoupon(storedata.getInt("hascoupon"));
                store.setHasDeal(storedata.getInt("hasdeal"));
                store.setHasActivity(storedata.getInt("hasactivity"));

                JSONObject storefood = item.getJSONObject("storefood");
                store.setSupportReservation(storefood.getInt("supportreservation"));
                store.setSupportTakeout(storefood.getInt("supporttakeout"));
                // The "blackboard" array is converted to a picture list by
                // PictureUtils.boxingPictureList.
                store.setBlackBoard(PictureUtils.boxingPictureList(storefood.getJSONArray("blackboard")));
                mList.add(store);
            }
        }
    }

    /**
     * This constant is public, unlike RELATIVE_URL in the sibling request classes.
     */
    public static final String RELATIVE_URL = "/storefoodlist";

    public InfoAPIStoreFoodList(Map<String, Object> dataMap) {
        // No paging value is checked here. The three names are simply handed to the superclass
        // with the map.
        super(RELATIVE_URL, dataMap, new String[] {"wpid", "start", "num"});
    }

    @Override
    public InfoAPIStoreFoodListResponse parseResponse(JSONObject response) {
        // The method returns null on any parse failure, so callers must test for null before using
        // mList.
        InfoAPIStoreFoodListResponse res = null;
        try {
            res = new InfoAPIStoreFoodListResponse(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;
    }

}
