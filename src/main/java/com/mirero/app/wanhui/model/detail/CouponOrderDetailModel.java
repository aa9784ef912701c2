/*
 * Caches coupon order details fetched through TradeAPICouponOrderDetail, using the order table's
 * columns. The request is built from a parameter map, and getAPIResponse returns the reply's
 * mDetail. Records are told apart by the "OrderId" column together with the order id turned into
 * text. New orders are inserted with a zeroed hit count, while known ones are overwritten in place
 * under the existing row id. Entries expire after a one-minute constant, and at most 500 are kept.
 */
package com.mirero.app.wanhui.model.detail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.CouponOrderDetail;
import com.mirero.app.wanhui.model.columns.OrderInfoColumns;
import com.mirero.app.wanhui.net.TradeAPICouponOrderDetail;
import com.mirero.sdk.model.DetailAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoMaster;

import java.util.Map;

/**
 * 优惠券订单详情页
 *
 */
public class CouponOrderDetailModel extends
        DetailAbstractModel<CouponOrderDetail, TradeAPICouponOrderDetail, TradeAPICouponOrderDetail.TradeAPICouponOrderDetailResponse>
        implements OrderInfoColumns {

    /** 订单Id 服务端使用 **/
    public static final String VCOLUMN_ORDER_ID = "oid";

    /** 订单状态 **/
    public static final String VCOLUMN_ORDER_STATUS = "status";

    /**
     * Evaluates to 1 * 60 * 1 * 1000 = 60000, which getCacheExpiredTime returns.
     */
    public static final long sDefaultCacheExpiredTime = 1 * 60 * 1L * 1000L;

    /**
     * Public path segment for coupon orders; this class does not read it.
     */
    public static final String sDefaultUrl = "couponorder";


    /**
     * Instantiates a new coupon order detail model.
     *
     * @param context   the context
     * @param db        the db
     * @param daoMaster the dao master
     */
    public CouponOrderDetailModel(Context context, SQLiteDatabase db,
                                  AbstractDaoMaster daoMaster) {

        super(context, db, daoMaster);
    }


    @Override
    protected Class<CouponOrderDetail> getDAOModelClassName() {
        return CouponOrderDetail.class;
    }

    @Override
    protected TradeAPICouponOrderDetail newAPIInstance(
            Map<String, Object> params) {
        return new TradeAPICouponOrderDetail(params);
    }

    @Override
    protected CouponOrderDetail getAPIResponse(
            TradeAPICouponOrderDetail.TradeAPICouponOrderDetailResponse response) {
        return response.mDetail;
    }

    @Override
    protected String getDistinctColumnName() {
        return "OrderId";
    }

    @Override
    protected String getModelDistinctValue(CouponOrderDetail newModel) {
        // The order id is converted with toString, so it must be non-null; a null id throws a
        // NullPointerException before any lookup.
        return newModel.getOrderId().toString();
    }

    @Override
    protected void insertModel(AbstractDao<CouponOrderDetail, Long> dao,
                               CouponOrderDetail newModel) {
        // New orders always enter the cache with a hit count of zero.
        newModel.setHitCount(0);
        dao.insertInTx(newModel);
    }

    @Override
    protected void updateModel(AbstractDao<CouponOrderDetail, Long> dao,
                               CouponOrderDetail newModel, long oldModelId) {
        // Reusing the cached row's key makes updateInTx overwrite that order row in a single
        // transaction.
        newModel.setId(oldModelId);
        dao.updateInTx(newModel);
    }

    @Override
    protected long getCacheMaximumCount() {
        // Caps the cached coupon orders at 500.
        return 500L;
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }

    /**
     * Empty inner class that gives getProviderResponse its return object.
     */
    public class Response extends ModelResponse {

    }
}
