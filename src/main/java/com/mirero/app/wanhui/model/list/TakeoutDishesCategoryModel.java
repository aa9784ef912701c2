/*
 * Serves a list of TakeoutDishesCategory records through ListAbstractModel. newAPIInstance wraps
 * the unchanged argument map in an InfoAPITakeoutDishesCategoryList, getAPIResponse returns that
 * response's mList, and getCacheExpiredTime reports three minutes. Unlike the store models, it
 * declares no key constants of its own, so every request key comes from the caller's map.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.TakeoutDishesCategory;
import com.mirero.app.wanhui.model.columns.DishesCategoryColumns;
import com.mirero.app.wanhui.net.InfoAPITakeoutDishesCategoryList;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class TakeoutDishesCategoryModel
		extends
		ListAbstractModel<TakeoutDishesCategory, InfoAPITakeoutDishesCategoryList, InfoAPITakeoutDishesCategoryList.InfoAPITakeoutDishesCategoryListResponse>
		implements DishesCategoryColumns {
	public final static String sDefaultUrl = "takeoutdishescategorylist";

	/**
	 * The cast on 3 makes the whole product long: 3 * 60 * 1000 = 180,000 ms.
	 */
	public final static long sDefaultCacheExpiredTime = (long) 3 * 60 * 1000;

	public TakeoutDishesCategoryModel(Context context, SQLiteDatabase sqliteDatabase,
			AbstractDaoMaster daoMaster) {
		super(context, sqliteDatabase, daoMaster);
	}

	@Override
	protected ModelResponse getProviderResponse() {
		return new Response();
	}

	@Override
	protected Class<TakeoutDishesCategory> getDAOModelClassName() {
		return TakeoutDishesCategory.class;
	}

	@Override
	protected InfoAPITakeoutDishesCategoryList newAPIInstance(
			Map<String, Object> arguments) {
		// The map is passed through as is; this model sets no defaults.
		return new InfoAPITakeoutDishesCategoryList(arguments);
	}

	@Override
	protected List<TakeoutDishesCategory> getAPIResponse(
			InfoAPITakeoutDishesCategoryList.InfoAPITakeoutDishesCategoryListResponse response) {
		// Whatever mList holds, including null, becomes the record list without being copied.
		return response.mList;
	}

	@Override
	protected long getCacheExpiredTime() {
		return sDefaultCacheExpiredTime;
	}

	/**
	 * A non-static inner class, so each instance carries a reference to the model that created it.
	 */
	public class Response extends ModelResponse {
	}
}
