/*
 * Calls the /usercouponlist endpoint with the start and num keys from the caller's map, and
 * parseResponse turns the reply's data array into CouponTicket objects through the inner response
 * class. Each array element supplies the ticket status, id and use time directly, and the coupon
 * details come from its nested coupon object. Any missing or mistyped field makes parseResponse
 * return null instead of a partial list.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.CouponTicket;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAPICouponTicketList extends WanhuiServerAPI {

    private static final String RELATIVE_URL = "/usercouponlist";


    public UserAPICouponTicketList(Map<String, Object> params) {

        // The key names start and num go to the base class along with the caller's map.
        super(RELATIVE_URL, params, new String[] {"start", "num"});
    }


    @Override
    public int isCookiedRequired() {

        // Returns 2, the same value that the other endpoints in this package return when they
        // override this method.
        return 2;
    }


    @Override
    public UserAPICouponListResponse parseResponse(JSONObject json) {

        UserAPICouponListResponse response = null;
        // org.json getters throw JSONException for a missing key or a wrong type, so this prints
        // the exception and returns null, and callers must check for null.
        try {
            response = new UserAPICouponListResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return response;
    }



    public class UserAPICouponListResponse extends BasicResponse {


        /**
         * Filled in reply order, and stays empty when the data array is empty.
         */
        public final List<CouponTicket> mList = new ArrayList<CouponTicket>();


        public UserAPICouponListResponse(JSONObject json) throws JSONException {

            super(json);

            JSONArray dataArray = json.getJSONArray("data");
            CouponTicket entity = null;
            JSONObject dataObj = null;
            JSONObject couponObj = null;
            final int size = dataArray.length();
            for (int i = 0; i < size; i++) {

                dataObj = dataArray.getJSONObject(i);
                couponObj = dataObj.getJSONObject("coupon");

                entity = new CouponTicket();
                entity.setStatus(dataObj.getInt("couponstatus"));
                entity.setTicketId(dataObj.getString("tid"));
                // Server times are in seconds, and the long literal makes the multiplication long,
                // so 1400000000 becomes 1400000000000 ms without int overflow.
                entity.setUseTime(dataObj.getInt("usetime") * 1000l);


                entity.setCouponId(couponObj.getString("cid"));
                entity.setBusinessId(couponObj.getString("bid"));
                entity.setType(couponObj.getInt("type"));
                entity.setName(couponObj.getString("name"));
                entity.setShortName(couponObj.getString("shortname"));
                entity.setPicture(PictureUtils.boxingPicture(couponObj.getJSONObject("picsrc")));
                entity.setIsConsume(couponObj.getInt("isconsume"));
                entity.setPayType(couponObj.getInt("paytype"));
                entity.setStartTime(couponObj.getInt("starttime") * 1000l);
                entity.setEndTime(couponObj.getInt("endtime") * 1000l);
                entity.setStoreCategoryId(couponObj.getInt("scid"));
                entity.setSummary(couponObj.getString("summary"));
                entity.setPrice(couponObj.getInt("price"));
                entity.setCouponCount(couponObj.getInt("couponcnt"));
                entity.setPoint(couponObj.getInt("point"));

                // Stamps the local parse time, not a server value, and each ticket gets its own
                // reading.
                entity.setCreateTime(System.currentTimeMillis());

                mList.add(entity);
            }
        }
    }

}
