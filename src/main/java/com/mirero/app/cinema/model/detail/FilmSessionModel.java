/*
 * Adapts film session records to the generic DetailAbstractModel through its override hooks. Rows
 * are matched by the FilmId column against each session's film id. Both VCOLUMN_FILM_ID and
 * VCOLUMN_CINEMA_ID are declared as lowercase key names, but only the film id serves as the
 * distinct key. Inserts zero the hit count, updates reuse the stored row id, and both go through
 * greenDAO transactional calls. Sessions are fetched with an InfoAPIFilmSession built from the
 * parameter map and read from the response's mFilmSession field.
 */
package com.mirero.app.cinema.model.detail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.format.DateUtils;

import com.mirero.app.cinema.dao.FilmSession;
import com.mirero.app.cinema.model.columns.FilmSessionColumns;
import com.mirero.app.cinema.net.InfoAPIFilmSession;
import com.mirero.app.cinema.net.InfoAPIFilmSession.InfoAPIFilmSessionResponse;
import com.mirero.sdk.model.DetailAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoMaster;

import java.util.Map;

/**
 * 获取影片排期
 */
public class FilmSessionModel extends DetailAbstractModel<
        FilmSession, InfoAPIFilmSession, InfoAPIFilmSessionResponse>
    implements FilmSessionColumns {

    public static final String sDefaultUrl = "filmsession";
    /**
     * 15 × 60,000 = 900,000 ms, the value getCacheExpiredTime reports for sessions.
     */
    public static final long sDefaultCacheExpiredTime = DateUtils.MINUTE_IN_MILLIS * 15;

    public static final String VCOLUMN_FILM_ID = "filmid";
    /**
     * Declared alongside VCOLUMN_FILM_ID, but the distinct-key hooks in this class use only the
     * film id.
     */
    public static final String VCOLUMN_CINEMA_ID = "cinemaid";

    public FilmSessionModel(Context context, SQLiteDatabase db, AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
    }

    @Override
    protected String getDistinctColumnName() {
        // The distinct key is the film id, so two session records with the same film id resolve to
        // the same key regardless of cinema.
        return "FilmId";
    }

    @Override
    protected String getModelDistinctValue(FilmSession item) {
        return item.getFilmId();
    }

    @Override
    protected void insertModel(AbstractDao<FilmSession, Long> dao,
            FilmSession item) {
        // The hit count is forced to zero so a new row never inherits a count from the fetched
        // object.
        item.setHitCount(0);
        dao.insertInTx(item);
    }

    @Override
    protected void updateModel(AbstractDao<FilmSession, Long> dao,
            FilmSession model, long id) {
        // greenDAO's updateInTx finds the row by primary key, so the id must be on the model
        // before the call.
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
    protected Class<FilmSession> getDAOModelClassName() {
        return FilmSession.class;
    }

    @Override
    protected InfoAPIFilmSession newAPIInstance(
            Map<String, Object> params) {
        return new InfoAPIFilmSession(params);
    }

    @Override
    protected FilmSession getAPIResponse(InfoAPIFilmSessionResponse response) {
        // Unlike the detail models, the record is read from mFilmSession rather than mDetail.
        return response.mFilmSession;
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    /**
     * Empty inner ModelResponse subclass; each instance keeps a reference to this model, and a new
     * one is returned on every getProviderResponse call.
     */
    public class Response extends ModelResponse {

    }
}
