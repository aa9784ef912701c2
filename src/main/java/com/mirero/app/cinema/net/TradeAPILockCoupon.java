/*
 * Locks a list of coupons against an order through /trade/lockcoupon. It reads back the new price
 * and a lock status for each coupon. The coupon ids are sent as one JSON array string. The reply's
 * lockstatus array is converted entry by entry through LockStatusUtil.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.model.util.LockStatusUtil;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPILockCoupon extends CalvotorServerAPI {

    // +-------------------------------------------
    // | Constant
    // +-------------------------------------------
    private static final String RELATIVE_URL = "/trade/lockcoupon";
    private final String mOrderId;
    private final List<String> mCouponIdList;

    public TradeAPILockCoupon(String orderId, List<String> couponIdList) {
        super(RELATIVE_URL);
        mOrderId = orderId;
        mCouponIdList = couponIdList;
    }

    // +-------------------------------------------
    // | Override Methods
    // +-------------------------------------------
    @Override
    protected RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        // Ids keep list order, for example ["c1","c2"], and an empty list sends []. An exception
        // during iteration is printed, and the request still carries the array built so far.
        JSONArray array = new JSONArray();
        try {
          for (String str : mCouponIdList) {
              array.put(str);
          }
        } catch(Exception e) {
          e.printStackTrace();
        }
        ret.put("orderid", mOrderId);
        ret.put("couponid", array.toString());
        return ret;
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }
    

    @Override
	public TradeAPILockCouponResponse parseResponse(JSONObject json) {
		TradeAPILockCouponResponse response = null;

		try {
			response = new TradeAPILockCouponResponse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}

    // +-------------------------------------------
    // | Inner Class
    // +-------------------------------------------
	public class TradeAPILockCouponResponse extends BasicResponse {
		public TradeAPILockCouponResponse(JSONObject json) throws JSONException {
			super(json);
			// A missing latestprice gives 0 through optInt.
			mLatestPrice = json.optInt("latestprice");

			// 是否锁定成功
			JSONArray lockstatusArray = json.getJSONArray("lockstatus");
			// The list is built only after getJSONArray succeeds. A missing lockstatus throws, so
			// parseResponse returns null instead of an empty list.
			mLockStatusList = new ArrayList<LockStatusUtil.LockStatus>();

			// Entries are added in array order, so list index i matches lockstatus entry i. An
			// entry that is not an object throws and fails the whole parse.
			for (int i = 0; i < lockstatusArray.length(); i++) {
				JSONObject obj = lockstatusArray.getJSONObject(i);
				mLockStatusList.add(LockStatusUtil.getLockStatus(obj));
			}
		}

		public final List<LockStatusUtil.LockStatus> mLockStatusList;

		public final int mLatestPrice;
	}
}
