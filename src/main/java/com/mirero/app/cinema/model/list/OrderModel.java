/*
 * Adapts ListAbstractModel to the user's ticket orders and also replaces the cursor that presents
 * them. The hook overrides give the UserAPIOrder built from request parameters, the list read from
 * its response, the UserOrder entity class, a ten-minute cache lifetime and a fresh Response.
 * buildCursor wraps each order list in MyFilmTicketListCursor, whose fixed column-name array and
 * index constants let realGet turn a projected column into a call to the matching UserOrder getter
 * on the current row.
 */
package com.mirero.app.cinema.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.cinema.dao.UserOrder;
import com.mirero.app.cinema.model.columns.UserOrderColumns;
import com.mirero.app.cinema.net.UserAPIOrder;
import com.mirero.app.cinema.net.UserAPIOrder.UserAPIOrderResponse;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class OrderModel extends ListAbstractModel<UserOrder, UserAPIOrder, UserAPIOrderResponse> implements UserOrderColumns {
    /**
     * 10 * 60 * 1000 = 600,000, ten minutes in milliseconds.
     */
    public static final long sDefaultCacheExpiredTime = 10*60*1000;
    public static final String sDefaultUrl = "orderlist";

    public OrderModel(final Context context, final SQLiteDatabase db, final AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
    }

    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }

    @Override
    protected List<UserOrder> getAPIResponse(final UserAPIOrderResponse response) {
        return response.mList;
    }

    @Override 
    protected UserAPIOrder newAPIInstance(final Map<String, Object> params) {
        return new UserAPIOrder(params);
    }

    @Override
    protected Class<UserOrder> getDAOModelClassName() {
        return UserOrder.class;
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    @Override
    protected AbstractListCursor<UserOrder> buildCursor(List<UserOrder> data, String[] projection) {
        return new MyFilmTicketListCursor(data, projection);
    }

    public class Response extends ModelResponse {
    }    

    /**
     * Presents an in-memory List<UserOrder> as a cursor. Each COLUMN_*_INDEX constant equals the
     * position of a name in getColumnNameStringArray, running 0 to 21 over the 22 names, and
     * realGet switches on those constants. Adding a column means adding its name, an index
     * constant equal to its position and a case in realGet, all kept in step.
     */
    private static class MyFilmTicketListCursor extends AbstractListCursor<UserOrder> {
        private static final int COLUMN_ID_INDEX = 0;
        public static final int COLUMN_ORDER_ID_INDEX = 1;
        public static final int COLUMN_SN_ID_INDEX = 2;
        public static final int COLUMN_POS_BOOKING_ID_INDEX = 3;
        public static final int COLUMN_TEMP_POS_BOOKING_ID_INDEX = 4;
        public static final int COLUMN_SHOW_ID_INDEX = 5;
        public static final int COLUMN_FILM_ID_INDEX = 6;
        public static final int COLUMN_FILM_NAME_INDEX = 7;
        public static final int COLUMN_FILM_MAIN_POSTER_INDEX = 8;
        public static final int COLUMN_FILM_START_TIME_INDEX = 9;
        public static final int COLUMN_USER_ID_INDEX = 10;
        public static final int COLUMN_MOBILE_INDEX = 11;
        public static final int COLUMN_ORDER_CREATE_TIME_INDEX = 12;
        public static final int COLUMN_TOTAL_PRICE_INDEX = 13;
        public static final int COLUMN_PICKUP_TICKET_CODE_INDEX = 14;
        public static final int COLUMN_IS_PICKED_UP_INDEX = 15;
        public static final int COLUMN_PAY_STATE_INDEX = 16;
        public static final int COLUMN_ORDER_STATE_INDEX = 17;
        public static final int COLUMN_ORDER_SRC_INDEX = 18;
        public static final int COLUMN_LOCKTIME_INDEX = 19;
        public static final int COLUMN_ORDER_STATE_STRING_INDEX = 20;
        private static final int COLUMN_CREATE_TIME_INDEX = 21;
        public MyFilmTicketListCursor(List<UserOrder> data, String[] projection) {
            super(data, projection);
        }
        
        @Override
        protected String[] getColumnNameStringArray() {
            // Order is the contract with the constants above: position 0 is "_id" and position 21
            // is "CreateTime". Moving a name without changing its constant makes realGet return a
            // different field under that name. A new array is built on each call.
            return new String[] {"_id", "OrderId", "SNId",
                    "POSBookingId", "TempPOSBookingId",
                    "ShowId", "FilmId", "FilmName", "FilmMainPoster",
                    "FilmStartTime", "UId", "Mobile",
                    "OrderCreateTime", "TotalPrice", "PickupTicketCode",
                    "IsPickedup", "PayState", "OrderState", "OrderSrc",
                    "LockTime", "OrderStateString", "CreateTime"};
        }

        @Override
        protected Object realGet(int columnIndex) {
            Object result = null;
            // The row is fetched before the switch, so an mCurrPos outside mData makes List.get
            // throw even for an unmapped column. A columnIndex past the end of mProjectionMapping
            // throws ArrayIndexOutOfBoundsException.
            UserOrder model = mData.get(mCurrPos);
            switch(mProjectionMapping[columnIndex]) {
            case COLUMN_ID_INDEX:
                result = model.getId();
                break;
            case COLUMN_ORDER_ID_INDEX:
                result = model.getOrderId();
                break;
            case COLUMN_SN_ID_INDEX:
                result = model.getSNId();
                break;
            case COLUMN_POS_BOOKING_ID_INDEX:
                result = model.getPOSBookingId();
                break;
            case COLUMN_TEMP_POS_BOOKING_ID_INDEX:
                result = model.getTempPOSBookingId();
                break;
            case COLUMN_SHOW_ID_INDEX:
                result = model.getShowId();
                break;
            case COLUMN_FILM_ID_INDEX:
                result = model.getFilmId();
                break;
            case COLUMN_FILM_NAME_INDEX:
                result = model.getFilmName();
                break;
            case COLUMN_FILM_MAIN_POSTER_INDEX:
                result = model.getFilmMainPoster();
                break;
            case COLUMN_FILM_START_TIME_INDEX:
                result = model.getFilmStartTime();
                break;
            case COLUMN_USER_ID_INDEX:
                result = model.getUId();
                break;
            case COLUMN_MOBILE_INDEX:
                result = model.getMobile();
                break;
            case COLUMN_ORDER_CREATE_TIME_INDEX:
                result = model.getCreateTime();
                break;
            case COLUMN_TOTAL_PRICE_INDEX:
                result = model.getTotalPrice();
                break;
            case COLUMN_PICKUP_TICKET_CODE_INDEX:
                result = model.getPickupTicketCode();
                break;
            case COLUMN_IS_PICKED_UP_INDEX:
                result = model.getIsPickedup();
                break;
            case COLUMN_PAY_STATE_INDEX:
                result = model.getPayState();
                break;
            case COLUMN_ORDER_STATE_INDEX:
                result = model.getOrderState();
                break;
            case COLUMN_ORDER_SRC_INDEX:
                result = model.getOrderSrc();
                break;
            case COLUMN_LOCKTIME_INDEX:
                result = model.getLockTime();
                break;
            case COLUMN_ORDER_STATE_STRING_INDEX:
                result = model.getOrderStateString();
                break;
            case COLUMN_CREATE_TIME_INDEX:
                result = model.getCreateTime();
                break;
            // A mapped index outside 0 to 21 leaves result null, so realGet returns null instead
            // of throwing.
            default:
                break;
            }
            return result;
        }
    }
}
