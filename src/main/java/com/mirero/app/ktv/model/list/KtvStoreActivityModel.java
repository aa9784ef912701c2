/*
 * Configures ListAbstractModel for a store's activity list: KtvStoreActivity entities,
 * InfoAPIKtvStoreActivityList requests built from the params map, and the response's mList
 * returned unchanged. It inherits column names from both ActivityColumns and KtvStoreColumns, and
 * it caches for three minutes.
 */
package com.mirero.app.ktv.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.ktv.model.columns.KtvStoreColumns;
import com.mirero.app.ktv.net.InfoAPIKtvStoreActivityList;
import com.mirero.app.wanhui.dao.KtvStoreActivity;
import com.mirero.app.wanhui.model.columns.ActivityColumns;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class KtvStoreActivityModel
		extends
		ListAbstractModel<KtvStoreActivity, InfoAPIKtvStoreActivityList, InfoAPIKtvStoreActivityList.InfoAPIKtvStoreActivityListResponse>
		implements ActivityColumns, KtvStoreColumns {
	/**
	 * 3 * 60 * 1000 = 180,000 ms, the same lifetime KtvStoreCouponModel uses.
	 */
	public static final long sDefaultCacheExpiredTime = 3 * 60 * 1000;
	public static final String sDefaultUrl = "ktvstoreactivitylist";

	/**
	 * Empty ModelResponse subclass; getProviderResponse creates a new one on each call.
	 */
	public class Response extends ModelResponse {

	}

	public KtvStoreActivityModel(Context context,
			SQLiteDatabase sqLiteDatabase, AbstractDaoMaster abstractDaoMaster) {
		super(context, sqLiteDatabase, abstractDaoMaster);
	}

	@Override
	protected ModelResponse getProviderResponse() {
		return new Response();
	}

	@Override
	protected Class<KtvStoreActivity> getDAOModelClassName() {
		return KtvStoreActivity.class;
	}

	/**
	 * The same "sid" string as KtvStoreCouponModel.VCOLUMN_STORE_ID, and different from the
	 * StoreId column name.
	 */
	public static final String VCOLUMN_STORE_ID = "sid"; 

	@Override
	protected InfoAPIKtvStoreActivityList newAPIInstance(
			Map<String, Object> params) {
		return new InfoAPIKtvStoreActivityList(params);
	}

	@Override
	protected List<KtvStoreActivity> getAPIResponse(
			InfoAPIKtvStoreActivityList.InfoAPIKtvStoreActivityListResponse response) {
		return response.mList;
	}

	@Override
	protected long getCacheExpiredTime() {
		return sDefaultCacheExpiredTime;
	}
}
