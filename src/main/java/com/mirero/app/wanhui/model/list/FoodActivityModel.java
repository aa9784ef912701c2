/*
 * Configures ListAbstractModel for food activities, with FoodActivity as the DAO class,
 * InfoAPIFoodActivityList as the request, the response's mList as the result and a three-minute
 * cache. Before building the request, newAPIInstance writes two fixed entries into the caller's
 * parameter map: scid as 1 and type as 2.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.FoodActivity;
import com.mirero.app.wanhui.model.columns.ActivityColumns;
import com.mirero.app.wanhui.net.InfoAPIFoodActivityList;
import com.mirero.app.wanhui.net.InfoAPIFoodActivityList.InfoAPIFoodActivityListResponse;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FoodActivityModel
		extends
		ListAbstractModel<FoodActivity, InfoAPIFoodActivityList, InfoAPIFoodActivityList.InfoAPIFoodActivityListResponse>
		implements ActivityColumns {

	public static final String sDefaultUrl = "foodactivitylist";

	/**
	 * Public key name; newAPIInstance does not add this key itself.
	 */
	public static final String VCOLUMN_PLAZA_ID = "wpid";
	
	private static final int VCOLUMN_STORE_CATEGORY = 1;
	
	private static final int VCOLUMN_ACTIVITY_SORT_TYPE = 2;

	/**
	 * 3 minutes, or 180000 milliseconds.
	 */
	public static final long sDefaultCacheExpiredTime = TimeUnit.MINUTES
			.toMillis(3);

	public class Response extends ModelResponse {

	}

	public FoodActivityModel(Context context, SQLiteDatabase db,
			AbstractDaoMaster daoMaster) {
		super(context, db, daoMaster);
	}

	@Override
	protected ModelResponse getProviderResponse() {
		return new Response();
	}

	@Override
	protected Class<FoodActivity> getDAOModelClassName() {
		return FoodActivity.class;
	}

	/** 子类实现此方法，填入 vcolumns、scolumns 等信息后，生成具体的 API 类 */
	@Override
	protected InfoAPIFoodActivityList newAPIInstance(Map<String, Object> params) {
		// Both puts replace any scid or type the caller supplied and change the caller's map in
		// place; the values go in as boxed Integers.
		params.put("scid",
				VCOLUMN_STORE_CATEGORY);
		params.put("type",
				VCOLUMN_ACTIVITY_SORT_TYPE);
		return new InfoAPIFoodActivityList(params);
	}

	@Override
	protected List<FoodActivity> getAPIResponse(
			InfoAPIFoodActivityListResponse response) {
		return response.mList;
	}

	@Override
	protected long getCacheExpiredTime() {
		return sDefaultCacheExpiredTime;
	}

}
