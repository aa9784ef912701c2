/*
 * Hooks food advertisements into ListAbstractModel. FoodAdvertise is the DAO class,
 * InfoAPIFoodAdvertiseList is built from the parameter map after a fixed type of 4 is written into
 * it, the response's mList is returned as the list, and cached data expires after three minutes.
 * getProviderResponse hands out a new empty Response on each call.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.FoodAdvertise;
import com.mirero.app.wanhui.model.columns.AdvertiseColumns;
import com.mirero.app.wanhui.net.InfoAPIFoodAdvertiseList;
import com.mirero.app.wanhui.net.InfoAPIFoodAdvertiseList.InfoAPIFoodAdvertiseListResponse;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FoodAdvertiseModel
		extends
		ListAbstractModel<FoodAdvertise, InfoAPIFoodAdvertiseList, InfoAPIFoodAdvertiseList.InfoAPIFoodAdvertiseListResponse>
		implements AdvertiseColumns {

	public static final String sDefaultUrl = "foodadvertiselist";

	/**
	 * Public key name; unlike type, this class does not write it into params.
	 */
	public static final String VCOLUMN_PLAZA_ID = "wpid";

	private static final int VCOLUMN_ADVERTISE_TYPE = 4;

	/**
	 * TimeUnit turns 3 minutes into 180000 milliseconds.
	 */
	public static final long sDefaultCacheExpiredTime = TimeUnit.MINUTES
			.toMillis(3);

	public class Response extends ModelResponse {

	}

	public FoodAdvertiseModel(Context context, SQLiteDatabase db,
			AbstractDaoMaster daoMaster) {
		super(context, db, daoMaster);
	}

	@Override
	protected ModelResponse getProviderResponse() {
		return new Response();
	}

	@Override
	protected Class<FoodAdvertise> getDAOModelClassName() {
		return FoodAdvertise.class;
	}

	/** 子类实现此方法，填入 vcolumns、scolumns 等信息后，生成具体的 API 类 */
	@Override
	protected InfoAPIFoodAdvertiseList newAPIInstance(
			Map<String, Object> params) {
		// Replaces any type value the caller set, in the caller's own map, with the Integer 4.
		params.put("type",
				VCOLUMN_ADVERTISE_TYPE);
		return new InfoAPIFoodAdvertiseList(params);
	}

	@Override
	protected List<FoodAdvertise> getAPIResponse(
			InfoAPIFoodAdvertiseListResponse response) {
		return response.mList;
	}

	@Override
	protected long getCacheExpiredTime() {
		return sDefaultCacheExpiredTime;
	}

}
