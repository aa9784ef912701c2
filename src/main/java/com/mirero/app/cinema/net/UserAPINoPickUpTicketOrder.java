/*
 * Lists user orders from /user/order and parses each entry of the reply's data array into a
 * UserNoPickUpTicketOrder, keeping the total in count. getRequestParams adds the type and uid
 * given to the two-argument constructor. The map constructor instead passes a parameter map and
 * the start and num key names to the superclass. Entries are read with opt* calls, so missing
 * fields default to empty text or 0. A missing data array or count makes parseResponse return
 * null.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.UserNoPickUpTicketOrder;
import com.mirero.app.cinema.model.util.ImageModelUtil;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAPINoPickUpTicketOrder extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/user/order";

    /**
     * Set only by the two-argument constructor; getRequestParams adds both whichever constructor
     * was used.
     */
    private String mType;
    private String mUid;

    public UserAPINoPickUpTicketOrder(Map<String, Object> paramMap) {
        super(RELATIVE_URL, paramMap, new String[] {"start", "num"});
    }
    
    public UserAPINoPickUpTicketOrder(String type,String uid) {
        super(RELATIVE_URL);
        mType = type;
        mUid = uid;
    }
    
    @Override
    protected RequestParams getRequestParams() {
        RequestParams params = super.getRequestParams();
        params.put("type", mType);
        params.put("uid", mUid);
        
        return params;
    }
    
    @Override
    public int isCookiedRequired() {
        return 2;
    }
    
    @Override
    public UserAPINoPickUpTicketOrderResponse parseResponse(JSONObject jsObj) {
        UserAPINoPickUpTicketOrderResponse ret = null;
        try {
            ret = new UserAPINoPickUpTicketOrderResponse(jsObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }
    
    public class UserAPINoPickUpTicketOrderResponse extends BasicResponse {
        public final List<UserNoPickUpTicketOrder> mList;
        public int count;
        
        public UserAPINoPickUpTicketOrderResponse(JSONObject jsObj) throws JSONException {
            super(jsObj);
            JSONArray arr = jsObj.getJSONArray("data");
            // count comes from the top level and is read with getInt, so it is required even when
            // data is empty; it is read separately from the array and need not equal mList.size().
            count = jsObj.getInt("count");
            mList = new ArrayList<UserNoPickUpTicketOrder>();
            for (int i = 0; i < arr.length(); i++) {
                UserNoPickUpTicketOrder order = new UserNoPickUpTicketOrder();
                JSONObject obj = arr.getJSONObject(i);
                order.setOrderId(obj.optString("oid"));
                order.setSNId(obj.optString("snid"));
                order.setPOSBookingId(obj.optString("posbookingid"));
                order.setTempPOSBookingId(obj.optString("tempposbookingid"));
                order.setShowId(obj.optString("showid"));
                order.setFilmId(obj.optString("filmid"));
                order.setFilmName(obj.optString("filmname"));
                order.setFilmMainPoster(ImageModelUtil.getImageUrl(obj,
                        "filmmainposter"));
                // The cast to long happens before the multiply, so 1400000000 becomes
                // 1400000000000 instead of overflowing int; a missing value gives 0.
                order.setFilmStartTime((long) obj.optInt("filmstarttime") * 1000);
                order.setTotalPrice(obj.optInt("totalprice"));
                order.setUId(obj.optString("uid"));
                order.setMobile(obj.optString("mobile"));
                order.setOrderCreateTime((long) obj.optInt("createtime") * 1000);
                order.setPickupTicketCode(obj.optString("pickupticketcode"));
                order.setPayState(obj.optInt("paystate"));
                order.setOrderState(obj.optInt("orderstate"));
                order.setOrderSrc(obj.optString("ordersrc"));
                // Local time of parsing, not the server's createtime.
                order.setCreateTime(System.currentTimeMillis());
                mList.add(order);
            }
        }
    }

}
