/*
 * Builds an OrderDetail from a server order object. It copies the flat order fields, then fields
 * of the nested "show" object and its nested "hall" object, then the seat list, then prices, flags
 * and times. Seats become OrderSeat values stored as a single boxed string from
 * OrderSeatBoxingUtils.boxing, so readers must use unBoxing to get them back.
 */
package com.mirero.app.cinema.model.util;

import com.mirero.app.cinema.dao.OrderDetail;
import com.mirero.app.cinema.model.util.OrderSeatBoxingUtils.OrderSeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailUtil {

    /**
     * Only "show", "show.hall", "seatlist" and "pickupticketflag" are required and throw
     * JSONException when absent; every other key uses opt getters and defaults to "" or 0.
     */
    public static OrderDetail getOrderDetail(JSONObject orderObj) throws JSONException {
        OrderDetail detail = new OrderDetail();
        
        detail.setOrderId(orderObj.optString("oid"));
        detail.setSNId(orderObj.optString("snid"));
        detail.setPOSBookingId(orderObj.optString("posbookingid"));
        detail.setTempPOSBookingId(orderObj.optString("tempposbookingid"));
        detail.setSectionId(orderObj.optString("sectionid"));
        detail.setOrderStateString(orderObj.optString("orderstatestring"));
        
        JSONObject showObj = orderObj.getJSONObject("show");
        detail.setShowId(showObj.optString("sid"));
        detail.setFilmId(showObj.optString("fid"));
        detail.setFilmName(showObj.optString("filmname"));
        // Seconds from JSON become milliseconds. The 1000L literal makes the product a long, so
        // 1700000000 gives 1700000000000 without int overflow.
        detail.setStartTime(showObj.optInt("starttime") * 1000L);
        // Duration is stored as received, whereas ShowUtil scales the same key to milliseconds.
        detail.setDuration(showObj.optInt("duration"));
        detail.setLanguage(showObj.optString("language"));
        detail.setSeqNumber(showObj.optInt("seqno"));
        detail.setCarrier(showObj.optString("carrier"));
        detail.setDimen(showObj.optString("dimen"));
        detail.setAvailableChannel(showObj.optInt("availablechannel"));
        detail.setPrice(showObj.optInt("price"));
        detail.setOnlinePrice(showObj.optInt("onlineprice"));
        detail.setMemberPrice(showObj.optInt("memberprice"));
        detail.setDiscountPrice(showObj.optInt("dicountprice"));
        
        JSONObject hallObj = showObj.getJSONObject("hall");
        detail.setHallId(hallObj.optString("hid"));
        detail.setCinemaId(hallObj.optString("cinemaid"));
        detail.setHallName(hallObj.optString("name"));
        detail.setHallType(hallObj.optInt("type"));
        detail.setHallCapacity(hallObj.optInt("capacity"));
        
        List<OrderSeat> seatList = new ArrayList<OrderSeat>();
        JSONArray dataArray = orderObj.getJSONArray("seatlist");
        for (int i = 0; i < dataArray.length(); i++) {
            JSONObject seatObj = dataArray.getJSONObject(i);
            String colName = seatObj.optString("colname");
            String rowName = seatObj.optString("rowname");
            OrderSeat seat = new OrderSeat(colName, rowName);
            seatList.add(seat);
        }
        // An empty "seatlist" array boxes to an empty string, which unBoxing turns back into an
        // empty list.
        detail.setSeatList(OrderSeatBoxingUtils.boxing(seatList));
        
        detail.setTotalPrice(orderObj.optInt("totalprice"));
        detail.setTicketPrice(orderObj.optInt("ticketprice"));
        detail.setTicketDisPrice(orderObj.optInt("ticketdisprice"));
        detail.setServicePrice(orderObj.optInt("serviceprice"));
        detail.setProductPrice(orderObj.optInt("productprice"));
        detail.setProductDisPrice(orderObj.optInt("productdisprice"));
        // Only the value 1 counts as true; 0, an absent key, or any other number gives false.
        detail.setProductFlag(orderObj.optInt("productflag") == 1 ? true : false);
        detail.setTicketType(orderObj.optString("tickettype"));
        detail.setSoldSystem(orderObj.optString("soldsystem"));
        detail.setPaymentType(orderObj.optInt("paymenttype"));
        detail.setLockTime(orderObj.optInt("locktime"));
        detail.setUId(orderObj.optString("uid"));
        detail.setMobile(orderObj.optString("mobile"));
        detail.setCreateTime(orderObj.optInt("createtime") * 1000L);
        detail.setBookingFee(orderObj.optInt("bookingfee"));
        detail.setBookingFeeType(orderObj.optString("bookingfeetype"));
        detail.setPickupTicketCode(orderObj.optString("pickupticketcode"));
        JSONArray pickupTimeArray = orderObj.getJSONArray("pickupticketflag");
        // Only the first element of the array is read, and only when the array is non-empty.
        if (pickupTimeArray.length() > 0) {
            detail.setPickupProductFlag((long) (pickupTimeArray.optInt(0) * 1000));
        }
        detail.setPickupProductFlag((long) orderObj.optInt("pickupproductflag"));
        detail.setPayState(orderObj.optInt("paystate"));
        detail.setOrderState(orderObj.optInt("orderstate"));
        detail.setOrderSrc(orderObj.optString("ordersrc"));
        detail.setCreateTime(System.currentTimeMillis());
        //非退款订单isrefund = 0, 其他情况 isrefund > 0
        detail.setIsRefund(orderObj.optInt("isrefund") != 0);

        return detail;
    }
}
