/*
 * Parses a seat lock response into a SeatLockStatus. It holds the seat from the nested "seat"
 * object, the integer "lock" value and the list of strings in the "voucherid" array.
 */
package com.mirero.app.cinema.model.util;

import com.mirero.app.cinema.model.util.OrderSeatBoxingUtils.OrderSeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeatLockStatusUtil {

    /**
     * All reads are strict, so a missing "seat", "voucherid", "lock" or seat name throws
     * JSONException. An empty voucher array yields an empty list, and element order is kept.
     */
    public static SeatLockStatus getSeatLockStatus(JSONObject obj) throws JSONException {
        SeatLockStatus status = new SeatLockStatus();

        JSONObject seatObj = obj.getJSONObject("seat");
        JSONArray voucherList = obj.getJSONArray("voucherid");
        List<String> voucherIdList = new ArrayList<String>();
        for (int i = 0; i < voucherList.length(); i++) {
            voucherIdList.add(voucherList.getString(i));
        }
        status.setOrderSeat(new OrderSeat(seatObj.getString("colname"), seatObj.getString("rowname")));
        status.setLock(obj.getInt("lock"));
        status.setVoucherIdList(voucherIdList);
        return status;
    }

    public static class SeatLockStatus {
        private OrderSeat orderSeat;
        private int lock;
        /**
         * Package-private, unlike the other fields, so code in this package can read it without
         * the getter.
         */
        List<String> voucherIdList;

        public OrderSeat getOrderSeat() {
            return orderSeat;
        }

        public void setOrderSeat(OrderSeat orderSeat) {
            this.orderSeat = orderSeat;
        }

        public int getLock() {
            return lock;
        }

        public void setLock(int lock) {
            this.lock = lock;
        }

        public List<String> getVoucherIdList() {
            return voucherIdList;
        }

        public void setVoucherIdList(List<String> voucherIdList) {
            this.voucherIdList = voucherIdList;
        }
    }
}
