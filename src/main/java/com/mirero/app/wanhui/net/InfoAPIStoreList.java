/*
 * Requests all stores of one plaza from "/storelist", sending only the "wpid" key, and maps each
 * element's "store" object to a Store. While parsing, it reduces the pinyin name to a single
 * uppercase index letter, or to "#" when the value fails StringUtils.isLetter. This gives each
 * store a group key for an alphabetical list. The optional flags default to 0 through optInt, so
 * an element missing them still parses.
 */
package com.mirero.app.wanhui.net;

import android.text.TextUtils;

import com.mirero.app.wanhui.dao.Store;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.galvalio.basecore.util.StringUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺信息-列表
 */
public class InfoAPIStoreList extends WanhuiServerAPI {

    /**
     * Each element of "data" must wrap its fields in a "store" object. A missing required key
     * aborts the whole list.
     */
    public class InfoAPIStoreListResponse extends BasicResponse {
        public final List<Store> mList = new ArrayList<Store>();

        public InfoAPIStoreListResponse(JSONObject response) throws JSONException {
            super(response);
            JSONArray data = response.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject storejson = data.getJSONObject(i).getJSONObject("store");
                Store store = new Store();
                store.setStoreId(storejson.getString("sid"));
                store.setBusinessId(storejson.getString("bid"));
                store.setBrandIdList(storejson.getString("brands"));
                store.setPlazaId(storejson.getString("wpid"));
                store.setName(storejson.getString("name"));
                // The value is uppercased with the device's default locale before it is tested.
                String quanpin = storejson.getString("quanpin");
                if (!TextUtils.isEmpty(quanpin)) {
                    quanpin = quanpin.toUpperCase(Locale.getDefault());
                }
                // Only the first character is kept when the test passes. For example, "zhangsan"
                // becomes "ZHANGSAN" and then "Z", while any value the test rejects becomes "#".
                if (StringUtils.isLetter(quanpin)) {
                    quanpin = quanpin.substring(0, 1).toUpperCase(Locale.getDefault());
                } else {
                    quanpin = "#";
                }
                store.setQuanPin(quanpin);
                // This class reads no "storenumber" field, unlike the food store parsers.
                store.setAddress(storejson.getString("address"));
                store.setTelephone(storejson.getString("tel"));
                store.setPhoto(PictureUtils.boxingPicture(storejson.getJSONObject("picsrc")));
                store.setStatus(storejson.getInt("status"));
                store.setAverageCost(storejson.getInt("averagecost"));
                store.setCategoryId(storejson.getInt("scid"));
                store.setBusinessCategoryId(storejson.getInt("bcid"));
                store.setBusinessCategoryName(storejson.getString("bcname"));
                // Each of these flags falls back to 0 through optInt when its key is absent, so
                // older or partial replies still produce a Store.
                store.setHasPoint(storejson.optInt("acceptpoint"));
                store.setHasCoupon(storejson.optInt("hascoupon"));
                store.setHasDeal(storejson.optInt("hasdeal"));
                store.setHasActivity(storejson.optInt("hasactivity"));
                store.setHasProduct(storejson.optInt("hasproduct"));
                // This is the local parse time in milliseconds.
                store.setCreateTime(System.currentTimeMillis());
                mList.add(store);
            }
        }
    }

    private static final String RELATIVE_URL = "/storelist";

    public InfoAPIStoreList(Map<String, Object> dataMap) {
        // Only "wpid" is passed, so this request sends no paging keys and gets the plaza's list in
        // one reply.
        super(RELATIVE_URL, dataMap, new String[] {"wpid"});
    }

    @Override
    public InfoAPIStoreListResponse parseResponse(JSONObject response) {
        // The method returns null if any element fails to parse. Callers must check for null
        // before reading mList.
        InfoAPIStoreListResponse res = null;
        try {
            res = new InfoAPIStoreListResponse(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;
    }

}
