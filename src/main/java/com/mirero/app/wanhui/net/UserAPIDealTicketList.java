/*
 * Calls /userdeallist with the start and num keys and turns the reply's data array into DealTicket
 * objects. parseResponse delegates to the inner response class, whose constructor reads each
 * ticket's id, status and use time from the array element and the deal details from its nested
 * deal object. A missing or mistyped field anywhere makes parseResponse return null rather than a
 * partial list.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.DealTicket;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Does not override isCookiedRequired, so it keeps the base class value, unlike the coupon and
 * order list requests in this package.
 */
public class UserAPIDealTicketList extends WanhuiServerAPI {

    private static final String RELATIVE_URL = "/userdeallist";


    public UserAPIDealTicketList(Map<String, Object> params) {

        // The key names start and num are passed with the caller's map.
        super(RELATIVE_URL, params, new String[] {"start", "num"});
    }


    @Override
    public UserAPIDealTicketListResponse parseResponse(JSONObject json) {

        UserAPIDealTicketListResponse response = null;
        // Any JSONException while the list is being built is printed, and null is returned.
        try {
            response = new UserAPIDealTicketListResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return response;
    }



    public class UserAPIDealTicketListResponse extends BasicResponse {


        /**
         * Kept in reply order, and empty when data is an empty array.
         */
        public final List<DealTicket> mList = new ArrayList<DealTicket>();


        public UserAPIDealTicketListResponse(JSONObject json) throws JSONException {

            super(json);

            JSONArray dataArray = json.getJSONArray("data");
            DealTicket entity = null;
            JSONObject dataObj = null;
            JSONObject dealObj = null;
            final int size = dataArray.length();
            for (int i = 0; i < size; i++) {

                entity = new DealTicket();

                dataObj = dataArray.getJSONObject(i);

                entity.setTicketId(dataObj.getString("tid"));
                entity.setStatus(dataObj.getInt("dealstatus"));
                // Converts seconds to milliseconds in long arithmetic, so usetime 1400000000 gives
                // 1400000000000 without int overflow. The sale and validity times below are scaled
                // the same way.
                entity.setUseTime(dataObj.getInt("usetime") * 1000l);

                dealObj = dataObj.getJSONObject("deal");
                entity.setDealId(dealObj.getString("did"));
                entity.setBusinessId(dealObj.getString("bid"));
                entity.setName(dealObj.getString("name"));
                entity.setShortName(dealObj.getString("shortname"));
                entity.setPrice(dealObj.getInt("price"));
                entity.setDiscountPrice(dealObj.getInt("discountprice"));
                // picsrc must be an object, because getJSONObject throws if it is missing or of
                // another type. picurl is read separately as a plain string.
                entity.setPhoto(PictureUtils.boxingPicture(dealObj.getJSONObject("picsrc")));
                entity.setPicUrl(dealObj.getString("picurl"));
                entity.setOnSaleTime(dealObj.getInt("onsaletime") * 1000l);
                entity.setOffSaleTime(dealObj.getInt("offsaletime") * 1000l);
                entity.setSummary(dealObj.getString("summary"));
                entity.setBuyCount(dealObj.getInt("buycnt"));
                entity.setIsRefundable(dealObj.getInt("refundable"));
                entity.setIsRefundExpired(dealObj.getInt("refundexpired"));
                entity.setIsAppointment(dealObj.getInt("appointment"));
                entity.setSource(dealObj.getString("source"));
                entity.setSourceId(dealObj.getInt("sourceid"));
                entity.setValidStartTime(dealObj.getInt("validstarttime") * 1000l);
                entity.setValidEndTime(dealObj.getInt("validendtime") * 1000l);

                // Records the local parse time for each ticket.
                entity.setCreateTime(System.currentTimeMillis());

                mList.add(entity);
            }
        }
    }

}
