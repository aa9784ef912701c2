/*
 * Binds FoodCoupon entities to ListAbstractModel. It names the DAO class, builds
 * InfoAPIFoodCouponList after writing fixed scid and sort values into the parameter map, returns
 * the response's mList and gives out a new Response per call. The three-minute cache lifetime is
 * written as plain arithmetic rather than with TimeUnit.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.FoodCoupon;
import com.mirero.app.wanhui.model.columns.CouponColumns;
import com.mirero.app.wanhui.net.InfoAPIFoodCouponList;
import com.mirero.app.wanhui.net.InfoAPIFoodCouponList.InfoAPIFoodCouponListResponse;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

/** 美食优惠券模块  */
public class FoodCouponModel
		extends
		ListAbstractModel<FoodCoupon, InfoAPIFoodCouponList, InfoAPIFoodCouponList.InfoAPIFoodCouponListResponse>
		implements CouponColumns {

	public static final String VCOLUMN_PLAZA_ID = "wpid";

	public static final String sDefaultUrl = "foodcouponlist";

	/**
	 * 3 * 60 * 1000 is computed in int as 180000, well inside int range, and then widened to long;
	 * it matches the three minutes of the other food models.
	 */
	public static final long DEFAULT_CACHE_EXPIRED_TIME = 3 * 60 * 1000;
	
	private static final int VCOLUMN_SORT = 0;
	
	private static final int VCOLUMN_CATEGORY = 1;

	public class Response extends ModelResponse {

	}

	public FoodCouponModel(Context context, SQLiteDatabase db,
			AbstractDaoMaster daoMaster) {
		super(context, db, daoMaster);
	}

	@Override
	protected Class<FoodCoupon> getDAOModelClassName() {
		return FoodCoupon.class;
	}

	/** 子类实现此方法，填入 vcolumns、scolumns 等信息后，生成具体的 API 类  */
	@Override
	protected InfoAPIFoodCouponList newAPIInstance(Map<String, Object> params) {
		// scid becomes 1 and sort becomes 0, overwriting any caller values in the caller's own
		// map; the order of the two puts does not matter.
		params.put("scid", VCOLUMN_CATEGORY);
		params.put("sort", VCOLUMN_SORT);
		return new InfoAPIFoodCouponList(params);
	}

	@Override
	protected List<FoodCoupon> getAPIResponse(
			InfoAPIFoodCouponListResponse response) {
		return response.mList;
	}

	@Override
	protected ModelResponse getProviderResponse() {
		return new Response();
	}

	@Override
	protected long getCacheExpiredTime() {
		return DEFAULT_CACHE_EXPIRED_TIME;
	}

}
