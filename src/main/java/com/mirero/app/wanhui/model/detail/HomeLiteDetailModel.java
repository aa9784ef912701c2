/*
 * Follows the same flow as HomeDetailModel, but for the lighter HomeLiteDetail entity. An
 * InfoAPIHomeLiteDetail request is built from the request map, and its mHomeLiteDetail field is
 * the value stored. Rows are keyed on PlazaId, taken from the current plaza selection. Inserts
 * zero the hit count, and updates reuse the local id.
 */
package com.mirero.app.wanhui.model.detail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.HomeLiteDetail;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.columns.HomeLiteDetailColumns;
import com.mirero.app.wanhui.net.InfoAPIHomeLiteDetail;
import com.mirero.sdk.model.DetailAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoMaster;

import java.util.Map;

public class HomeLiteDetailModel
        extends
        DetailAbstractModel<HomeLiteDetail, InfoAPIHomeLiteDetail, InfoAPIHomeLiteDetail.InfoAPIHomeLiteDetailResponse>
        implements HomeLiteDetailColumns {

    public static final String sDefaultUrl = "homelitedetail";

    public static final String VCOLUMN_PLAZA_ID = "wpid";

    /**
     * 15 * 60 * 1000L = 900,000 ms, which is fifteen minutes, matching HomeDetailModel.
     */
    public static final long sDefaultCacheExpiredTime = 15 * 60 * 1000L;

    public HomeLiteDetailModel(final Context context,
            final SQLiteDatabase sqLiteDatabase,
            final AbstractDaoMaster dbMaster) {
        super(context, sqLiteDatabase, dbMaster);
    }

    @Override
    protected Class<HomeLiteDetail> getDAOModelClassName() {
        return HomeLiteDetail.class;
    }

    @Override
    protected InfoAPIHomeLiteDetail newAPIInstance(
            final Map<String, Object> requestValues) {
        return new InfoAPIHomeLiteDetail(requestValues);
    }

    @Override
    protected HomeLiteDetail getAPIResponse(
            final InfoAPIHomeLiteDetail.InfoAPIHomeLiteDetailResponse apiResponse) {
        return apiResponse.mHomeLiteDetail;
    }

    @Override
    protected String getDistinctColumnName() {
        return "PlazaId";
    }

    /**
     * The plaza id is read when this runs, so the row is filed under whichever plaza is selected
     * at that moment. A null current plaza throws here.
     */
    @Override
    protected String getModelDistinctValue(final HomeLiteDetail model) {
        // Keyed by the currently selected plaza rather than by the model itself
        return Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId();
    }

    @Override
    protected void insertModel(
            AbstractDao<HomeLiteDetail, Long> homeLiteDetailDao,
            HomeLiteDetail model) {
        // Inserted rows always begin with a hit count of 0.
        model.setHitCount(0);
        homeLiteDetailDao.insertInTx(model);
    }

    @Override
    protected void updateModel(
            AbstractDao<HomeLiteDetail, Long> homeLiteDetailDao,
            final HomeLiteDetail model, final long localId) {
        // greenDAO updates by primary key, so the stored local id is set before updateInTx.
        model.setId(localId);
        homeLiteDetailDao.updateInTx(model);
    }

    @Override
    protected long getCacheMaximumCount() {
        return 500;
    }

    /**
     * Empty subclass whose type identifies responses from this model.
     */
    public class Response extends ModelResponse {
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }
}
