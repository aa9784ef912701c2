/*
 * Serves a list of StoreFoodActivity records through ListAbstractModel. An
 * InfoAPIStoreFoodActivityList is built from the caller's argument map without changes, its
 * response's mList is returned as the records, and a three-minute cache lifetime is reported. The
 * class has the same shape as StoreActivityModel, but its record, request and endpoint types are
 * separate, so changing one leaves the other untouched.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.StoreFoodActivity;
import com.mirero.app.wanhui.model.columns.ActivityColumns;
import com.mirero.app.wanhui.model.columns.StoreLiteColumns;
import com.mirero.app.wanhui.net.InfoAPIStoreFoodActivityList;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class StoreFoodActivityModel
		extends
		ListAbstractModel<StoreFoodActivity, InfoAPIStoreFoodActivityList, InfoAPIStoreFoodActivityList.InfoAPIStoreFoodActivityListResponse>
		implements ActivityColumns, StoreLiteColumns {
	public final static String sDefaultUrl = "storefoodactivitylist";

	/**
	 * The long cast is applied to 3 first, so 3 * 60 * 1000 = 180,000 ms is computed in long
	 * arithmetic.
	 */
	public final static long sDefaultCacheExpiredTime = (long) 3 * 60 * 1000;

	public static final String VCOLUMN_STORE_ID = "sid";

	public StoreFoodActivityModel(Context context, SQLiteDatabase sqliteDatabase,
			AbstractDaoMaster daoMaster) {
		super(context, sqliteDatabase, daoMaster);
	}

	@Override
	protected ModelResponse getProviderResponse() {
		return new Response();
	}

	@Override
	protected Class<StoreFoodActivity> getDAOModelClassName() {
		return StoreFoodActivity.class;
	}

	@Override
	protected InfoAPIStoreFoodActivityList newAPIInstance(
			Map<String, Object> arguments) {
		// The map goes through unchanged; no sort or other default is added here.
		return new InfoAPIStoreFoodActivityList(arguments);
	}

	@Override
	protected List<StoreFoodActivity> getAPIResponse(
			InfoAPIStoreFoodActivityList.InfoAPIStoreFoodActivityListResponse response) {
		// The returned list is the response's own mList, so it is not copied.
		return response.mList;
	}

	@Override
	protected long getCacheExpiredTime() {
		return sDefaultCacheExpiredTime;
	}

	/**
	 * A non-static inner class, so each instance keeps a reference to the model that built it.
	 */
	public class Response extends ModelResponse {
	}
}
