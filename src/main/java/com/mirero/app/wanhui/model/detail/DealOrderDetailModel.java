/*
 * Adapts deal-order details to DetailAbstractModel. It names the DealOrderDetail entity, wraps the
 * request values in a TradeAPIDealOrderDetail call and takes the detail out of that call's
 * response. Cached rows are matched on the OrderId column. New rows are inserted with a zeroed hit
 * count, and known rows are rewritten under their local id.
 */
package com.mirero.app.wanhui.model.detail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.DealOrderDetail;
import com.mirero.app.wanhui.model.columns.OrderInfoColumns;
import com.mirero.app.wanhui.net.TradeAPIDealOrderDetail;
import com.mirero.sdk.model.DetailAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoMaster;

import java.util.Map;

public class DealOrderDetailModel extends
        DetailAbstractModel<DealOrderDetail, TradeAPIDealOrderDetail, TradeAPIDealOrderDetail.TradeAPIDealOrderDetailResponse>
        implements OrderInfoColumns {

    public static final String sDefaultUrl = "dealorder";

    /**
     * 1 * 60 * 1000 = 60,000, which is one minute in milliseconds; getCacheExpiredTime returns it
     * unchanged.
     */
    public static final long sDefaultCacheExpiredTime = 1 * 60 * 1000;

    public static final String VCOLUMN_ORDER_ID = "oid";

    public static final String VCOLUMN_ORDER_STATUS = "status";

    public DealOrderDetailModel(final Context context,
            final SQLiteDatabase sqLiteDatabase, final AbstractDaoMaster dbMaster) {
        super(context, sqLiteDatabase, dbMaster);
    }

    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }

    public class Response extends ModelResponse {
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    @Override
    protected Class<DealOrderDetail> getDAOModelClassName() {
        return DealOrderDetail.class;
    }

    @Override
    protected TradeAPIDealOrderDetail newAPIInstance(
            final Map<String, Object> requestValues) {
        return new TradeAPIDealOrderDetail(requestValues);
    }

    @Override
    protected DealOrderDetail getAPIResponse(
            final TradeAPIDealOrderDetail.TradeAPIDealOrderDetailResponse apiResponse) {
        // Only the mDetail field is kept, and the rest of the response is dropped.
        return apiResponse.mDetail;
    }

    @Override
    protected String getDistinctColumnName() {
        return "OrderId";
    }

    @Override
    protected String getModelDistinctValue(final DealOrderDetail orderModel) {
        // The order id is turned into text with toString, so a null id throws NullPointerException
        // here instead of yielding a key.
        return orderModel.getOrderId().toString();
    }

    @Override
    protected void insertModel(
            AbstractDao<DealOrderDetail, Long> abstractDao,
            final DealOrderDetail orderModel) {
        // Every inserted row starts at a hit count of 0, whatever the server object held.
        orderModel.setHitCount(0);
        abstractDao.insertInTx(orderModel);
    }

    @Override
    protected void updateModel(
            AbstractDao<DealOrderDetail, Long> abstractDao,
            final DealOrderDetail orderModel, final long localId) {
        // greenDAO's updateInTx finds the row by primary key, so the local id must be set first or
        // the cached row is not the one updated.
        orderModel.setId(localId);
        abstractDao.updateInTx(orderModel);
    }

    @Override
    protected long getCacheMaximumCount() {
        return 500;
    }
}
