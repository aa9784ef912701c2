/*
 * Loads a page of deals from "/plazadeal", filtered by plaza and store category. Each "data"
 * element wraps a "deal" object read with a subset of the keys InfoAPIDealDetail reads from its
 * own "deal" object. Here there is no total count or status, and no store, description or
 * recommendations. A missing key anywhere yields a null response from parseResponse.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.FoodDeal;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 美食模块-团购列表
 */
public class InfoAPIFoodDealList extends WanhuiServerAPI{

    private static final String RELATIVE_URL = "/plazadeal";

    /**
     * Key for the store category filter, shared with the constructor's parameter list.
     */
    public static final String VCOLUMN_CATEGORY_ID_KEY = "scid";

    public InfoAPIFoodDealList(Map<String, Object> arguments) {
        super(RELATIVE_URL, arguments, "start", "num", "wpid", VCOLUMN_CATEGORY_ID_KEY);
    }

    @Override
    public InfoAPIFoodDealListResponse parseResponse(JSONObject json) {
        InfoAPIFoodDealListResponse response = null;
        try{
            response = new InfoAPIFoodDealListResponse(json);
        } catch (JSONException e){
            e.printStackTrace();
        }
        return response;
    }

    public class InfoAPIFoodDealListResponse extends BasicResponse{

        public final List<FoodDeal> mList = new ArrayList<FoodDeal>();

        public InfoAPIFoodDealListResponse(JSONObject json) throws JSONException {
            super(json);

            final JSONArray array = json.getJSONArray("data");
            JSONObject obj, dealObj;
            FoodDeal entity;
            for(int i = 0; i < array.length(); i++){
                obj = array.getJSONObject(i);
                dealObj = obj.getJSONObject("deal");
                entity = new FoodDeal();

                entity.setDealId(dealObj.getString("did"));
                entity.setBusinessId(dealObj.getString("bid"));
                entity.setName(dealObj.getString("name"));
                entity.setShortName(dealObj.getString("shortname"));
                // Price and discount price are read as ints with no unit conversion here.
                entity.setPrice(dealObj.getInt("price"));
                entity.setDiscountPrice(dealObj.getInt("discountprice"));
                entity.setPhoto(PictureUtils.boxingPicture(dealObj.getJSONObject("picsrc")));
                entity.setPicUrl(dealObj.getString("picurl"));
                // On-sale, off-sale and validity times arrive in seconds. The long multiply turns
                // 1700000000 into 1700000000000 ms without int overflow.
                entity.setOnSaleTime(dealObj.getInt("onsaletime") * 1000L);
                entity.setOffSaleTime(dealObj.getInt("offsaletime") * 1000L);
                entity.setSummary(dealObj.getString("summary"));
                entity.setBuyCount(dealObj.getInt("buycnt"));
                // Refundable, refund-expired and appointment stay as server integers rather than
                // booleans.
                entity.setIsRefundable(dealObj.getInt("refundable"));
                entity.setIsRefundExpired(dealObj.getInt("refundexpired"));
                entity.setIsAppointment(dealObj.getInt("appointment"));
                entity.setSource(dealObj.getString("source"));
                entity.setSourceId(dealObj.getInt("sourceid"));
                entity.setValidStartTime(dealObj.getInt("validstarttime") * 1000L);
                entity.setValidEndTime(dealObj.getInt("validendtime") * 1000L);

                // Local parse time in milliseconds, taken separately for each row.
                entity.setCreateTime(System.currentTimeMillis());

                mList.add(entity);
            }
        }
    }
}
