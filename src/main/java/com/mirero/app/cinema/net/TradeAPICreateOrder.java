/*
 * Creates a ticket order at /trade/createorder from a cinema id, a show id and a list of chosen
 * seats, plus a mobile number set afterwards. getRequestParams sends these with several fixed
 * fields, the seat count and the seats as a JSON array string. parseResponseBase first reads the
 * reply as an OrderBasicResponse and builds the full order response only when its status is 0. The
 * success response turns the order JSON into an OrderDetail and adds the cinema name when one is
 * present.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.OrderDetail;
import com.mirero.app.cinema.model.util.OrderDetailUtil;
import com.mirero.app.cinema.model.util.OrderSeatBoxingUtils;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPICreateOrder extends CalvotorServerAPI {

    // +-------------------------------------------
    // | Constant
    // +-------------------------------------------
    private static final String RELATIVE_URL = "/trade/createorder";
    private final String mCinemaId;
    private final String mShowId;
    private final List<OrderSeatBoxingUtils.OrderSeat> mSeatList;
    private final int mTicketNum;
    /**
     * Not set by the constructor. Call setMobile before the request parameters are built, or the
     * mobile field is put as null.
     */
    private String mMobile;

    public TradeAPICreateOrder(String cinemaId, String showId,
            List<OrderSeatBoxingUtils.OrderSeat> seatList) {
        super(RELATIVE_URL);
        mCinemaId = cinemaId;
        mShowId = showId;
        mSeatList = seatList;
        // The count is fixed at construction from the list size, and a null list throws here. Null
        // entries count toward ticketnum even though the seat array below skips them.
        mTicketNum = seatList.size();
    }


    // +-------------------------------------------
    // | Override Methods
    // +-------------------------------------------
    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        ret.put("cinemaid", mCinemaId);
        ret.put("showid", mShowId);
        // These fixed values go with every order: section "01", an empty ordersrc and the
        // APP_ANDROID sold system.
        ret.put("sectionid", "01");
        try {
            // The literal is encoded with the platform default charset and decoded as UTF-8. If
            // UTF-8 were reported unsupported, the exception is printed and ticketpricetype is
            // left out.
            ret.put("ticketpricetype",
                    new String("网购票".getBytes(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        ret.put("ticketnum", Integer.toString(mTicketNum));
        ret.put("ordersrc", "");
        ret.put("soldsystem", "APP_ANDROID");

        JSONArray array = new JSONArray();
        try {
            // Null seats are skipped. Two seats produce a field like
            // [{"colname":"5","rowname":"C"},{"colname":"6","rowname":"C"}].
            for (OrderSeatBoxingUtils.OrderSeat seat : mSeatList) {
                if (seat != null) {
                    JSONObject obj = new JSONObject();
                    obj.put("colname", seat.colname);
                    obj.put("rowname", seat.rowname);
                    array.put(obj);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ret.put("seat", array.toString());
        ret.put("mobile", mMobile);

        return ret;
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }

    @Override
    public BasicResponse parseResponseBase(JSONObject json) {
        BasicResponse response = null;
        try {
            response = new OrderBasicResponse(json);
            // Status 0 swaps in the full response, which is null if it cannot be parsed. Any other
            // status returns the OrderBasicResponse itself, and a JSONException while building
            // that base object returns null.
            if(response.status == 0){
                response = parseResponse(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return response;
    }

    @Override
    public TradeAPICreateOrderResponse parseResponse(JSONObject json) {
        TradeAPICreateOrderResponse response = null;
        try {
        	response = new TradeAPICreateOrderResponse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    // +-------------------------------------------
    // | Inner Class
    // +-------------------------------------------
    public class TradeAPICreateOrderResponse extends BasicResponse {
        public TradeAPICreateOrderResponse(JSONObject json)
                throws JSONException {
            super(json);
            // getJSONObject throws if order is missing, which makes parseResponse return null.
            // cinemainfo is optional, but when present it must carry a string name, or the parse
            // fails the same way.
            JSONObject orderObj = json.getJSONObject("order");
            mDetail = OrderDetailUtil.getOrderDetail(orderObj);
            JSONObject cinemaObj = json.optJSONObject("cinemainfo");
            if(cinemaObj != null){

                mDetail.setCinemaName(cinemaObj.getString("name"));
            }
        }

        public final OrderDetail mDetail;
    }
}
