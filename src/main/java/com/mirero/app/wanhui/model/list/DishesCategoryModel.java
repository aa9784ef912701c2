/*
 * Connects dish categories to ListAbstractModel. DishesCategory is the DAO class,
 * InfoAPIDishesCategoryList is built from the parameter map without extra keys, the response's
 * mList is the result list, and the cache lasts three minutes. Each hook is stateless, and
 * getProviderResponse returns a new Response object on every call.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.DishesCategory;
import com.mirero.app.wanhui.model.columns.DishesCategoryColumns;
import com.mirero.app.wanhui.net.InfoAPIDishesCategoryList;
import com.mirero.app.wanhui.net.InfoAPIDishesCategoryList.InfoAPIDishesCategoryListResponse;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DishesCategoryModel
		extends
		ListAbstractModel<DishesCategory, InfoAPIDishesCategoryList, InfoAPIDishesCategoryList.InfoAPIDishesCategoryListResponse>
		implements DishesCategoryColumns {

	public static final String sDefaultUrl = "dishescategorylist";

	/**
	 * Three minutes converts to 180000 milliseconds.
	 */
	public static final long sDefaultCacheExpiredTime = TimeUnit.MINUTES
			.toMillis(3);

	/**
	 * Empty subclass of ModelResponse; because it is a non-static inner class, each instance keeps
	 * a reference to the model that created it.
	 */
	public class Response extends ModelResponse {

	}

	public DishesCategoryModel(Context context, SQLiteDatabase db,
			AbstractDaoMaster daoMaster) {
		super(context, db, daoMaster);
	}

	@Override
	protected ModelResponse getProviderResponse() {
		return new Response();
	}

	@Override
	protected Class<DishesCategory> getDAOModelClassName() {
		return DishesCategory.class;
	}

	/** 子类实现此方法，填入 vcolumns、scolumns 等信息后，生成具体的 API 类 */
	@Override
	protected InfoAPIDishesCategoryList newAPIInstance(
			Map<String, Object> params) {
		return new InfoAPIDishesCategoryList(params);
	}

	@Override
	protected List<DishesCategory> getAPIResponse(
			InfoAPIDishesCategoryListResponse response) {
		// Returns the response's list field directly, so a null mList is passed straight back.
		return response.mList;
	}

	@Override
	protected long getCacheExpiredTime() {
		return sDefaultCacheExpiredTime;
	}

}
