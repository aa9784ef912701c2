/*
 * Serves a list of SearchPoiPoint records by filling in the hooks of ListAbstractModel.
 * newAPIInstance builds an InfoAPISearchPOI from an argument map, getAPIResponse takes mList out
 * of its response, and getCacheExpiredTime gives a one-hour lifetime. buildCursor wraps a list of
 * records in the nested SearchPoiPointListCursor. That cursor reads each column from the current
 * record through mProjectionMapping, whose values must agree with the eight index constants and
 * with the order of getColumnNameStringArray.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.SearchPoiPoint;
import com.mirero.app.wanhui.model.columns.SearchPoiPointColumns;
import com.mirero.app.wanhui.net.InfoAPISearchPOI;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class SearchPoiPointModel
		extends
		ListAbstractModel<SearchPoiPoint, InfoAPISearchPOI, InfoAPISearchPOI.InfoAPISearchPOIResponse>
		implements SearchPoiPointColumns {

	public static final String VCOLUMN_KEWORD = "keyword";
	public static final String VCOLUMN_PLAZA_ID = "wpid";

	public static final String sDefaultUrl = "searchpoi";

	/**
	 * 60 * 60 * 1000 = 3,600,000 ms, which is one hour; the product fits in an int before
	 * widening, so it does not overflow.
	 */
	public static final long DEFAULT_CACHE_EXPIRED_TIME = 60 * 60 * 1000;

	public SearchPoiPointModel(Context context, SQLiteDatabase sqLiteDatabase,
			AbstractDaoMaster daoMaster) {
		super(context, sqLiteDatabase, daoMaster);
	}

	@Override
	protected Class<SearchPoiPoint> getDAOModelClassName() {
		return SearchPoiPoint.class;
	}

	@Override
	protected InfoAPISearchPOI newAPIInstance(Map<String, Object> map) {
		return new InfoAPISearchPOI(map);
	}

	@Override
	protected List<SearchPoiPoint> getAPIResponse(
			InfoAPISearchPOI.InfoAPISearchPOIResponse response) {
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

	/**
	 * Passes the records and the requested column names straight through, so the cursor holds the
	 * caller's list rather than a copy.
	 */
	@Override
	protected SearchPoiPointListCursor buildCursor(List<SearchPoiPoint> data,
			String[] columns) {
		SearchPoiPointListCursor cursor = new SearchPoiPointListCursor(data,
				columns);
		return cursor;
	}

	/**
	 * Cursor over an in-memory list of SearchPoiPoint; the index constants below are positions in
	 * the fixed column-name array, not positions in a caller's projection.
	 */
	private static class SearchPoiPointListCursor extends
			AbstractListCursor<SearchPoiPoint> {
		private static final int COLUMN_ID_INDEX = 0;
		private static final int COLUMN_POI_TYPE_INDEX = 1;
		private static final int COLUMN_POI_NAME_INDEX = 2;
		private static final int COLUMN_POI_ID_INDEX = 3;
		private static final int COLUMN_XPOS_INDEX = 4;
		private static final int COLUMN_YPOS_INDEX = 5;
		private static final int COLUMN_FLOOR_INDEX = 6;
		private static final int COLUMN_CREATE_TIME_INDEX = 7;

		public SearchPoiPointListCursor(List<SearchPoiPoint> data,
				String[] columns) {
			super(data, columns);
		}

		@Override
		protected Object realGet(int columnIndex) {
			// mCurrPos picks the row, so this runs only while the cursor sits on a valid position;
			// otherwise List.get throws IndexOutOfBoundsException.
			SearchPoiPoint searchPoiPoint = mData.get(mCurrPos);
			Object value = null;

			// Turns the caller's column index into one of the fixed positions 0 to 7; for example,
			// a mapped value of 2 selects getPoiName().
			int col = mProjectionMapping[columnIndex];
			switch (col) {
			case COLUMN_ID_INDEX:
				value = searchPoiPoint.getId();
				break;
			case COLUMN_POI_TYPE_INDEX:
				value = searchPoiPoint.getPoiType();
				break;
			case COLUMN_POI_NAME_INDEX:
				value = searchPoiPoint.getPoiName();
				break;
			case COLUMN_POI_ID_INDEX:
				value = searchPoiPoint.getPoiId();
				break;
			case COLUMN_XPOS_INDEX:
				value = searchPoiPoint.getXPos();
				break;
			case COLUMN_YPOS_INDEX:
				value = searchPoiPoint.getYPos();
				break;
			case COLUMN_FLOOR_INDEX:
				value = searchPoiPoint.getFloor();
				break;
			case COLUMN_CREATE_TIME_INDEX:
				value = searchPoiPoint.getCreateTime();
				break;
			// Any mapped value outside 0 to 7 ends here with an exception rather than returning
			// null.
			default:
				throw new IllegalArgumentException();

			}

			return value;
		}

		@Override
		protected String[] getColumnNameStringArray() {
			// The order must match the index constants: "_id" is 0, "PoiName" is 2 and
			// "CreateTime" is 7, so reordering either side silently swaps the column values.
			return new String[] { "_id", "PoiType", "PoiName", "PoiId", "XPos", "YPos",
					"Floor", "CreateTime" };
		}

	}

	public class Response extends ModelResponse {
	}
}
