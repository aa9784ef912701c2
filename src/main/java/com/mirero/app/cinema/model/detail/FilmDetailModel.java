/*
 * Adapts film detail records to the generic DetailAbstractModel and takes its column names from
 * both FilmColumns and FilmDetailColumns. Records are identified by the FilmId column and each
 * item's film id. The insert hook zeroes the hit count before a transactional insert, and the
 * update hook puts the stored row id on the model before a transactional update. Fetching goes
 * through InfoAPIFilmDetail, which receives the caller's parameter map, and the record is read
 * from the response's mDetail field. The cache hooks report a five-minute lifetime and a limit of
 * 500.
 */
package com.mirero.app.cinema.model.detail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.format.DateUtils;

import com.mirero.app.cinema.dao.FilmDetail;
import com.mirero.app.cinema.model.columns.FilmColumns;
import com.mirero.app.cinema.model.columns.FilmDetailColumns;
import com.mirero.app.cinema.net.InfoAPIFilmDetail;
import com.mirero.app.cinema.net.InfoAPIFilmDetail.InfoAPIFilmDetailResponse;
import com.mirero.sdk.model.DetailAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoMaster;

import java.util.Map;

public class FilmDetailModel extends DetailAbstractModel<
        FilmDetail, InfoAPIFilmDetail, InfoAPIFilmDetailResponse>
    implements FilmColumns, FilmDetailColumns {

    public static final String sDefaultUrl = "filmdetail";
    /**
     * 5 × DateUtils.MINUTE_IN_MILLIS = 5 × 60,000 = 300,000 ms, much shorter than the one-day
     * value used for cinema details.
     */
    public static final long sDefaultCacheExpiredTime = DateUtils.MINUTE_IN_MILLIS * 5;

    public static final String VCOLUMN_FILM_ID = "filmid";

    public FilmDetailModel(Context context, SQLiteDatabase db, AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
    }

    @Override
    protected String getDistinctColumnName() {
        // Must match the field returned by getModelDistinctValue: the FilmId column and
        // getFilmId().
        return "FilmId";
    }

    @Override
    protected String getModelDistinctValue(FilmDetail item) {
        return item.getFilmId();
    }

    @Override
    protected void insertModel(AbstractDao<FilmDetail, Long> dao,
            FilmDetail item) {
        // New rows begin with a hit count of zero, overriding anything set on the fetched item.
        item.setHitCount(0);
        dao.insertInTx(item);
    }

    @Override
    protected void updateModel(AbstractDao<FilmDetail, Long> dao,
            FilmDetail model, long id) {
        // The row id is set before updateInTx because greenDAO locates the row to change by
        // primary key.
        model.setId(id);
        dao.updateInTx(model);
    }

    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }

    @Override
    protected long getCacheMaximumCount() {
        // The maximum count is fixed at 500 entries, independent of the expiry time.
        return 500L;
    }

    @Override
    protected Class<FilmDetail> getDAOModelClassName() {
        return FilmDetail.class;
    }

    @Override
    protected InfoAPIFilmDetail newAPIInstance(
            Map<String, Object> params) {
        // The whole parameter map is handed to the API object, so whatever keys the caller
        // supplies decide the request.
        return new InfoAPIFilmDetail(params);
    }

    @Override
    protected FilmDetail getAPIResponse(InfoAPIFilmDetailResponse response) {
        return response.mDetail;
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    /**
     * Empty, non-static ModelResponse subclass; getProviderResponse builds a fresh instance on
     * each call.
     */
    public class Response extends ModelResponse {

    }
}
