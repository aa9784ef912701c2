/*
 * Caches coupon details fetched through InfoAPICouponDetail, keyed by the "CouponId" column and
 * the coupon's own id. A parameter map becomes the API request, and getAPIResponse returns the
 * reply's mDetail. New records are inserted in a transaction with the hit count reset. Existing
 * ones are rewritten under the row id passed to updateModel. The expiry constant here works out to
 * zero, unlike the one-minute value in most of the sibling models.
 */
package com.mirero.app.wanhui.model.detail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.CouponDetail;
import com.mirero.app.wanhui.model.columns.CouponColumns;
import com.mirero.app.wanhui.model.columns.CouponDetailColumns;
import com.mirero.app.wanhui.net.InfoAPICouponDetail;
import com.mirero.sdk.model.DetailAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoMaster;

import java.util.Map;

/**
 * 优惠券详情Model
 *
 */
public class CouponDetailModel
        extends
        DetailAbstractModel<CouponDetail, InfoAPICouponDetail, InfoAPICouponDetail.InfoAPICouponDetailResponse>
        implements CouponColumns, CouponDetailColumns {

    /** 优惠券Id，服务端使用 */
    public static final String VCOLUMN_COUPON_ID = "cid";

    /**
     * Request key for the plaza id, the same "wpid" key the other detail models use.
     */
    public static final String VCOLUMN_PLAZA_ID = "wpid";

    /**
     * The middle factor is 0L, so 1 * 60 * 0 * 1000 = 0, and this zero is exactly what
     * getCacheExpiredTime returns.
     */
    public static final long DEFAULT_CACHE_EXPIRED_TIME = 1 * 60 * 0L * 1000L;

    public static final String sDefaultUrl = "coupondetail";


    /**
     * Instantiates a new coupon detail model.
     *
     * @param context   the context
     * @param db        the db
     * @param daoMaster the dao master
     */
    public CouponDetailModel(Context context, SQLiteDatabase db,
                             AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
    }


    @Override
    protected Class<CouponDetail> getDAOModelClassName() {
        return CouponDetail.class;
    }

    @Override
    protected InfoAPICouponDetail newAPIInstance(Map<String, Object> params) {
        return new InfoAPICouponDetail(params);
    }

    @Override
    protected CouponDetail getAPIResponse(
            InfoAPICouponDetail.InfoAPICouponDetailResponse response) {
        return response.mDetail;
    }

    @Override
    protected String getDistinctColumnName() {
        return "CouponId";
    }

    @Override
    protected String getModelDistinctValue(CouponDetail newModel) {
        // getCouponId returns an object that is turned into text; it must not be null, because
        // calling toString on null throws a NullPointerException.
        return newModel.getCouponId().toString();
    }

    @Override
    protected void insertModel(AbstractDao<CouponDetail, Long> dao,
                               CouponDetail newModel) {
        // A newly stored coupon starts its hit count at zero.
        newModel.setHitCount(0);
        dao.insertInTx(newModel);
    }

    @Override
    protected void updateModel(AbstractDao<CouponDetail, Long> dao,
                               CouponDetail newModel, long oldModelId) {
        // The cached row's id is copied onto the new object so that the update addresses that row.
        newModel.setId(oldModelId);
        // Plain update writes without the insertInTx-style transaction wrapper used for inserts
        // here.
        dao.update(newModel);
    }

    @Override
    protected long getCacheMaximumCount() {
        return 500L;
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
     * Empty non-static inner class, created fresh by getProviderResponse.
     */
    public class Response extends ModelResponse {

    }

}
