/*
 * Configures the generic list model for plaza coupons and supplies its own cursor that exposes
 * coupon entities as rows. Requests are built from the caller's parameters unchanged, and the
 * entity list is read from the parsed response. buildCursor wraps a coupon list and the requested
 * projection in PlazaCouponListCursor. For each column read, that cursor translates the requested
 * column through the projection mapping to a fixed position, then calls the matching PlazaCoupon
 * getter on the current row. For this to work, the column name array and the index constants must
 * stay in the same order.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.mirero.app.wanhui.dao.PlazaCoupon;
import com.mirero.app.wanhui.model.columns.CouponColumns;
import com.mirero.app.wanhui.net.InfoAPIPlazaCouponList;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class PlazaCouponModel extends
        ListAbstractModel<PlazaCoupon, InfoAPIPlazaCouponList, InfoAPIPlazaCouponList.InfoAPIPlazaCouponListResponse>
        implements CouponColumns {

    public static final String sDefaultUrl = "plazacouponlist";

    public static final long DEFAULT_CACHE_EXPIRED_TIME = 3 * 60 * 1000;

    public static final String VCOLUMN_PLAZA_ID = "wpid";

    /**
     * Public names for the scid and sort keys; newAPIInstance here adds neither, so they reach a
     * request only if a caller puts them in the map.
     */
    public static final String VCOLUMN_CATEGORY = "scid";

    public static final String VCOLUMN_SORT = "sort";

    public class Response extends ModelResponse {
        // XXX unused response data
    }

    public PlazaCouponModel(Context context, SQLiteDatabase sqLiteDb,
            AbstractDaoMaster abstractDaoMaster) {
        super(context, sqLiteDb, abstractDaoMaster);
    }

    // Implements

    @Override
    protected Class<PlazaCoupon> getDAOModelClassName() {
        return PlazaCoupon.class;
    }

    @Override
    protected InfoAPIPlazaCouponList newAPIInstance(
            Map<String, Object> params) {
        // Unlike most list models in this package, nothing fixed is added; the map goes through
        // unchanged.
        return new InfoAPIPlazaCouponList(params);
    }

    @Override
    protected List<PlazaCoupon> getAPIResponse(
            InfoAPIPlazaCouponList.InfoAPIPlazaCouponListResponse response) {
        return response.mList;
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    @Override
    protected long getCacheExpiredTime() {
        // 3 * 60 * 1000 = 180000.
        return DEFAULT_CACHE_EXPIRED_TIME;
    }

    // Cursor
    @Override
    protected PlazaCouponListCursor buildCursor(
            List<PlazaCoupon> couponList, String[] projectionMap) {
        // Each call makes a new cursor over the given list and hands the projection to the base
        // cursor constructor.
        return new PlazaCouponListCursor(couponList, projectionMap);
    }

    @SuppressWarnings("deprecation")
    private static class PlazaCouponListCursor extends
            AbstractListCursor<PlazaCoupon> {

        /**
         * Each constant must equal the position of its name in getColumnNameStringArray; for
         * example, 5 is Picture, which realGet reads with getPicture.
         */
        private static final int COLUMN_ID_INDEX = 0;

        private static final int COLUMN_COUPON_ID_INDEX = 1;

        private static final int COLUMN_BUSINESS_ID_INDEX = 2;

        private static final int COLUMN_NAME_INDEX = 3;

        private static final int COLUMN_SHORT_NAME_INDEX = 4;

        private static final int COLUMN_PHOTO_INDEX = 5;

        private static final int COLUMN_TYPE_INDEX = 6;

        private static final int COLUMN_IS_CONSUME_INDEX = 7;

        private static final int COLUMN_PAY_TYPE_INDEX = 8;

        private static final int COLUMN_START_TIME_INDEX = 9;

        private static final int COLUMN_END_TIME_INDEX = 10;

        private static final int COLUMN_STORE_CATEGORY_ID_INDEX = 11;

        private static final int COLUMN_SUMMARY_INDEX = 12;

        private static final int COLUMN_PRICE_INDEX = 13;

        private static final int COLUMN_COUPON_COUNT_INDEX = 14;

        private static final int COLUMN_POINT_INDEX = 15;

        private static final int COLUMN_CREATE_TIME_INDEX = 16;

        public PlazaCouponListCursor(List<PlazaCoupon> dataList,
                String[] projectionMap) {
            super(dataList, projectionMap);
        }

        @Override
        protected String[] getColumnNameStringArray() {
            // A new array is built on each call. Position n is the column that constant n selects
            // in realGet. Adding a column therefore means appending a name here, adding a constant
            // with the next index (17) and adding a matching case in realGet.
            String[] sColumnNameStrings = new String[] {
                    "_id",
                    "CouponId",
                    "BusinessId",
                    "Name",
                    "ShortName",
                    "Picture",
                    "Type",
                    "IsConsume",
                    "PayType",
                    "StartTime",
                    "EndTime",
                    "StoreCategoryId",
                    "Summary",
                    "Price",
                    "CouponCount",
                    "Point",
                    "CreateTime" };
            return sColumnNameStrings;
        }

        @Override
        protected Object realGet(int columnIndex) {
            Object ret = null;
            // mData and mCurrPos come from the base cursor, so this is the coupon at the cursor's
            // current row.
            PlazaCoupon webEntity = mData.get(mCurrPos);
            // The cursor's column index is translated through mProjectionMapping to a position in
            // the full column array. For example, if mProjectionMapping[1] is 3, realGet(1)
            // returns getName() of the current coupon.
            switch (mProjectionMapping[columnIndex]) {
                case COLUMN_ID_INDEX:
                    ret = webEntity.getId();
                    break;
                case COLUMN_COUPON_ID_INDEX:
                    ret = webEntity.getCouponId();
                    break;
                case COLUMN_BUSINESS_ID_INDEX:
                    ret = webEntity.getBusinessId();
                    break;
                case COLUMN_NAME_INDEX:
                    ret = webEntity.getName();
                    break;
                case COLUMN_SHORT_NAME_INDEX:
                    ret = webEntity.getShortName();
                    break;
                case COLUMN_PHOTO_INDEX:
                    ret = webEntity.getPicture();
                    break;
                case COLUMN_TYPE_INDEX:
                    ret = webEntity.getType();
                    break;
                case COLUMN_IS_CONSUME_INDEX:
                    ret = webEntity.getIsConsume();
                    break;
                case COLUMN_PAY_TYPE_INDEX:
                    ret = webEntity.getPayType();
                    break;
                case COLUMN_START_TIME_INDEX:
                    ret = webEntity.getStartTime();
                    break;
                case COLUMN_END_TIME_INDEX:
                    ret = webEntity.getEndTime();
                    break;
                case COLUMN_STORE_CATEGORY_ID_INDEX:
                    ret = webEntity.getStoreCategoryId();
                    break;
                case COLUMN_SUMMARY_INDEX:
                    ret = webEntity.getSummary();
                    break;
                case COLUMN_PRICE_INDEX:
                    ret = webEntity.getPrice();
                    break;
                case COLUMN_COUPON_COUNT_INDEX:
                    ret = webEntity.getCouponCount();
                    break;
                case COLUMN_POINT_INDEX:
                    ret = webEntity.getPoint();
                    break;
                case COLUMN_CREATE_TIME_INDEX:
                    ret = webEntity.getCreateTime();
                    break;
                // A mapped position outside 0 to 16 has no getter and fails here instead of
                // returning null.
                default:
                    throw new IllegalArgumentException();
            }
            // Whatever the getter produced is returned as an Object, including null when the
            // getter gives null.
            return ret;
        }
    }
}
