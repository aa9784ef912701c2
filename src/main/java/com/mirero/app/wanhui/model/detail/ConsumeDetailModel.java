/*
 * Caches one consumption record's detail, fetched through InfoAPIConsumeDetail, by supplying the
 * hooks declared in DetailAbstractModel. A parameter map becomes the API request, and
 * getAPIResponse lifts the ConsumeDetail from the reply's mConsumeDetail field. The "ConsumeId"
 * column is paired with the record's consume id to tell cached records apart. New records go in
 * with a zeroed hit count, and existing ones are rewritten in place under the row id passed to
 * updateModel.
 */
package com.mirero.app.wanhui.model.detail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.ConsumeDetail;
import com.mirero.app.wanhui.model.columns.ConsumeColumns;
import com.mirero.app.wanhui.model.columns.ConsumeDetailColumns;
import com.mirero.app.wanhui.net.InfoAPIConsumeDetail;
import com.mirero.sdk.model.DetailAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoMaster;

import java.util.Map;

/**
 * 消费记录详情Model
 *
 */
public class ConsumeDetailModel
        extends
        DetailAbstractModel<ConsumeDetail, InfoAPIConsumeDetail, InfoAPIConsumeDetail.InfoAPIConsumeDetailResponse>
        implements ConsumeColumns, ConsumeDetailColumns {

    /** 消费流水号ID Id，服务端使用 */
    public static final String VCOLUMN_CONSUME_ID = "cid";

    /**
     * Request key for the plaza id; the same "wpid" string is used by the other detail models in
     * this package.
     */
    public static final String VCOLUMN_PLAZA_ID = "wpid";

    /**
     * Evaluates to 1 * 60 * 1 * 1000 = 60000, the value getCacheExpiredTime returns.
     */
    public static final long sDefaultCacheExpiredTime = 1 * 60 * 1L * 1000L;

    /**
     * Public path segment for the consumption detail resource; this class does not read it.
     */
    public static final String sDefaultUrl = "consumedetail";


    /**
     * Instantiates a new consume detail model.
     *
     * @param context   the context
     * @param db        the db
     * @param daoMaster the dao master
     */
    public ConsumeDetailModel(Context context, SQLiteDatabase db,
                              AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
    }

    @Override
    protected Class<ConsumeDetail> getDAOModelClassName() {
        return ConsumeDetail.class;
    }

    @Override
    protected InfoAPIConsumeDetail newAPIInstance(Map<String, Object> params) {
        return new InfoAPIConsumeDetail(params);
    }

    @Override
    protected String getDistinctColumnName() {
        return "ConsumeId";
    }

    @Override
    protected String getModelDistinctValue(ConsumeDetail newModel) {
        // Returned as is, so it must hold the same text that is stored in the ConsumeId column for
        // a cached match to line up.
        return newModel.getConsumeId();
    }

    @Override
    protected void insertModel(AbstractDao<ConsumeDetail, Long> dao,
                               ConsumeDetail newModel) {
        // Resets the counter before the first write, so a new record never starts with a hit count
        // taken from the server.
        newModel.setHitCount(0);
        dao.insertInTx(newModel);
    }

    @Override
    protected void updateModel(AbstractDao<ConsumeDetail, Long> dao,
                               ConsumeDetail newModel, long oldModelId) {
        // The server object is given the cached row's key so that the transactional update
        // overwrites that row.
        newModel.setId(oldModelId);
        dao.updateInTx(newModel);
    }

    @Override
    protected long getCacheMaximumCount() {
        // Fixed cap of 500 on the number of cached consumption details.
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
    protected ConsumeDetail getAPIResponse(
            InfoAPIConsumeDetail.InfoAPIConsumeDetailResponse response) {
        return response.mConsumeDetail;
    }


    /**
     * Empty inner class used only as the object type that getProviderResponse hands back.
     */
    public class Response extends ModelResponse {

    }

}
