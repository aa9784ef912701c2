/*
 * Cancels a voucher tied to a seat on an order through /trade/cancelvoucher. The optional seat is
 * encoded as a JSON object string holding its column and row names, and the order id is sent
 * alongside it. The reply supplies the latest price.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.model.util.OrderSeatBoxingUtils;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPICancelVoucher extends CalvotorServerAPI {

    // +-------------------------------------------
    // | Constant
    // +-------------------------------------------
    private static final String RELATIVE_URL = "/trade/cancelvoucher";
    private final String mOrderId;
    /**
     * May be null; the seat field is then sent as an empty string.
     */
    private OrderSeatBoxingUtils.OrderSeat mSeat;

    public TradeAPICancelVoucher(String orderId, OrderSeatBoxingUtils.OrderSeat seat) {
        super(RELATIVE_URL);
        mOrderId = orderId;
        mSeat = seat;
    }


    // +-------------------------------------------
    // | Override Methods
    // +-------------------------------------------
    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        // Starts empty so that a null seat, or a failure while building the object, still sends
        // the seat field with "" instead of leaving it out.
        String str = "";
        if(mSeat != null){
            JSONObject obj = new JSONObject();
            try {
                obj.put("colname", mSeat.colname);
                obj.put("rowname", mSeat.rowname);
                // Assigned only after both puts succeed, giving a string such as
                // {"colname":"5","rowname":"C"}.
                str = obj.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ret.put("seat", str);
        ret.put("orderid", mOrderId);
        return ret;
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }
    

    @Override
    public TradeAPICancelVoucherResponse parseResponse(JSONObject json) {
    	TradeAPICancelVoucherResponse response = null;

        try {
        	response = new TradeAPICancelVoucherResponse(json);
        }  catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }


    // +-------------------------------------------
    // | Inner Class
    // +-------------------------------------------
    public class TradeAPICancelVoucherResponse extends BasicResponse {
        public TradeAPICancelVoucherResponse(JSONObject json) throws JSONException {
            super(json);
            // A missing latestprice becomes 0 through optInt.
            mLatestPrice = json.optInt("latestprice");
        }

        public final int mLatestPrice;
    }
}
