/*
 * Serves a list of StoreFoodDeal records through ListAbstractModel. An InfoAPIStoreFoodDealList is
 * made from the caller's argument map unchanged, and its response's mList is returned as the
 * records. A three-minute cache lifetime is reported, and a new Response object is created on each
 * getProviderResponse call. It implements both DealColumns and StoreLiteColumns.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.StoreFoodDeal;
import com.mirero.app.wanhui.model.columns.DealColumns;
import com.mirero.app.wanhui.model.columns.StoreLiteColumns;
import com.mirero.app.wanhui.net.InfoAPIStoreFoodDealList;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class StoreFoodDealModel
		extends
		ListAbstractModel<StoreFoodDeal, InfoAPIStoreFoodDealList, InfoAPIStoreFoodDealList.InfoAPIStoreFoodDealListResponse>
		implements DealColumns,StoreLiteColumns {

	public static final String sDefaultUrl = "storefooddeallist";
	public static final String VCOLUMN_STORE_ID = "sid";

	/**
	 * 3 * 60 * 1000 = 180,000 ms, which is three minutes.
	 */
	public static final long sDefaultCacheExpiredTime = 3 * 60 * 1000;

	public StoreFoodDealModel(Context mContext, SQLiteDatabase sqLiteDatabase,
			AbstractDaoMaster daoMaster) {
		super(mContext, sqLiteDatabase, daoMaster);
	}

	@Override
	protected long getCacheExpiredTime() {
		return sDefaultCacheExpiredTime;
	}

	@Override
	protected ModelResponse getProviderResponse() {
		return new Response();
	}

	@Override
	protected Class<StoreFoodDeal> getDAOModelClassName() {
		return StoreFoodDeal.class;
	}

	@Override
	protected InfoAPIStoreFoodDealList newAPIInstance(
			Map<String, Object> arguments) {
		// No keys are added; the request sees exactly the map the caller passed.
		return new InfoAPIStoreFoodDealList(arguments);
	}

	@Override
	protected List<StoreFoodDeal> getAPIResponse(
			InfoAPIStoreFoodDealList.InfoAPIStoreFoodDealListResponse response) {
		// mList is returned as is, with no null check or copy.
		return response.mList;
	}

	/**
	 * A non-static inner class: each instance holds a reference to its enclosing model.
	 */
	public class Response extends ModelResponse {
	}
}
