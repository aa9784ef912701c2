/*
 * Caches group-buy deal details fetched through InfoAPIDealDetail by supplying the hooks declared
 * in DetailAbstractModel. A parameter map becomes the request, and getAPIResponse takes the
 * DealDetail from the reply's mDetail. The "DealId" column and the deal's own id string together
 * tell cached records apart. Inserts zero the hit count, and updates overwrite the row whose id is
 * passed in, both through greenDAO's transactional calls.
 */
package com.mirero.app.wanhui.model.detail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.DealDetail;
import com.mirero.app.wanhui.model.columns.DealColumns;
import com.mirero.app.wanhui.model.columns.DealDetailColumns;
import com.mirero.app.wanhui.net.InfoAPIDealDetail;
import com.mirero.sdk.model.DetailAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoMaster;

import java.util.Map;

/**
 * 团购券详情Model
 *
 */
public class DealDetailModel
        extends
        DetailAbstractModel<DealDetail, InfoAPIDealDetail, InfoAPIDealDetail.InfoAPIDealDetailResponse>
        implements DealColumns, DealDetailColumns {

    /** 团购券Id 服务端使用 **/
    public static final String VCOLUMN_DEAL_ID = "did";

    /**
     * Request key for the plaza id, sent with the deal id key above.
     */
    public static final String VCOLUMN_PLAZA_ID = "wpid";

    /**
     * Works out to 1 * 60 * 1 * 1000 = 60000, returned by getCacheExpiredTime.
     */
    public static final long sDefaultCacheExpiredTime = 1 * 60 * 1L * 1000L;

    /**
     * Public path segment for deal details; this class itself never reads it.
     */
    public static final String sDefaultUrl = "dealdetail";

    /**
     * Instantiates a new deal detail model.
     *
     * @param context   the context
     * @param db        the db
     * @param daoMaster the dao master
     */
    public DealDetailModel(Context context, SQLiteDatabase db,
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
    protected Class<DealDetail> getDAOModelClassName() {
        return DealDetail.class;
    }

    @Override
    protected InfoAPIDealDetail newAPIInstance(Map<String, Object> params) {
        return new InfoAPIDealDetail(params);
    }

    @Override
    protected DealDetail getAPIResponse(
            InfoAPIDealDetail.InfoAPIDealDetailResponse response) {
        return response.mDetail;
    }

    @Override
    protected String getDistinctColumnName() {
        return "DealId";
    }

    @Override
    protected String getModelDistinctValue(DealDetail newModel) {
        // The id string is used as is and must equal the value in the DealId column for a cached
        // deal to match.
        return newModel.getDealId();
    }

    @Override
    protected void insertModel(AbstractDao<DealDetail, Long> dao,
                               DealDetail newModel) {
        // A new deal always enters the cache with a zero hit count.
        newModel.setHitCount(0);
        dao.insertInTx(newModel);
    }

    @Override
    protected void updateModel(AbstractDao<DealDetail, Long> dao,
                               DealDetail newModel, long oldModelId) {
        // The incoming deal takes the existing row's key so that updateInTx overwrites that row.
        newModel.setId(oldModelId);
        dao.updateInTx(newModel);
    }

    @Override
    protected long getCacheMaximumCount() {
        // Caps the cached deal details at 500.
        return 500L;
    }

    /**
     * Empty inner class returned fresh by getProviderResponse.
     */
    public class Response extends ModelResponse {

    }
}
