/*
 * Adapts the home-page detail to DetailAbstractModel. An InfoAPIHomeDetail request is built from
 * the request map, its mHomeDetail becomes the HomeDetail entity, and rows are matched on PlazaId.
 * The key is read from the globally selected plaza rather than from the entity, so a current plaza
 * must exist whenever a key is asked for.
 */
package com.mirero.app.wanhui.model.detail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.HomeDetail;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.columns.HomeDetailColumns;
import com.mirero.app.wanhui.net.InfoAPIHomeDetail;
import com.mirero.sdk.model.DetailAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoMaster;

import java.util.Map;

public class HomeDetailModel extends
        DetailAbstractModel<HomeDetail, InfoAPIHomeDetail,InfoAPIHomeDetail.InfoAPIHomeDetailResponse>
        implements HomeDetailColumns {

    public static final String sDefaultUrl = "homedetail";

    /**
     * 15 * 60 * 1000 = 900,000 ms, which is fifteen minutes.
     */
    public static final long sDefaultCacheExpiredTime = 15 * 60 * 1000;

    public static final String VCOLUMN_PLAZA_ID = "wpid";

    public HomeDetailModel(Context context, SQLiteDatabase sqLiteDatabase, AbstractDaoMaster dbMaster) {
        super(context, sqLiteDatabase, dbMaster);
    }

    @Override
    protected Class<HomeDetail> getDAOModelClassName() {
        return HomeDetail.class;
    }

    @Override
    protected InfoAPIHomeDetail newAPIInstance(Map<String, Object> requestValues) {
        return new InfoAPIHomeDetail(requestValues);
    }

    @Override
    protected HomeDetail getAPIResponse(InfoAPIHomeDetail.InfoAPIHomeDetailResponse apiResponse) {
        return apiResponse.mHomeDetail;
    }

    @Override
    protected String getDistinctColumnName() {
        return "PlazaId";
    }

    /**
     * The model argument is ignored, so any home detail handled while one plaza is selected gets
     * that plaza's key. If getCurrentPlaza() returns null, the chained call throws
     * NullPointerException.
     */
    @Override
    protected String getModelDistinctValue(HomeDetail model) {
        // Keyed by the currently selected plaza rather than by the model itself
        return Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId();
    }

    @Override
    protected void insertModel(
            AbstractDao<HomeDetail, Long> homeDetailDao,
            final HomeDetail model) {
        // Every insert starts the hit count at 0.
        model.setHitCount(0);
        homeDetailDao.insertInTx(model);
    }

    @Override
    protected void updateModel(AbstractDao<HomeDetail, Long> homeDetailDao,
            final HomeDetail model, final long localId) {

        // The local id is copied onto the object so greenDAO's key-based updateInTx replaces the
        // existing row.
        model.setId(localId);
        homeDetailDao.updateInTx(model);
    }

    @Override
    protected long getCacheMaximumCount() {
        return 500;
    }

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
