/*
 * Caches a user's coupon ticket detail, fetched through UserAPICouponTicketDetail, and reads
 * fields from both the coupon and the ticket column sets. newAPIInstance wraps the caller's
 * parameter map, and getAPIResponse returns the reply's mDetail. The "TicketId" column, paired
 * with the ticket's id string, identifies each cached record. insertModel zeroes the hit count
 * before a transactional insert, and updateModel overwrites the existing row under the id it is
 * passed. Its expiry constant is far shorter than the one-minute value used by most of the sibling
 * models.
 */
package com.mirero.app.wanhui.model.detail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.CouponTicketDetail;
import com.mirero.app.wanhui.model.columns.CouponColumns;
import com.mirero.app.wanhui.model.columns.CouponTicketDetailColumns;
import com.mirero.app.wanhui.net.UserAPICouponTicketDetail;
import com.mirero.sdk.model.DetailAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoMaster;

import java.util.Map;

/**
 * 用户优惠券详细信息model
 *
 */
public class CouponTicketDetailModel
        extends
        DetailAbstractModel<CouponTicketDetail, UserAPICouponTicketDetail, UserAPICouponTicketDetail.UserAPICouponTicketDetailResponse>
        implements CouponColumns, CouponTicketDetailColumns {

    /** 用户优惠券Id，服务端使用 */
    public static final String VCOLUMN_TICKET_ID = "tid";

    /**
     * Request key for the plaza id, shared in spelling with the other detail models.
     */
    public static final String VCOLUMN_PLAZA_ID = "wpid";

    /**
     * With no factor of 60, this comes to 1 * 1 * 1000 = 1000, a sixtieth of the 60000 used by the
     * deal and activity models.
     */
    public static final long sDefaultCacheExpiredTime = 1 * 1L * 1000L;

    /**
     * Public path segment for ticket details; nothing in this class reads it.
     */
    public static final String sDefaultUrl = "couponticketdetail";


    /**
     * Instantiates a new coupon ticket detail model.
     *
     * @param context   the context
     * @param db        the db
     * @param daoMaster the dao master
     */
    public CouponTicketDetailModel(Context context, SQLiteDatabase db,
                                   AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
    }


    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }


    @Override
    protected Class<CouponTicketDetail> getDAOModelClassName() {
        return CouponTicketDetail.class;
    }

    @Override
    protected UserAPICouponTicketDetail newAPIInstance(
            Map<String, Object> params) {
        return new UserAPICouponTicketDetail(params);
    }

    @Override
    protected CouponTicketDetail getAPIResponse(
            UserAPICouponTicketDetail.UserAPICouponTicketDetailResponse response) {
        return response.mDetail;
    }

    @Override
    protected String getDistinctColumnName() {
        return "TicketId";
    }

    @Override
    protected String getModelDistinctValue(CouponTicketDetail newModel) {
        // Returned unchanged, so it has to match the text stored in the TicketId column for an
        // existing record to be found.
        return newModel.getTicketId();
    }

    @Override
    protected void insertModel(AbstractDao<CouponTicketDetail, Long> dao,
                               CouponTicketDetail newModel) {
        // Resets the hit count so that a freshly cached ticket starts from zero.
        newModel.setHitCount(0);
        dao.insertInTx(newModel);
    }

    @Override
    protected void updateModel(AbstractDao<CouponTicketDetail, Long> dao,
                               CouponTicketDetail newModel, long oldModelId) {
        // Copies the cached row's key onto the new ticket so that updateInTx rewrites that row
        // instead of missing it.
        newModel.setId(oldModelId);
        dao.updateInTx(newModel);
    }

    @Override
    protected long getCacheMaximumCount() {
        // At most 500 ticket details are kept cached.
        return 500L;
    }

    /**
     * Empty non-static inner class; each instance keeps a reference to its model.
     */
    public class Response extends ModelResponse {

    }
}
