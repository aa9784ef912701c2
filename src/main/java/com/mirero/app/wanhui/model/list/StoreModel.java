/*
 * Serves a list of Store records through ListAbstractModel. It supplies the DAO class, an
 * InfoAPIStoreList built from the unchanged argument map, the response's mList as the records, a
 * fresh Response per call and a three-hour cache lifetime. Its shape matches StoreFoodModel,
 * including the public "wpid" key, which no method here reads.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.Store;
import com.mirero.app.wanhui.model.columns.StoreColumns;
import com.mirero.app.wanhui.net.InfoAPIStoreList;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class StoreModel
		extends
		ListAbstractModel<Store, InfoAPIStoreList, InfoAPIStoreList.InfoAPIStoreListResponse>
		implements StoreColumns {

	public final static String sDefaultUrl = "storelist";
	public final static String VCOLUMN_PLAZA_ID = "wpid";
	/**
	 * 3 * 60 * 60 * 1000 = 10,800,000 ms, computed in long because of the cast on 3.
	 */
	public final static long sDefaultCacheExpiredTime = (long) 3 * 60 * 60 * 1000;

	public StoreModel(Context mContext, SQLiteDatabase sqLiteDatabase,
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
	protected Class<Store> getDAOModelClassName() {

		return Store.class;

	}

	@Override
	protected InfoAPIStoreList newAPIInstance(Map<String, Object> arguments) {

		// The caller's map reaches the request exactly as passed.
		return new InfoAPIStoreList(arguments);

	}

	@Override
	protected List<Store> getAPIResponse(
			InfoAPIStoreList.InfoAPIStoreListResponse response) {

		// A null or empty mList is passed on unchanged to the base class.
		return response.mList;

	}

	/**
	 * A non-static inner class, so each instance is tied to the model that built it.
	 */
	public class Response extends ModelResponse {
	}

}
