/*
 * Adapts cinema detail records to the generic DetailAbstractModel by overriding its hooks. Records
 * are matched on the CinemaId column using each item's cinema id. New records are inserted with a
 * zero hit count, and known ones are rewritten under their stored row id. Data is fetched through
 * an InfoAPICinemaDetail built from the request parameters, and the detail object is taken from
 * its response. The cache hooks report a one-day lifetime and a limit of 500.
 */
package com.mirero.app.cinema.model.detail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.format.DateUtils;

import com.mirero.app.cinema.dao.CinemaDetail;
import com.mirero.app.cinema.model.columns.CinemaDetailColumns;
import com.mirero.app.cinema.net.InfoAPICinemaDetail;
import com.mirero.app.cinema.net.InfoAPICinemaDetail.InfoAPICinemaDetailResponse;
import com.mirero.sdk.model.DetailAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoMaster;

import java.util.Map;

public class CinemaDetailModel extends DetailAbstractModel<
        CinemaDetail, InfoAPICinemaDetail, InfoAPICinemaDetailResponse>
    implements CinemaDetailColumns {

    public static final String sDefaultUrl = "cinemadetail";
    /**
     * DateUtils.DAY_IN_MILLIS is 24 × 60 × 60 × 1000 = 86,400,000 ms, and getCacheExpiredTime
     * returns it unchanged.
     */
    public static final long sDefaultCacheExpiredTime = DateUtils.DAY_IN_MILLIS;

    public static final String VCOLUMN_CINEMA_ID = "cinemaid";

    public CinemaDetailModel(Context context, SQLiteDatabase db, AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
    }

    @Override
    protected String getDistinctColumnName() {
        // Pairs with getModelDistinctValue, so both must name the same field: the CinemaId column
        // and getCinemaId().
        return "CinemaId";
    }

    @Override
    protected String getModelDistinctValue(CinemaDetail item) {
        return item.getCinemaId();
    }

    @Override
    protected void insertModel(AbstractDao<CinemaDetail, Long> dao,
            CinemaDetail item) {
        // Resets the hit count so every freshly inserted record starts at zero, whatever value the
        // fetched item carried.
        item.setHitCount(0);
        dao.insertInTx(item);
    }

    @Override
    protected void updateModel(AbstractDao<CinemaDetail, Long> dao,
            CinemaDetail model, long id) {
        // greenDAO updates by primary key, so the existing row id is copied onto the model first;
        // without it the update would not address the stored row.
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
    protected Class<CinemaDetail> getDAOModelClassName() {
        return CinemaDetail.class;
    }

    @Override
    protected InfoAPICinemaDetail newAPIInstance(
            Map<String, Object> params) {
        return new InfoAPICinemaDetail(params);
    }

    @Override
    protected CinemaDetail getAPIResponse(InfoAPICinemaDetailResponse response) {
        // Only the mDetail field of the response is kept; any other response content is dropped
        // here.
        return response.mDetail;
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    /**
     * Empty inner subclass of ModelResponse. Because it is non-static, each instance holds a
     * reference to the enclosing model, and getProviderResponse creates a new one on every call.
     */
    public class Response extends ModelResponse {

    }
}
