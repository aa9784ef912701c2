/*
 * Caches the consumption list summary fetched through InfoAPIConsumeListSummary, keeping one
 * record for each plaza. The request is built from a parameter map, and the summary is read from
 * the reply's mConsumeListSummary field. Unlike the other detail models, the value that tells
 * records apart comes from the globally selected plaza and not from the summary object. Inserts
 * start the hit count at zero, and updates reuse the row id of the existing record.
 */
package com.mirero.app.wanhui.model.detail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.ConsumeListSummary;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.columns.ConsumeListSummaryColumns;
import com.mirero.app.wanhui.net.InfoAPIConsumeListSummary;
import com.mirero.sdk.model.DetailAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoMaster;

import java.util.Map;

/**
 * 消费记录Model
 *
 */
public class ConsumeListSummaryModel
        extends
        DetailAbstractModel<ConsumeListSummary, InfoAPIConsumeListSummary, InfoAPIConsumeListSummary.InfoAPIConsumeListSummaryResponse>
        implements ConsumeListSummaryColumns {

    /** 广场Id，服务端使用 */
    public static final String VCOLUMN_PLAZA_ID = "wpid";

    /**
     * 1 * 60 * 1 * 1000 gives 60000, returned by getCacheExpiredTime.
     */
    public static final long sDefaultCacheExpiredTime = 1 * 60 * 1L * 1000L;

    /** 消费列表URL地址 */
    public static final String sDefaultUrl = "consumelistsummary";

    /**
     * Instantiates a new consume list summary model.
     *
     * @param context   the context
     * @param db        the db
     * @param daoMaster the dao master
     */
    public ConsumeListSummaryModel(Context context, SQLiteDatabase db,
                                   AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
    }

    @Override
    protected Class<ConsumeListSummary> getDAOModelClassName() {
        return ConsumeListSummary.class;
    }

    @Override
    protected InfoAPIConsumeListSummary newAPIInstance(Map<String, Object> params) {
        return new InfoAPIConsumeListSummary(params);
    }

    @Override
    protected String getDistinctColumnName() {
        // Paired with the plaza id produced by getModelDistinctValue, so the summary cache is
        // split by plaza.
        return "PlazaId";
    }

    /** 以当前广场Id区分缓存记录 */
    @Override
    protected String getModelDistinctValue(ConsumeListSummary newModel) {
        // newModel is ignored, and the key is read from the current plaza in the Global singleton.
        // A current plaza must therefore be set, or the call chain throws a NullPointerException.
        // For example, a summary fetched while plaza "A" is selected and another fetched after
        // switching to "B" end up under two different keys.
        return Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId();
    }

    @Override
    protected void insertModel(AbstractDao<ConsumeListSummary, Long> dao,
                               ConsumeListSummary newModel) {
        // A new summary always starts with a hit count of zero.
        newModel.setHitCount(0);
        dao.insertInTx(newModel);
    }

    @Override
    protected void updateModel(AbstractDao<ConsumeListSummary, Long> dao,
                               ConsumeListSummary newModel, long oldModelId) {
        // Takes over the key of the plaza's existing row so that updateInTx rewrites it.
        newModel.setId(oldModelId);
        dao.updateInTx(newModel);
    }

    @Override
    protected long getCacheMaximumCount() {
        // Caps the summary cache at 500 records.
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

    @Override
    protected ConsumeListSummary getAPIResponse(
            InfoAPIConsumeListSummary.InfoAPIConsumeListSummaryResponse response) {
        return response.mConsumeListSummary;
    }

    /**
     * Empty inner class; getProviderResponse returns a new instance of it on every call.
     */
    public class Response extends ModelResponse {

    }

}
