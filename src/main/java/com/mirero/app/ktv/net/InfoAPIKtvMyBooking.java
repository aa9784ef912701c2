/*
 * Fetches the user's KTV bookings and turns each entry of the reply's data array into a
 * KtvBooking. The entry's ids, names and room type are copied. Its schedule time is converted from
 * seconds to milliseconds, and price and state are read as ints. Any JSONException makes
 * parseResponse return null, so callers get either the whole list or nothing.
 */
package com.mirero.app.ktv.net;

import com.mirero.app.wanhui.dao.KtvBooking;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单查询
 */
public class InfoAPIKtvMyBooking extends KTVServerAPI {

    private static final String RELATIVE_URL = "/ktv/mybooking";

    public InfoAPIKtvMyBooking(Map<String, Object> parameters) {
        super(RELATIVE_URL, parameters, null);
    }

    /**
     * Returns 2, the same value InfoAPIKtvBookingRoom uses, overriding the base class setting.
     */
    @Override
    public int isCookiedRequired() {
        return 2;
    }

    @Override
    public InfoAPIKTVMyBookingResponse parseResponse(JSONObject obj) {
        InfoAPIKTVMyBookingResponse response = null;
        try {
            response = new InfoAPIKTVMyBookingResponse(obj);
        } catch (JSONException e) {
            e.printStackTrace();
            response = null;
        }

        return response;
    }

    public class InfoAPIKTVMyBookingResponse extends BasicResponse {

        public final List<KtvBooking> mList = new ArrayList<KtvBooking>();

        /**
         * Every listed key must be present in each entry. A single missing key or a non-numeric
         * scheduletime, price or state throws, and the whole response is discarded.
         */
        public InfoAPIKTVMyBookingResponse(JSONObject json)
                throws JSONException {
            super(json);

            JSONArray dataArray = json.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++) {
                KtvBooking entity = new KtvBooking();
                JSONObject dataObj = dataArray.getJSONObject(i);

                // bookingid String 订单ID
                entity.setBookingId(dataObj.getString("bookingid"));

                // bookingno String 订单编号
                entity.setBookingNumber(dataObj.getString("bookingno"));

                // ktvId
                // companyid String 门店id
                entity.setKtvId(dataObj.getString("companyid"));

                // ktvName
                // companyname String 门店名称
                entity.setKtvName(dataObj.getString("companyname"));

                // roomtypename String 包房类型名称
                entity.setRoomTypeName(dataObj.getString("roomtypename"));

                // roomtype String 包房类型
                entity.setRoomType(dataObj.getString("roomtype"));

                // scheduletime int 预订时间,UNIX时间戳(秒)
                entity.setBookingTime(dataObj.getInt("scheduletime") * 1000L);

                // price int 价格
                entity.setRoomPrice(dataObj.getInt("price"));

                // state int 订单状态
                entity.setBookingStatus(dataObj.getInt("state"));

                // The create time is the parse time, not a server value.
                entity.setCreateTime(System.currentTimeMillis());
                mList.add(entity);
            }
        }
    }
}
