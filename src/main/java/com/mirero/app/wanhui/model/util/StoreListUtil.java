/*
 * Parses a JSON array of store objects from the server into new Store entities, one per element,
 * in array order.
 */
package com.mirero.app.wanhui.model.util;

import com.mirero.app.wanhui.dao.Store;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreListUtil {

    /**
     * A JSONException, whether from the whole string or from a missing or mistyped required key in
     * one element, stops the loop, and the stores built so far are still returned; an error in the
     * third element yields a list of two.
     */
    public static List<Store> getStoreList(String json) {
        List<Store> stores = new ArrayList<Store>();
        try {
            JSONArray sarray = new JSONArray(json);
            for (int index = 0; index < sarray.length(); index++) {
                Store locStore = new Store();
                JSONObject store = sarray.getJSONObject(index);
                locStore.setStoreId(store.getString("sid"));
                locStore.setBusinessId(store.getString("bid"));
                locStore.setBrandIdList(store.getString("brands"));
                locStore.setPlazaId(store.getString("wpid"));
                locStore.setName(store.getString("name"));
                locStore.setQuanPin(store.getString("quanpin"));
                locStore.setAddress(store.getString("address"));
                locStore.setStoreNumber(store.getString("storenumber"));
                locStore.setTelephone(store.getString("tel"));
                // The nested picsrc object is kept as a Base64 string from
                // PictureUtils.boxingPicture, which is empty when the picture has no name or lacks
                // a key.
                locStore.setPhoto(PictureUtils.boxingPicture(store.getJSONObject("picsrc")));
                locStore.setStatus(store.getInt("status"));
                locStore.setAverageCost(store.getInt("averagecost"));
                locStore.setCategoryId(store.getInt("scid"));
                locStore.setBusinessCategoryId(store.getInt("bcid"));
                locStore.setBusinessCategoryName(store.getString("bcname"));

                // These flags use optInt, so an absent or non-numeric key becomes 0 instead of
                // ending the parse.
                locStore.setHasPoint(store.optInt("acceptpoint"));
                locStore.setHasCoupon(store.optInt("hascoupon"));
                locStore.setHasDeal(store.optInt("hasdeal"));
                locStore.setHasActivity(store.optInt("hasactivity"));
                locStore.setHasProduct(store.optInt("hasproduct"));
                locStore.setXPos(store.getDouble("x"));
                locStore.setYPos(store.getDouble("y"));
                locStore.setFloor(store.getInt("floor"));
                // The create time is the moment of parsing, not a value from the JSON.
                locStore.setCreateTime(System.currentTimeMillis());
                stores.add(locStore);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stores;
    }

}
