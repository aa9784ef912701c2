/*
 * Calls /dealorderlist with the status, start and num keys from the caller's map and converts the
 * reply's dealorderinfo array into DealOrderInfo objects. parseResponse builds the inner response,
 * whose constructor reads each order's fields and hands the ticket lists and pictures to boxing
 * helpers. Any missing or mistyped field yields null from parseResponse rather than a partial
 * list.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.dao.DealOrderInfo;
import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.app.wanhui.utils.TradeTicketInfoUtil;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAPIDealOrderList extends WanhuiServerAPI {

    private static final String RELATIVE_URL = "/dealorderlist";


    public UserAPIDealOrderList(Map<String, Object> params) {

        // The three key names go to the base class together with the map.
        super(RELATIVE_URL, params, new String[] {"status", "start", "num"});
    }



    @Override
    public int isCookiedRequired() {

        return 2;
    }


    @Override
    public UserAPIDealOrderListResponse parseResponse(JSONObject json) {

        UserAPIDealOrderListResponse response = null;
        try {
            // A JSONException from the response constructor, including one thrown inside the
            // boxing helpers, is printed and turned into a null result.
            response = new UserAPIDealOrderListResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return response;
    }



    public class UserAPIDealOrderListResponse extends BasicResponse {


        /**
         * Holds orders in reply order, and is empty when dealorderinfo is an empty array.
         */
        public final List<DealOrderInfo> mList = new ArrayList<DealOrderInfo>();


        public UserAPIDealOrderListResponse(JSONObject json) throws JSONException {

            super(json);

            JSONArray orderArray = json.getJSONArray("dealorderinfo");
            DealOrderInfo entity = null;
            JSONObject orderObj = null;
            int len = orderArray.length();


            for (int i = 0; i < len; i++) {

                entity = new DealOrderInfo();

                orderObj = orderArray.getJSONObject(i);
                entity.setOrderId(orderObj.getString("id"));
                // The nested tradeticketinfos array is required, because getJSONArray throws if it
                // is missing.
                entity.setTradeTicketList(TradeTicketInfoUtil.boxingTradeTicketList(orderObj.getJSONArray("tradeticketinfos")));
                entity.setQuantity(orderObj.getInt("quantity"));
                entity.setOrderInfoName(orderObj.getString("name"));
                entity.setOrderDescription(orderObj.getString("description"));
                entity.setSinglePrice(orderObj.getInt("price"));
                entity.setTotalPrice(orderObj.getInt("totalprice"));
                entity.setOrderInfoPhoto(PictureUtils.boxingPicture(orderObj.getJSONObject("picsrc")));
                entity.setOrderStatus(orderObj.getInt("status"));
                // Converts seconds to milliseconds, and the long literal keeps the multiplication
                // in long, so createtime 1400000000 gives 1400000000000 instead of overflowing
                // int.
                entity.setOrderCreateTime(orderObj.getInt("createtime") * 1000l);
                entity.setValidStartTime(orderObj.getInt("validstarttime") * 1000l);
                entity.setValidEndTime(orderObj.getInt("validendtime") * 1000l);
                entity.setIsRefundable(orderObj.getInt("refundable"));
                entity.setIsRefundExpired(orderObj.getInt("refundexpired"));
                entity.setIsAppointment(orderObj.getInt("appointment"));
                entity.setProductId(orderObj.getString("pid"));

                // Records the local parse time, which is separate from the server's order create
                // time above.
                entity.setCreateTime(System.currentTimeMillis());

                mList.add(entity);


            }
        }
    }
}
