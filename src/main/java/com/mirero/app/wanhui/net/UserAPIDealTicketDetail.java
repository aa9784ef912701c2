/*
 * Calls /userdeal for one deal ticket named by tid and flattens the reply into a single
 * DealTicketDetail. The constructor keeps the tid from the caller's map. Because the response is
 * an inner class, its constructor reads that tid from the enclosing request and combines it with
 * four reply sections: the top-level ticket fields, the deal object, the store object and the
 * dealorderinfo object. All four sections and nearly all of their keys are required, so any gap
 * makes parseResponse print the exception and return null.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.DealTicketDetail;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.app.wanhui.utils.TradeTicketInfoUtil;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAPIDealTicketDetail extends WanhuiServerAPI {

    private static final String RELATIVE_URL = "/userdeal";


    /**
     * Copied into the detail, because the reply is not read for a ticket id.
     */
    private final String mTicketId;


    public UserAPIDealTicketDetail(Map<String, Object> params) {

        super(RELATIVE_URL, params, new String[] {"tid"});

        // The map value under tid must be a String or this cast throws ClassCastException, and if
        // the key is absent the field is null.
        mTicketId = (String) params.get("tid");
    }


    @Override
    public int isCookiedRequired() {

        return 2;
    }


    @Override
    public UserAPIDealTicketDetailResponse parseResponse(JSONObject json) {

        UserAPIDealTicketDetailResponse response = null;
        try {
            // Only JSONException is caught. The response can only be created through an instance
            // of this request, because it reads mTicketId.
            response = new UserAPIDealTicketDetailResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return response;
    }



    public class UserAPIDealTicketDetailResponse extends BasicResponse {

        // detail info.
        public final DealTicketDetail mDetail = new DealTicketDetail();


        public UserAPIDealTicketDetailResponse(JSONObject json) throws JSONException {

            super(json);

            // Uses the tid sent with the request, so the detail's ticket id matches the one that
            // was asked for.
            mDetail.setTicketId(mTicketId);
            mDetail.setCode(json.getString("dealcode"));
            mDetail.setStatus(json.getInt("dealstatus"));
            mDetail.setDescription(json.getString("description"));
            mDetail.setBuyNote(json.getString("buynote"));
            mDetail.setContent(json.getString("content"));
            // Converts seconds to milliseconds in long arithmetic, so usetime 1400000000 becomes
            // 1400000000000.
            mDetail.setUseTime(json.getInt("usetime") * 1000l);

            // The deal fields go into the same object as the ticket fields, and the sale and
            // validity times below get the same seconds-to-milliseconds scaling.
            JSONObject dealObj = json.getJSONObject("deal");
            mDetail.setDealId(dealObj.getString("did"));
            mDetail.setBusinessId(dealObj.getString("bid"));
            mDetail.setName(dealObj.getString("name"));
            mDetail.setShortName(dealObj.getString("shortname"));
            mDetail.setSummary(dealObj.getString("summary"));
            mDetail.setPrice(dealObj.getInt("price"));
            mDetail.setDiscountPrice(dealObj.getInt("discountprice"));
            mDetail.setPhoto(PictureUtils.boxingPicture(dealObj.getJSONObject("picsrc")));
            mDetail.setPicUrl(dealObj.getString("picurl"));
            mDetail.setOnSaleTime(dealObj.getInt("onsaletime") * 1000l);
            mDetail.setOffSaleTime(dealObj.getInt("offsaletime") * 1000l);
            mDetail.setBuyCount(dealObj.getInt("buycnt"));
            mDetail.setIsRefundable(dealObj.getInt("refundable"));
            mDetail.setIsRefundExpired(dealObj.getInt("refundexpired"));
            mDetail.setIsAppointment(dealObj.getInt("appointment"));
            mDetail.setSource(dealObj.getString("source"));
            mDetail.setSourceId(dealObj.getInt("sourceid"));
            mDetail.setValidStartTime(dealObj.getInt("validstarttime") * 1000l);
            mDetail.setValidEndTime(dealObj.getInt("validendtime") * 1000l);

            // The store's name, picsrc and status keys go to Store-prefixed setters, which are
            // distinct from the deal setters used above for the same key names.
            JSONObject storeObj = json.getJSONObject("store");
            mDetail.setStoreId(storeObj.getString("sid"));
            // The brands value is kept as one string.
            mDetail.setBrandIdList(storeObj.getString("brands"));
            mDetail.setPlazaId(storeObj.getString("wpid"));
            mDetail.setStoreName(storeObj.getString("name"));
            mDetail.setStoreQuanPin(storeObj.getString("quanpin"));
            mDetail.setStoreAddress(storeObj.getString("address"));
            mDetail.setStoreTelephone(storeObj.getString("tel"));
            mDetail.setStorePhoto(PictureUtils.boxingPicture(storeObj.getJSONObject("picsrc")));
            mDetail.setStoreStatus(storeObj.getInt("status"));
            mDetail.setStoreAverageCost(storeObj.getInt("averagecost"));
            mDetail.setStoreBusinessCategoryId(storeObj.getInt("bcid"));
            mDetail.setStoreBusinessCategoryName(storeObj.getString("bcname"));

            // Order validity and refund flags use Order-prefixed setters, kept apart from the
            // validity and refund fields set from the deal object.
            JSONObject orderObj = json.getJSONObject("dealorderinfo");
            mDetail.setOrderId(orderObj.getString("id"));
            mDetail.setTradeTicketList(TradeTicketInfoUtil.boxingTradeTicketList(orderObj.getJSONArray("tradeticketinfos")));
            mDetail.setQuantity(orderObj.getInt("quantity"));
            mDetail.setOrderInfoName(orderObj.getString("name"));
            mDetail.setOrderDescription(orderObj.getString("description"));
            mDetail.setSinglePrice(orderObj.getInt("price"));
            mDetail.setTotalPrice(orderObj.getInt("totalprice"));
            mDetail.setOrderInfoPhoto(PictureUtils.boxingPicture(orderObj.getJSONObject("picsrc")));
            mDetail.setOrderStatus(orderObj.getInt("status"));
            mDetail.setOrderCreateTime(orderObj.getInt("createtime") * 1000l);
            mDetail.setOrderValidStartTime(orderObj.getInt("validstarttime") * 1000l);
            mDetail.setOrderValidEndTime(orderObj.getInt("validendtime") * 1000l);
            mDetail.setOrderIsRefundable(orderObj.getInt("refundable"));
            mDetail.setOrderIsRefundExpired(orderObj.getInt("refundexpired"));
            mDetail.setOrderIsAppointment(orderObj.getInt("appointment"));
            mDetail.setProductId(orderObj.getString("pid"));

            // Stamps the local parse time, not a server time.
            mDetail.setCreateTime(System.currentTimeMillis());
        }

    }

}
