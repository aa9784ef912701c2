/*
 * Serves a list of StoreFood records through ListAbstractModel. The argument map goes unchanged
 * into an InfoAPIStoreFoodList, and the response's mList becomes the records. Its cache lifetime
 * is three hours, far longer than the three minutes used by the per-store list models. The public
 * "wpid" key is exposed for callers, but no method here reads it.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.StoreFood;
import com.mirero.app.wanhui.model.columns.StoreFoodColumns;
import com.mirero.app.wanhui.net.InfoAPIStoreFoodList;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class StoreFoodModel
		extends
		ListAbstractModel<StoreFood, InfoAPIStoreFoodList, InfoAPIStoreFoodList.InfoAPIStoreFoodListResponse>
		implements StoreFoodColumns {

	public final static String sDefaultUrl = "storefoodlist";
	public final static String VCOLUMN_PLAZA_ID = "wpid";
	/**
	 * The cast makes the product long from the start: 3 * 60 * 60 * 1000 = 10,800,000 ms, which is
	 * three hours; it would also fit in an int.
	 */
	public final static long sDefaultCacheExpiredTime = (long) 3 * 60 * 60 * 1000;

	public StoreFoodModel(Context mContext, SQLiteDatabase sqLiteDatabase,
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
	protected Class<StoreFood> getDAOModelClassName() {

		return StoreFood.class;

	}

	@Override
	protected InfoAPIStoreFoodList newAPIInstance(Map<String, Object> arguments) {

		// The map is forwarded untouched to the request constructor.
		return new InfoAPIStoreFoodList(arguments);

	}

	@Override
	protected List<StoreFood> getAPIResponse(
			InfoAPIStoreFoodList.InfoAPIStoreFoodListResponse response) {

		// The response's own list is handed back, with no copy or null check.
		return response.mList;

	}

	public class Response extends ModelResponse {
	}

}
