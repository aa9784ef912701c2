/*
 * Requests the group-buy deal list for one store from "/storedeal" and maps each reply element to
 * a StoreFoodDeal. The request map goes to WanhuiServerAPI along with the key names "sid", "start"
 * and "num", and the "sid" value is kept in mStoreId. parseResponse then builds the inner response
 * object. Its loop reads each element's "deal" object, converts the four time fields from seconds
 * to milliseconds and tags every deal with the requested store id.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.StoreFoodDeal;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 美食-团购信息列表
 */
public class InfoAPIStoreFoodDealList extends WanhuiServerAPI {

    /**
     * The class is non-static so the loop can read the enclosing request's mStoreId. Any
     * JSONException here aborts the whole list.
     */
    public class InfoAPIStoreFoodDealListResponse extends BasicResponse {
        public final List<StoreFoodDeal> mList = new ArrayList<StoreFoodDeal>();

        public InfoAPIStoreFoodDealListResponse(JSONObject response) throws JSONException {
            super(response);
            JSONArray data = response.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                StoreFoodDeal item = new StoreFoodDeal();
                JSONObject deal = data.getJSONObject(i).getJSONObject("deal");
                item.setDealId(deal.getString("did"));
                item.setBusinessId(deal.getString("bid"));
                item.setName(deal.getString("name"));
                item.setShortName(deal.getString("shortname"));
                item.setPrice(deal.getInt("price"));
                item.setDiscountPrice(deal.getInt("discountprice"));
                // The same reply carries the picture twice: "picsrc" is an object wrapped by
                // PictureUtils.boxingPicture, and "picurl" is stored as a plain string.
                item.setPhoto(PictureUtils.boxingPicture(deal.getJSONObject("picsrc")));
                item.setPicUrl(deal.getString("picurl"));
                // These are seconds scaled to milliseconds through the long 1000L, so 1400000000
                // becomes 1400000000000 with no int overflow. The same applies to the sale and
                // validity times below.
                item.setOnSaleTime(deal.getInt("onsaletime") * 1000L);
                item.setOffSaleTime(deal.getInt("offsaletime") * 1000L);
                item.setSummary(deal.getString("summary"));
                item.setBuyCount(deal.getInt("buycnt"));
                // The flags are kept as the raw ints the server sends. getInt throws if a flag is
                // missing, unlike optInt.
                item.setIsRefundable(deal.getInt("refundable"));
                item.setIsRefundExpired(deal.getInt("refundexpired"));
                item.setIsAppointment(deal.getInt("appointment"));
                item.setSource(deal.getString("source"));
                item.setSourceId(deal.getInt("sourceid"));
                item.setValidStartTime(deal.getInt("validstarttime") * 1000L);
                item.setValidEndTime(deal.getInt("validendtime") * 1000L);
                item.setStoreId(mStoreId);
                // This is the local parse time in milliseconds, not a server timestamp.
                item.setCreateTime(System.currentTimeMillis());
                mList.add(item);
            }
        }
    }

    private final String mStoreId;

    private static final String RELATIVE_URL = "/storedeal";

    public InfoAPIStoreFoodDealList(Map<String, Object> dataMap) {
        super(RELATIVE_URL, dataMap, new String[] {"sid", "start", "num"});
        // The cast throws ClassCastException if "sid" is not a String. If the key is absent, the
        // value is null and is copied into every deal.
        mStoreId = (String) dataMap.get("sid");
    }

    @Override
    public InfoAPIStoreFoodDealListResponse parseResponse(JSONObject response) {
        // The result stays null when parsing fails, and the error is only printed. Callers must
        // handle a null return.
        InfoAPIStoreFoodDealListResponse res = null;
        try {
            res = new InfoAPIStoreFoodDealListResponse(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;
    }

}
