/*
 * Fetches one KTV store's full details from "/ktv/ktvdetail" through KTVServerAPI, which supplies
 * the KTV server address, API version and domain. The constructor names cityid and companyid as
 * the required keys. parseResponse hands the reply to the inner response, which copies the fields
 * of its "ktv" object into a single KtvStoreDetail.
 */
package com.mirero.app.ktv.net;

import com.mirero.app.wanhui.dao.KtvStoreDetail;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPIKtvStoreDetail extends KTVServerAPI {
    private static final String RELATIVE_URL = "/ktv/ktvdetail";

    public InfoAPIKtvStoreDetail(Map<String, Object> params) {
        // Unlike the store list calls, no id is kept here, because the reply itself carries
        // storeid.
        super(RELATIVE_URL, params, new String[] { "cityid", "companyid" });
    }

    @Override
    public InfoAPIKtvStoreDetailResponse parseResponse(JSONObject jsonObject) {
        // Stays null when parsing throws, so callers must check for null before reading mDetail.
        InfoAPIKtvStoreDetailResponse response = null;
        try {
            response = new InfoAPIKtvStoreDetailResponse(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public class InfoAPIKtvStoreDetailResponse extends BasicResponse {

        /**
         * Created with the response and filled in place by the constructor below.
         */
        public final KtvStoreDetail mDetail = new KtvStoreDetail();

        public InfoAPIKtvStoreDetailResponse(JSONObject response) throws JSONException {
            super(response);
            // Every read below throws JSONException if its key is missing, so one absent field
            // makes parseResponse return null.
            JSONObject jsonObject = response.getJSONObject("ktv");
            mDetail.setCompanyId(jsonObject.getString("companyid"));
            mDetail.setPlazaId(jsonObject.getString("wpid"));
            mDetail.setStoreId(jsonObject.getString("storeid"));
            mDetail.setCompanyName(jsonObject.getString("companyname"));
            mDetail.setCompanyCode(jsonObject.getString("companycode"));
            mDetail.setCompanyFullName(jsonObject.getString("companyfullname"));
            mDetail.setStorePhoto(PictureUtils.boxingPicture(jsonObject.getJSONObject("picsrc")));
            mDetail.setCityId(jsonObject.getString("cityid"));
            mDetail.setCityName(jsonObject.getString("cityname"));
            mDetail.setCompanyAddress(jsonObject.getString("companyadd"));
            mDetail.setRoomCount(jsonObject.getInt("roomcount"));
            mDetail.setCompanyPhone(jsonObject.getString("companyphone"));
            mDetail.setMapAddress(jsonObject.getString("mapaddr"));
            // Coordinates are read as doubles; the other numeric field, roomcount, is an int.
            mDetail.setLongitude(jsonObject.getDouble("longitude"));
            mDetail.setLatitude(jsonObject.getDouble("latitude"));
            mDetail.setAlipayAccount(jsonObject.getString("alipayaccount"));
            mDetail.setAlipayPartnerId(jsonObject.getString("alipaypartnerid"));
            mDetail.setAlipaySecurityCode(jsonObject.getString("alipaysecuritycode"));
            // Set from the device clock at parse time, not taken from the reply.
            mDetail.setCreateTime(System.currentTimeMillis());

        }

    }
}
