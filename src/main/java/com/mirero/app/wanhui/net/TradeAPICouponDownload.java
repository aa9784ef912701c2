/*
 * Requests a coupon download at /coupondownload. The constructor stores the store, coupon and wpid
 * identifiers, and getRequestParams adds them to the base parameters. parseResponse turns the
 * reply into a response holding the coupon code. The three overridden getters return fixed values
 * in place of the base class's defaults.
 */
package com.mirero.app.wanhui.net;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeAPICouponDownload extends WanhuiServerAPI {
	
	private final static String RELATIVE_URL = "/coupondownload";
	
	private final String mStoreId;
	private final String mCouponId;
	private final String mWpid;
	
	public TradeAPICouponDownload(String sid, String cid, String wid) {
		super(RELATIVE_URL);
		mStoreId = sid;
		mCouponId = cid;
		mWpid = wid;
	}
	
	@Override
	protected RequestParams getRequestParams() {
		RequestParams ret = super.getRequestParams();
		ret.put("sid", mStoreId);
		ret.put("cid", mCouponId);
		ret.put("wpid", mWpid);
		return ret;
	}
	
	@Override
	public int getHttpRequestType() {
		return 2;
	}

	@Override
	public int isCookiedRequired() {
		return 2;
	}
	
	@Override
	public int getServerAPIVersion() {
		return 2;
	}

	@Override
	public InfoAPICouponDownloadResponse parseResponse(JSONObject json) {
		InfoAPICouponDownloadResponse response = null;
		try {
			response = new InfoAPICouponDownloadResponse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	public class InfoAPICouponDownloadResponse extends BasicResponse {
		
		public final String mCouponCode;
		
		public InfoAPICouponDownloadResponse(JSONObject json) throws JSONException {
			super(json);
			mCouponCode = json.getString("couponcode");
		}
	}
}
