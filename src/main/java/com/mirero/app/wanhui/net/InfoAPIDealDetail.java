/*
 * Fetches one deal's detail from the "/deal" path using the "wpid" and "did" arguments.
 * parseResponse hands the server JSON to InfoAPIDealDetailResponse, whose constructor copies the
 * "deal" object, several top-level text fields, the "store" object and the "recomdeals" array into
 * a single DealDetail. Any missing or mistyped required key makes that constructor throw
 * JSONException. parseResponse prints the exception and returns null, so callers get either a
 * fully filled detail or null.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.DealDetail;
import com.mirero.app.wanhui.model.util.DealUtil;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIDealDetail extends WanhuiServerAPI{

    private static final String RELATIVE_URL = "/deal";

    public InfoAPIDealDetail(Map<String, Object> arguments) {
        // Passes the path, the caller's map and the two parameter names up to WanhuiServerAPI;
        // this class adds no checks of its own on the map.
        super(RELATIVE_URL, arguments, "wpid", "did");
    }

    @Override
    public InfoAPIDealDetailResponse parseResponse(JSONObject json) {
        InfoAPIDealDetailResponse response = null;
        try {
            response = new InfoAPIDealDetailResponse(json);
        } catch (JSONException e) {
            // The exception is printed and not rethrown, so the null left in response is the only
            // failure signal the caller sees.
            e.printStackTrace();
        }

        return response;
    }


    public class InfoAPIDealDetailResponse extends BasicResponse{

        public final DealDetail mDetail;

        public InfoAPIDealDetailResponse(JSONObject json) throws JSONException {
            super(json);

            mDetail = new DealDetail();

            final JSONObject dealObj = json.getJSONObject("deal");
            mDetail.setDealId(dealObj.getString("did"));
            mDetail.setBusinessId(dealObj.getString("bid"));
            mDetail.setName(dealObj.getString("name"));
            mDetail.setShortName(dealObj.getString("shortname"));
            mDetail.setPrice(dealObj.getInt("price"));
            mDetail.setDiscountPrice(dealObj.getInt("discountprice"));
            mDetail.setPhoto(PictureUtils.boxingPicture(dealObj.getJSONObject("picsrc")));
            mDetail.setPicUrl(dealObj.getString("picurl"));
            // Server times are whole seconds. Multiplying by 1000L widens to long before the
            // product, so 1400000000 becomes 1400000000000 ms; an int product 1400000000 * 1000
            // would overflow.
            mDetail.setOnSaleTime(dealObj.getInt("onsaletime") * 1000L);
            mDetail.setOffSaleTime(dealObj.getInt("offsaletime") * 1000L);
            mDetail.setSummary(dealObj.getString("summary"));
            mDetail.setBuyCount(dealObj.getInt("buycnt"));
            mDetail.setIsRefundable(dealObj.getInt("refundable"));
            mDetail.setIsRefundExpired(dealObj.getInt("refundexpired"));
            mDetail.setIsAppointment(dealObj.getInt("appointment"));
            mDetail.setSource(dealObj.getString("source"));
            mDetail.setSourceId(dealObj.getInt("sourceid"));
            mDetail.setTotalCount(dealObj.getInt("totalcnt"));
            mDetail.setDealStatus(dealObj.getInt("status"));
            mDetail.setValidStartTime(dealObj.getInt("validstarttime") * 1000L);
            mDetail.setValidEndTime(dealObj.getInt("validendtime") * 1000L);
            // Description, buy note and content sit at the top level of the response beside
            // "deal", not inside it.
            mDetail.setDescription(json.getString("description"));
            mDetail.setBuyNote(json.getString("buynote"));
            mDetail.setContent(json.getString("content"));
            final JSONObject storeObj = json.getJSONObject("store");
            mDetail.setStoreId(storeObj.getInt("sid"));
            mDetail.setStoreBrandIdList(storeObj.getString("brands"));
            mDetail.setStorePlazaId(storeObj.getString("wpid"));
            mDetail.setStoreName(storeObj.getString("name"));
            mDetail.setStoreAddress(storeObj.getString("address"));
            mDetail.setStoreNumber(storeObj.getString("storenumber"));
            mDetail.setStoreTelephone(storeObj.getString("tel"));
            mDetail.setStorePhoto(PictureUtils.boxingPicture(storeObj.getJSONObject("picsrc")));
            mDetail.setStoreStatus(storeObj.getInt("status"));
            mDetail.setStoreAverageCost(storeObj.getInt("averagecost"));
            mDetail.setStoreBusinessCategoryId(storeObj.getInt("bcid"));
            mDetail.setStoreBusinessCategoryName(storeObj.getString("bcname"));
            mDetail.setStoreXPos(storeObj.getDouble("x"));
            mDetail.setStoreYPos(storeObj.getDouble("y"));
            mDetail.setStoreFloor(storeObj.getInt("floor"));
            // Recommended deals come from the top-level "recomdeals" array through
            // DealUtil.boxingDealList; an absent array throws like any other required key.
            mDetail.setDealList(DealUtil.boxingDealList(json.getJSONArray("recomdeals")));

            // The create time is the local parse moment in milliseconds, not a server value.
            mDetail.setCreateTime(System.currentTimeMillis());
        }
    }
}
