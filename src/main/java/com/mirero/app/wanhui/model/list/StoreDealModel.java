/*
 * Serves a list of StoreDeal records through ListAbstractModel. It fills in that class's hooks: a
 * three-minute cache lifetime, a fresh Response object, the DAO class, an InfoAPIStoreDealList
 * built from the argument map, and the response's mList as the records. Unlike the other store
 * list models here, it implements only DealColumns and not StoreLiteColumns.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.StoreDeal;
import com.mirero.app.wanhui.model.columns.DealColumns;
import com.mirero.app.wanhui.net.InfoAPIStoreDealList;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class StoreDealModel
		extends
		ListAbstractModel<StoreDeal, InfoAPIStoreDealList, InfoAPIStoreDealList.InfoAPIStoreDealListResponse>
		implements DealColumns {

	public static final String sDefaultUrl = "storedeallist";
	public static final String VCOLUMN_STORE_ID = "sid";

	/**
	 * 3 * 60 * 1000 = 180,000 ms, which is three minutes.
	 */
	public static final long sDefaultCacheExpiredTime = 3 * 60 * 1000;

	public StoreDealModel(Context mContext, SQLiteDatabase sqLiteDatabase,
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
	protected Class<StoreDeal> getDAOModelClassName() {
		return StoreDeal.class;
	}

	@Override
	protected InfoAPIStoreDealList newAPIInstance(
			Map<String, Object> arguments) {
		// The argument map reaches the request unchanged; this class adds no defaults.
		return new InfoAPIStoreDealList(arguments);
	}

	@Override
	protected List<StoreDeal> getAPIResponse(
			InfoAPIStoreDealList.InfoAPIStoreDealListResponse response) {
		// Whatever mList holds, including null, is returned as the record list.
		return response.mList;
	}

	public class Response extends ModelResponse {
	}
}
