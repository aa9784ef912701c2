/*
 * Adapts presale film records to the generic DetailAbstractModel. The name returned as the
 * distinct column is the VCOLUMN_SESSION_ID constant, and the value compared with it is each
 * item's presale id. Inserts zero the hit count before a transactional insert, and updates place
 * the stored row id on the model before a transactional update. An InfoAPIPresaleFilm is created
 * without the request parameters, and the record is read from the response's mPresaleFilm field.
 * The cache hooks report a fifteen-minute lifetime and a limit of 500.
 */
package com.mirero.app.cinema.model.detail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.format.DateUtils;

import com.mirero.app.cinema.dao.PresaleFilm;
import com.mirero.app.cinema.model.columns.PresaleFilmColumns;
import com.mirero.app.cinema.net.InfoAPIPresaleFilm;
import com.mirero.app.cinema.net.InfoAPIPresaleFilm.InfoAPIPresaleFilmResponse;
import com.mirero.sdk.model.DetailAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoMaster;

import java.util.Map;

public class PresaleFilmModel extends DetailAbstractModel<
    PresaleFilm, InfoAPIPresaleFilm, InfoAPIPresaleFilmResponse>
    implements PresaleFilmColumns {

    public static final String sDefaultUrl = "presalefilm";
    /**
     * 15 × 60,000 = 900,000 ms.
     */
    public static final long sDefaultCacheExpiredTime = DateUtils.MINUTE_IN_MILLIS * 15;

    public static final String VCOLUMN_SESSION_ID = "sessionid";

    public PresaleFilmModel(Context context, SQLiteDatabase db, AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
    }

    @Override
    protected String getDistinctColumnName() {
        // Returns the lowercase constant "sessionid" as the column name, while the other detail
        // models return capitalised literals such as "FilmId".
        return VCOLUMN_SESSION_ID;
    }

    @Override
    protected String getModelDistinctValue(PresaleFilm item) {
        // This value is paired with the column name from getDistinctColumnName.
        return item.getPresaleId();
    }

    @Override
    protected void insertModel(AbstractDao<PresaleFilm, Long> dao,
        PresaleFilm item) {
        // The hit count is reset to zero for every newly inserted presale record.
        item.setHitCount(0);
        dao.insertInTx(item);
    }

    @Override
    protected void updateModel(AbstractDao<PresaleFilm, Long> dao,
        PresaleFilm model, long id) {
        // The primary-key update needs the stored id on the model; otherwise greenDAO would not
        // find the existing row.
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
    protected Class<PresaleFilm> getDAOModelClassName() {
        return PresaleFilm.class;
    }

    @Override
    protected InfoAPIPresaleFilm newAPIInstance(
        Map<String, Object> params) {
        // The params argument is ignored, and the API object is built with its no-argument
        // constructor.
        return new InfoAPIPresaleFilm();
    }

    @Override
    protected PresaleFilm getAPIResponse(InfoAPIPresaleFilmResponse response) {
        // Takes the mPresaleFilm field of the response as the single record.
        return response.mPresaleFilm;
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    /**
     * Empty, non-static ModelResponse subclass; a fresh instance is returned by each
     * getProviderResponse call.
     */
    public class Response extends ModelResponse {

    }
}
