/*
 * Loads dishes through ListAbstractModel and, unlike the other list models here, also supplies its
 * own cursor. newAPIInstance adds a fixed type to the parameter map before building
 * InfoAPIDishesList, and getAPIResponse returns the response's mList. buildCursor wraps a list of
 * Dishes in DishesListCursor for the given projection. That cursor resolves each requested column
 * through the inherited mProjectionMapping to a fixed index, then reads the matching getter of the
 * row at mCurrPos.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.mirero.app.wanhui.dao.Dishes;
import com.mirero.app.wanhui.model.columns.DishesColumns;
import com.mirero.app.wanhui.net.InfoAPIDishesList;
import com.mirero.app.wanhui.net.InfoAPIDishesList.InfoAPIDishesListResponse;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DishesModel
		extends
		ListAbstractModel<Dishes, InfoAPIDishesList, InfoAPIDishesList.InfoAPIDishesListResponse>
		implements DishesColumns {

	public static final String sDefaultUrl = "disheslist";

	public static final long sDefaultCacheExpiredTime = TimeUnit.MINUTES
			.toMillis(3);

	/**
	 * Holds the String "2", not an Integer, so the type entry this model puts in params is a
	 * string, while the other models put ints.
	 */
	private static final String VCOLUMN_DISHES_TYPE = Integer
			.toString(2);

	public class Response extends ModelResponse {

	}

	public DishesModel(Context context, SQLiteDatabase db,
			AbstractDaoMaster daoMaster) {
		super(context, db, daoMaster);
	}

	@Override
	protected ModelResponse getProviderResponse() {
		return new Response();
	}

	@Override
	protected Class<Dishes> getDAOModelClassName() {
		return Dishes.class;
	}

	/** 子类实现此方法，填入 vcolumns、scolumns 等信息后，生成具体的 API 类 */
	@Override
	protected InfoAPIDishesList newAPIInstance(Map<String, Object> params) {
		// Writes into the caller's map, replacing any type value it already held.
		params.put("type", VCOLUMN_DISHES_TYPE);
		return new InfoAPIDishesList(params);
	}

	@Override
	protected List<Dishes> getAPIResponse(InfoAPIDishesListResponse response) {
		return response.mList;
	}

	@Override
	protected long getCacheExpiredTime() {
		return sDefaultCacheExpiredTime;
	}

	@Override
	protected DishesListCursor buildCursor(List<Dishes> list,
			String[] projection) {
		// Overrides the base cursor factory so that rows are read through DishesListCursor's fixed
		// column table.
		return new DishesListCursor(list, projection);
	}

	private static class DishesListCursor extends
			ListAbstractModel.AbstractListCursor<Dishes> {
		/**
		 * The index constants must line up with the positions in getColumnNameStringArray: 0 is
		 * _ID, 3 is Name and 10 is CreateTime. Adding a column means adding a constant, a case in
		 * realGet and a name at the same position.
		 */
		private static final int COLUMN_ID_INDEX = 0;
		private static final int COLUMN_DISHES_ID_INDEX = COLUMN_ID_INDEX + 1;
		private static final int COLUMN_STORE_ID_INDEX = COLUMN_ID_INDEX + 2;
		private static final int COLUMN_NAME_INDEX = COLUMN_ID_INDEX + 3;
		private static final int COLUMN_SHORT_NAME_INDEX = COLUMN_ID_INDEX + 4;
		private static final int COLUMN_CATEGORY_INDEX = COLUMN_ID_INDEX + 5;
		private static final int COLUMN_PRICE_INDEX = COLUMN_ID_INDEX + 6;
		private static final int COLUMN_DISCOUNT_PRICE_INDEX = COLUMN_ID_INDEX + 7;
		private static final int COLUMN_PHOTO_INDEX = COLUMN_ID_INDEX + 8;
		private static final int COLUMN_DESCRIPTION_INDEX = COLUMN_ID_INDEX + 9;
		private static final int COLUMN_CREATE_TIME_INDEX = COLUMN_ID_INDEX + 10;

		public DishesListCursor(List<Dishes> data, String[] projection) {
			super(data, projection);
		}

		@Override
		protected Object realGet(int column) {

			// The row is taken from mData at mCurrPos, so List.get throws
			// IndexOutOfBoundsException if that position is outside the list.
			Dishes table = mData.get(mCurrPos);
			// mProjectionMapping[column] is treated as a position in the full name array. For
			// example, a mapped value of 6 returns getPrice(), matching "Price" at index 6, and
			// any value outside 0 to 10 reaches the default case and throws
			// IllegalArgumentException.
			switch (mProjectionMapping[column]) {
			case COLUMN_ID_INDEX:
				return table.getId();
			case COLUMN_DISHES_ID_INDEX:
				return table.getDishesId();
			case COLUMN_STORE_ID_INDEX:
				return table.getStoreId();
			case COLUMN_NAME_INDEX:
				return table.getName();
			case COLUMN_SHORT_NAME_INDEX:
				return table.getShortName();
			case COLUMN_CATEGORY_INDEX:
				return table.getCategory();
			case COLUMN_PRICE_INDEX:
				return table.getPrice();
			case COLUMN_DISCOUNT_PRICE_INDEX:
				return table.getDiscountPrice();
			case COLUMN_PHOTO_INDEX:
				return table.getPhoto();
			case COLUMN_DESCRIPTION_INDEX:
				return table.getDescription();
			case COLUMN_CREATE_TIME_INDEX:
				return table.getCreateTime();
			default:
				throw new IllegalArgumentException();
			}
		}

		@Override
		protected String[] getColumnNameStringArray() {
			// The first name is BaseColumns._ID, the id column name that Android cursor adapters
			// look for.
			return new String[] { BaseColumns._ID, "DishesId", "StoreId", "Name",
					"ShortName", "Category", "Price", "DiscountPrice", "Photo",
					"Description", "CreateTime" };
		}
	}
}
