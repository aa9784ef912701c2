/*
 * Serves the takeout dish list as a ListAbstractModel. It builds the InfoAPITakeoutDishesList
 * request with a fixed type parameter, takes the TakeoutDishes rows from the response's mList,
 * caches them for three minutes and exposes them through a private list cursor. The base class
 * calls these overrides, and this class only supplies the request, the row type, the cache
 * lifetime, the response object and the cursor. The cursor turns each column request into a getter
 * call on the current TakeoutDishes, using a fixed column order that its name array and its index
 * constants share.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.TakeoutDishes;
import com.mirero.app.wanhui.model.columns.DishesColumns;
import com.mirero.app.wanhui.net.InfoAPITakeoutDishesList;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class TakeoutDishesModel extends ListAbstractModel<TakeoutDishes,
               InfoAPITakeoutDishesList, InfoAPITakeoutDishesList.InfoAPITakeoutDishesListResponse>
               implements DishesColumns {

    /**
     * Cache lifetime in milliseconds: 3 × 60 × 1000 = 180000, which is three minutes.
     */
    public static final long sDefaultCacheExpiredTime = 3 * 60 * 1000;
    public static final String sDefaultUrl = "takeoutdisheslist";
    
    // 请求参数 type 的取值
    private static final String VCOLUMN_DISHES_TYPE = Integer.toString(1);

    public TakeoutDishesModel(Context context, SQLiteDatabase ddb, AbstractDaoMaster daoMaster) {
        super(context, ddb, daoMaster);

    }

    /**
     * Returns a fresh Response on every call, so no response object is shared between requests.
     */
    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    @Override
    protected Class<TakeoutDishes> getDAOModelClassName() {
        return TakeoutDishes.class;
    }

    /**
     * Puts type into the caller's own map before building the request, so the passed map is
     * changed, and any type value already in it is replaced with "1".
     */
    @Override
    protected InfoAPITakeoutDishesList newAPIInstance(Map<String, Object> params) {
        params.put("type", VCOLUMN_DISHES_TYPE);
        return new InfoAPITakeoutDishesList(params);
    }

    /**
     * The request's list is handed back as is, with no filtering or copying here.
     */
    @Override
    protected List<TakeoutDishes> getAPIResponse(InfoAPITakeoutDishesList.InfoAPITakeoutDishesListResponse response) {
        return response.mList;
    }

    /**
     * Hands the three-minute constant above to the base class as this model's cache lifetime.
     */
    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }

    public class Response extends ModelResponse {
    }

    /**
     * Cursor over an in-memory list of TakeoutDishes, where each column index resolves to one
     * getter on the row at mCurrPos.
     */
    private static class TakeoutDishesListCursor extends AbstractListCursor<TakeoutDishes> {

        public TakeoutDishesListCursor(List<TakeoutDishes> data, String[] projection) {
            super(data, projection);
        }

        /**
         * These indices must equal the positions of the names in getColumnNameStringArray: "Price"
         * sits at position 6 and COLUMN_PRICE_INDEX is 6. Reordering one without the other would
         * return the wrong field under a column name.
         */
        private static final int COLUMN_ID_INDEX = 0;
        private static final int COLUMN_DISHES_ID_INDEX = 1;
        private static final int COLUMN_STORE_ID_INDEX = 2;
        private static final int COLUMN_NAME_INDEX = 3;
        private static final int COLUMN_SHORT_NAME_INDEX = 4;
        private static final int COLUMN_CATEGORY_INDEX = 5;
        private static final int COLUMN_PRICE_INDEX = 6;
        private static final int COLUMN_DISCOUNT_PRICE_INDEX = 7;
        private static final int COLUMN_PHOTO_INDEX = 8;
        private static final int COLUMN_DESCRIPTION_INDEX = 9;
        private static final int COLUMN_CREATE_TIME_INDEX = 10;

        /**
         * Eleven names in the order the index constants assume, covering indices 0 to 10.
         */
        @Override
        protected String[] getColumnNameStringArray() {
            return new String[]{
                    "_id",
                    "DishesId",
                    "StoreId",
                    "Name",
                    "ShortName",
                    "Category",
                    "Price",
                    "DiscountPrice",
                    "Photo",
                    "Description",
                    "CreateTime"
            };
        }

        /**
         * Translates the caller's column through mProjectionMapping to one of the fixed indices,
         * then reads that field from the current row. For example, if the projection maps column 0
         * to index 3, realGet(0) returns getName().
         */
        @Override
        protected Object realGet(int column) {
            Object obj = null;
            // mCurrPos must point at an existing row, or the list lookup throws before any column
            // is read.
            TakeoutDishes takeoutDishes = mData.get(mCurrPos);
            switch (mProjectionMapping[column]) {
                case COLUMN_ID_INDEX:
                    // This column yields the stored row id, so each row reports its own id.
                    obj = takeoutDishes.getId();
                    break;
                case COLUMN_DISHES_ID_INDEX:
                    obj = takeoutDishes.getDishesId();
                    break;
                case COLUMN_STORE_ID_INDEX:
                    obj = takeoutDishes.getStoreId();
                    break;
                case COLUMN_NAME_INDEX:
                    obj = takeoutDishes.getName();
                    break;
                case COLUMN_SHORT_NAME_INDEX:
                    obj = takeoutDishes.getShortName();
                    break;
                case COLUMN_CATEGORY_INDEX:
                    obj = takeoutDishes.getCategory();
                    break;
                case COLUMN_PRICE_INDEX:
                    obj = takeoutDishes.getPrice();
                    break;
                case COLUMN_DISCOUNT_PRICE_INDEX:
                    obj = takeoutDishes.getDiscountPrice();
                    break;
                case COLUMN_PHOTO_INDEX:
                    obj = takeoutDishes.getPhoto();
                    break;
                case COLUMN_DESCRIPTION_INDEX:
                    obj = takeoutDishes.getDescription();
                    break;
                case COLUMN_CREATE_TIME_INDEX:
                    obj = takeoutDishes.getCreateTime();
                    break;
                // A mapped index outside 0 to 10 has no matching field and is rejected with
                // IllegalArgumentException.
                default:
                    throw new IllegalArgumentException();
            }
            return obj;
        }
    }

    /**
     * Passes the full list and the requested projection to the cursor above.
     */
    @Override
    protected TakeoutDishesListCursor buildCursor(List<TakeoutDishes> fullList,
            String[] projection) {
        return new TakeoutDishesListCursor(fullList, projection);
    }
}
