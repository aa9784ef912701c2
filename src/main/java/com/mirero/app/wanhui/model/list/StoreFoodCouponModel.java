/*
 * Serves a list of StoreFoodCoupon records through ListAbstractModel. Unlike the other list models
 * here, newAPIInstance first writes a fixed sort value into the argument map and only then builds
 * an InfoAPIStoreFoodCouponList from it. getAPIResponse returns the response's mList, and
 * getCacheExpiredTime reports three minutes.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.StoreFoodCoupon;
import com.mirero.app.wanhui.model.columns.CouponColumns;
import com.mirero.app.wanhui.model.columns.StoreLiteColumns;
import com.mirero.app.wanhui.net.InfoAPIStoreFoodCouponList;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class StoreFoodCouponModel
		extends
		ListAbstractModel<StoreFoodCoupon, InfoAPIStoreFoodCouponList, InfoAPIStoreFoodCouponList.InfoAPIStoreFoodCouponListResponse>
		implements CouponColumns, StoreLiteColumns {
	public final static String sDefaultUrl = "storefoodcouponlist";
	public static final String VCOLUMN_STORE_ID = "sid";
	private static final String VCOLUMN_SORT = "sort";

	/**
	 * The value 1 is sent under the "sort" key on every request this model builds.
	 */
	private static final int STORE_COUPON_SORT_PUBLISH_TIME = 1;

	/**
	 * 3 * 60 * 1000 = 180,000 ms, computed in int and widened to long.
	 */
	public static final long DEFAULT_CACHE_EXPIRED_TIME = 3 * 60 * 1000; // 3min

	public StoreFoodCouponModel(Context context,
			SQLiteDatabase sqliteDatabase, AbstractDaoMaster daoMaster) {
		super(context, sqliteDatabase, daoMaster);
	}

	@Override
	protected Class<StoreFoodCoupon> getDAOModelClassName() {
		return StoreFoodCoupon.class;
	}

	@Override
	protected InfoAPIStoreFoodCouponList newAPIInstance(
			Map<String, Object> arguments) {
		// This changes the caller's map in place: a "sort" value already in it is replaced by 1,
		// and a map that does not allow put throws UnsupportedOperationException. Callers
		// therefore cannot choose another order through this model.
		arguments.put(VCOLUMN_SORT, STORE_COUPON_SORT_PUBLISH_TIME);
		return new InfoAPIStoreFoodCouponList(arguments);
	}

	@Override
	protected List<StoreFoodCoupon> getAPIResponse(
			InfoAPIStoreFoodCouponList.InfoAPIStoreFoodCouponListResponse response) {
		// The base class receives the response's list itself, which may be null or empty.
		return response.mList;
	}

	@Override
	protected ModelResponse getProviderResponse() {
		return new Response();
	}

	@Override
	protected long getCacheExpiredTime() {
		return DEFAULT_CACHE_EXPIRED_TIME;
	}

	public class Response extends ModelResponse {
	}
}
