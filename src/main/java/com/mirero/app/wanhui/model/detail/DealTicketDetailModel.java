/*
 * Adapts deal-ticket details to DetailAbstractModel in the same shape as the other detail models
 * here. A UserAPIDealTicketDetail request is built from the request map, and its mDetail becomes
 * the DealTicketDetail entity. Rows are matched on TicketId. Inserts reset the hit count to 0, and
 * updates reuse the stored local id.
 */
package com.mirero.app.wanhui.model.detail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.DealTicketDetail;
import com.mirero.app.wanhui.model.columns.DealColumns;
import com.mirero.app.wanhui.model.columns.DealTicketDetailColumns;
import com.mirero.app.wanhui.net.UserAPIDealTicketDetail;
import com.mirero.sdk.model.DetailAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoMaster;

import java.util.Map;

public class DealTicketDetailModel
        extends
        DetailAbstractModel<DealTicketDetail, UserAPIDealTicketDetail, UserAPIDealTicketDetail.UserAPIDealTicketDetailResponse>
        implements DealColumns,DealTicketDetailColumns {

    public static final String sDefaultUrl = "userdealdetail";

    /**
     * 1 * 1000 = 1,000 ms, which is one second; the other detail models here range from one minute
     * to seven days.
     */
    public static final long sDefaultCacheExpiredTime = 1 * 1000;

    public static final String VCOLUMN_TICKET_ID = "tid";

    public DealTicketDetailModel(Context context,
                                 SQLiteDatabase sqLiteDatabase, AbstractDaoMaster dbMaster) {
        super(context, sqLiteDatabase, dbMaster);
    }

    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }

    /**
     * Empty subclass whose type alone marks a response as coming from this model.
     */
    public class Response extends ModelResponse {
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    @Override
    protected Class<DealTicketDetail> getDAOModelClassName() {
        return DealTicketDetail.class;
    }

    @Override
    protected UserAPIDealTicketDetail newAPIInstance(Map<String, Object> requestValues) {
        return new UserAPIDealTicketDetail(requestValues);
    }

    @Override
    protected DealTicketDetail getAPIResponse(UserAPIDealTicketDetail.UserAPIDealTicketDetailResponse apiResponse) {
        return apiResponse.mDetail;
    }

    @Override
    protected String getDistinctColumnName() {
        return "TicketId";
    }

    @Override
    protected String getModelDistinctValue(DealTicketDetail dealTicketDetailModel) {
        // The ticket id is already a String and is returned as is, so a null id passes through as
        // a null key rather than failing.
        return dealTicketDetailModel.getTicketId();
    }

    @Override
    protected void insertModel(AbstractDao<DealTicketDetail, Long> abstractDao,
                               DealTicketDetail dealTicketDetailModel) {
        dealTicketDetailModel.setHitCount(0);

        abstractDao.insertInTx(dealTicketDetailModel);
    }

    @Override
    protected void updateModel(AbstractDao<DealTicketDetail, Long> abstractDao,
                               DealTicketDetail dealTicketDetailModel,
                               long localId) {
        // Setting the local id before updateInTx points greenDAO's key-based update at the
        // existing row.
        dealTicketDetailModel.setId(localId);
        
        abstractDao.updateInTx(dealTicketDetailModel);
    }

    @Override
    protected long getCacheMaximumCount() {
        // 500, the same figure every detail model in this package returns.
        return 500;
    }
}
