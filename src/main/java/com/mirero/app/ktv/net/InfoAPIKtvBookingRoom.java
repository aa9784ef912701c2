/*
 * Sends a KTV room booking to the server and reads back the booking number. The constructor
 * captures the store id, start time, customer name and phone, room type and price.
 * getRequestParams adds them to the base parameters as strings. parseResponse turns the reply into
 * an InfoAPIBookingResponse.
 */
package com.mirero.app.ktv.net;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 包房预定
 */
public class InfoAPIKtvBookingRoom extends KTVServerAPI {

    private static final String RELATIVE_URL = "/ktv/bookingroom";

    private final String mKtvId;

    private final long mBeginTime;

    private final String mCustomerName;

    private final String mCusomerPhone;

    private final int mRoomType;

    private final int mRoomPrice;

    public InfoAPIKtvBookingRoom(String ktvId, long beginTime, String customerName,
            String cusomerPhone, int roomTpye, int roomPrice) {
        super(RELATIVE_URL);
        mKtvId = ktvId;

        mBeginTime = beginTime;

        mCustomerName = customerName;

        mCusomerPhone = cusomerPhone;

        mRoomType = roomTpye;

        mRoomPrice = roomPrice;
    }

    @Override
    protected RequestParams getRequestParams() {
        // Starts from the base class parameters and adds the six booking values. Numbers are sent
        // as decimal strings; a price of 188 goes out as "188".
        RequestParams ret = super.getRequestParams();

        ret.put("companyid", mKtvId);

        ret.put("begintime", Long.toString(mBeginTime));

        ret.put("customername", mCustomerName);

        ret.put("customerphone", mCusomerPhone);

        ret.put("roomtype", Integer.toString(mRoomType));

        ret.put("roomprice", Integer.toString(mRoomPrice));

        return ret;
    }

    /**
     * Returns 2, the same value InfoAPIKtvMyBooking uses, overriding the base class setting.
     */
    @Override
    public int isCookiedRequired() {
        return 2;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    /**
     * Returns null instead of throwing when BasicResponse's parsing or the bookingno lookup fails
     * with a JSONException.
     */
    @Override
    public InfoAPIBookingResponse parseResponse(JSONObject obj) {
        InfoAPIBookingResponse response = null;
        try {
            response = new InfoAPIBookingResponse(obj);
        } catch (JSONException e) {
            e.printStackTrace();
            response = null;
        }

        return response;
    }

    /**
     * A non-static inner class, so it can only be created through an instance of the enclosing
     * request.
     */
    public class InfoAPIBookingResponse extends BasicResponse {

        // 预订单号
        public final String mBookingNo;

        public InfoAPIBookingResponse(JSONObject json) throws JSONException {
            super(json);
            // 预订单号
            mBookingNo = json.getString("bookingno");
        }
    }
}
