/*
 * Serves a list of StoreCoupon records through ListAbstractModel. newAPIInstance builds an
 * InfoAPIStoreCouponList from the argument map untouched, getAPIResponse returns the response's
 * mList, and getCacheExpiredTime sets a three-minute lifetime. The "sort" key is only exposed here
 * as a public constant; this class never puts it into the map, so any sort order comes from the
 * caller.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.StoreCoupon;
import com.mirero.app.wanhui.model.columns.CouponColumns;
import com.mirero.app.wanhui.model.columns.StoreLiteColumns;
import com.mirero.app.wanhui.net.InfoAPIStoreCouponList;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class StoreCouponModel
		extends
		ListAbstractModel<StoreCoupon, InfoAPIStoreCouponList, InfoAPIStoreCouponList.InfoAPIStoreCouponListResponse>
		implements CouponColumns, StoreLiteColumns {
	public final static String sDefaultUrl = "storecouponlist";
	public static final String VCOLUMN_STORE_ID = "sid";
	public static final String VCOLUMN_SORT = "sort";

	/**
	 * 3 * 60 * 1000 = 180,000 ms; this is int arithmetic, widened to long on assignment.
	 */
	public static final long DEFAULT_CACHE_EXPIRED_TIME = 3 * 60 * 1000; // 3min

	public StoreCouponModel(Context context,
			SQLiteDatabase sqliteDatabase, AbstractDaoMaster daoMaster) {
		super(context, sqliteDatabase, daoMaster);
	}

	@Override
	protected Class<StoreCoupon> getDAOModelClassName() {
		return StoreCoupon.class;
	}

	@Override
	protected InfoAPIStoreCouponList newAPIInstance(
			Map<String, Object> arguments) {
		return new InfoAPIStoreCouponList(arguments);
	}

	@Override
	protected List<StoreCoupon> getAPIResponse(
			InfoAPIStoreCouponList.InfoAPIStoreCouponListResponse response) {
		// The base class receives the response's list itself, not a copy of it.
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

	/**
	 * A non-static inner class: each instance is tied to its enclosing model, and every
	 * getProviderResponse call creates a new one.
	 */
	public class Response extends ModelResponse {
	}
}
