/*
 * Requests the full detail of one food store from "/storefood", sending only the "sid" key, and
 * fills a single StoreFoodDetail. Parsing reads three parts of the reply in order: the "store"
 * object, the "storefood" object and then top-level fields for dishes, the latest item ids and
 * takeout text. The request's "sid" is kept and written as the map store id next to the store id
 * the server returns.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.StoreFoodDetail;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 美食-店铺详细信息
 */
public class InfoAPIStoreFoodDetail extends WanhuiServerAPI {

    /**
     * The class is non-static so it can use the enclosing request's mStoreId. A single detail
     * object is filled in place rather than a list.
     */
    public class InfoAPIStoreFoodDetailResponse extends BasicResponse {
        public final StoreFoodDetail mDetail = new StoreFoodDetail();

        public InfoAPIStoreFoodDetailResponse(JSONObject response) throws JSONException {
            super(response);
            JSONObject store = response.getJSONObject("store");
            // This is the id reported by the server. The id from the request is stored separately
            // with setMapStoreId, so the two values can differ.
            mDetail.setStoreId(store.getString("sid"));
            mDetail.setBusinessId(store.getString("bid"));
            mDetail.setBrandIdList(store.getString("brands"));
            mDetail.setPlazaId(store.getString("wpid"));
            mDetail.setName(store.getString("name"));
            mDetail.setQuanPin(store.getString("quanpin"));
            mDetail.setAddress(store.getString("address"));
            mDetail.setStoreNumber(store.getString("storenumber"));
            mDetail.setTelephone(store.getString("tel"));
            mDetail.setPhoto(PictureUtils.boxingPicture(store.getJSONObject("picsrc")));
            mDetail.setStatus(store.getInt("status"));
            mDetail.setAverageCost(store.getInt("averagecost"));
            mDetail.setCategoryId(store.getInt("scid"));
            mDetail.setBusinessCategoryId(store.getInt("bcid"));
            mDetail.setBusinessCategoryName(store.getString("bcname"));
            // The coordinates are read as doubles, and getDouble throws if they are missing or not
            // numeric.
            mDetail.setStoreXPos(store.getDouble("x"));
            mDetail.setStoreYPos(store.getDouble("y"));
            mDetail.setStoreFloor(store.getInt("floor"));
            // optInt returns 0 when "acceptpoint" is missing, so this flag is the only optional
            // field in the "store" object. Every other field here throws JSONException if absent.
            mDetail.setHasPoint(store.optInt("acceptpoint"));
            mDetail.setMapStoreId(mStoreId);

            JSONObject storefood = response.getJSONObject("storefood");
            mDetail.setSupportReservation(storefood.getInt("supportreservation"));
            mDetail.setSupportTakeout(storefood.getInt("supporttakeout"));
            mDetail.setBlackBoard(PictureUtils.boxingPictureList(storefood.getJSONArray("blackboard")));
            // The dishes array is kept as JSON text via toString rather than parsed into objects.
            mDetail.setAdvertiseDishes(response.getJSONArray("advertisedishes").toString());
            // These ids are read from the top level of the reply, not from "store" or "storefood",
            // so they must sit beside those two objects.
            mDetail.setLatestActivityID(response.getString("topaid"));
            mDetail.setLatestCouponID(response.getString("topcid"));
            mDetail.setLatestDealID(response.getString("topdid"));
            mDetail.setLatestProductID(response.getString("toppid"));
            mDetail.setTakeoutNote(response.getString("takeoutnote"));
            mDetail.setTakeoutTelephone(response.getString("takeouttel"));
            mDetail.setBusinessDescription(response.getString("bizdescription"));
            // This is the local parse time in milliseconds.
            mDetail.setCreateTime(System.currentTimeMillis());
        }
    }

    private final String mStoreId;

    private static final String RELATIVE_URL = "/storefood";

    public InfoAPIStoreFoodDetail(Map<String, Object> dataMap) {
        super(RELATIVE_URL, dataMap, new String[] {"sid"});
        // The cast throws ClassCastException if "sid" is not a String, and the value is null if
        // the key is absent.
        mStoreId = (String) dataMap.get("sid");
    }

    @Override
    public InfoAPIStoreFoodDetailResponse parseResponse(JSONObject response) {
        // A JSONException leaves this null, so callers get either a fully parsed detail or null.
        InfoAPIStoreFoodDetailResponse res = null;
        try {
            res = new InfoAPIStoreFoodDetailResponse(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;
    }

}
