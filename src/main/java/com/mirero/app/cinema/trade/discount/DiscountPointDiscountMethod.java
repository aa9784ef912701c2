/*
 * Points discount of type POINT: holds the user's total points, spends a given number of points on
 * an order, and cancels the points use for an order.
 */
package com.mirero.app.cinema.trade.discount;

import android.text.TextUtils;

import com.mirero.app.cinema.net.TradeAPICancelPoint;
import com.mirero.app.cinema.net.TradeAPIUsePoint;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;

public class DiscountPointDiscountMethod extends DiscountMethod {

	/**
	 * Zero means the user has no points; it disables apply and makes the unique key null.
	 */
	private int mTotalPoint;

	public DiscountPointDiscountMethod(int totalpint) {
        mType = DiscountMethodType.POINT;
		mTotalPoint = totalpint;
	}

	public boolean apply(String orderId, int point, BasicResponse.APIFinishCallback listener) {
    	// Only a zero total blocks the request; point is passed on as given.
    	if (!TextUtils.isEmpty(orderId) && mTotalPoint!=0) {
    		TradeAPIUsePoint api = new TradeAPIUsePoint(point,orderId);
    		new WandaHttpResponseHandler(api,listener);
    		WandaRestClient.execute(api);
    		return true;
    	}
    	return false;
    }

    public boolean cancel(String orderId, BasicResponse.APIFinishCallback listener) {
    	// Cancel needs only an order id and is sent regardless of the total.
    	if (TextUtils.isEmpty(orderId)) {
    		return false;
    	}
		TradeAPICancelPoint api = new TradeAPICancelPoint(orderId);
		new WandaHttpResponseHandler(api, listener);
		WandaRestClient.execute(api);
		return true;
	}

	@Override
	public String getUniqueKey(){
		// Every instance with points shares the same key "point".
		return mTotalPoint == 0 ? null : "point";
	}

	@Override
	public Object getInfo() {
		// Autoboxed to an Integer holding the total.
		return (Object)mTotalPoint;
	}

}
