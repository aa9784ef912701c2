/*
 * Adapts order detail records to the generic DetailAbstractModel. The data comes from the
 * trade-side TradeAPIOrderDetail rather than an InfoAPI class. Each order is keyed by the OrderId
 * column and getOrderId(). New rows get a zero hit count and are inserted in a transaction, while
 * existing rows are updated after their stored id is placed on the model. The record is taken from
 * the response's mDetail field. The cache hooks report a three-minute lifetime and a limit of 500.
 */
package com.mirero.app.cinema.model.detail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.format.DateUtils;

import com.mirero.app.cinema.dao.OrderDetail;
import com.mirero.app.cinema.model.columns.OrderDetailColumns;
import com.mirero.app.cinema.net.TradeAPIOrderDetail;
import com.mirero.app.cinema.net.TradeAPIOrderDetail.TradeAPIOrderDetailResponse;
import com.mirero.sdk.model.DetailAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoMaster;

import java.util.Map;

public class OrderDetailModel extends DetailAbstractModel<
        OrderDetail, TradeAPIOrderDetail, TradeAPIOrderDetailResponse>
    implements OrderDetailColumns {

    public static final String sDefaultUrl = "orderdetail";
    /**
     * 3 × 60,000 = 180,000 ms, the shortest lifetime among these models (five for film details,
     * fifteen for sessions, one day for cinemas).
     */
    public static final long sDefaultCacheExpiredTime = DateUtils.MINUTE_IN_MILLIS * 3;

    public static final String VCOLUMN_ORDER_ID = "orderid";

    public OrderDetailModel(Context context, SQLiteDatabase db, AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
    }

    @Override
    protected String getDistinctColumnName() {
        // Paired with getModelDistinctValue below; changing one without the other would compare
        // the OrderId column against a different field.
        return "OrderId";
    }

    @Override
    protected String getModelDistinctValue(OrderDetail item) {
        return item.getOrderId();
    }

    @Override
    protected void insertModel(AbstractDao<OrderDetail, Long> dao,
            OrderDetail item) {
        // A newly stored order always starts with a hit count of zero.
        item.setHitCount(0);
        dao.insertInTx(item);
    }

    @Override
    protected void updateModel(AbstractDao<OrderDetail, Long> dao,
            OrderDetail model, long id) {
        // Setting the known row id lets greenDAO's primary-key update overwrite the existing row
        // rather than address another one.
        model.setId(id);
        dao.updateInTx(model);
    }

    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }

    @Override
    protected long getCacheMaximumCount() {
        return 500L;
    }

    @Override
    protected Class<OrderDetail> getDAOModelClassName() {
        return OrderDetail.class;
    }

    @Override
    protected TradeAPIOrderDetail newAPIInstance(
            Map<String, Object> params) {
        // The caller's parameter map goes straight into the trade API object.
        return new TradeAPIOrderDetail(params);
    }

    @Override
    protected OrderDetail getAPIResponse(TradeAPIOrderDetailResponse response) {
        return response.mDetail;
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    /**
     * Empty, non-static ModelResponse subclass; getProviderResponse returns a new instance each
     * time.
     */
    public class Response extends ModelResponse {

    }
}
