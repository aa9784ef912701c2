/*
 * Adapts ListAbstractModel to the hot film list by answering its hooks: each request builds an
 * InfoAPIHotFilm from its parameters, the film list comes from that API's response, and the other
 * overrides give the HotFilm entity, a thirty-minute cache lifetime and a fresh Response. Film and
 * hot-film column constants are both inherited through the implemented interfaces.
 */
package com.mirero.app.cinema.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.cinema.dao.HotFilm;
import com.mirero.app.cinema.model.columns.FilmColumns;
import com.mirero.app.cinema.model.columns.HotFilmColumns;
import com.mirero.app.cinema.net.InfoAPIHotFilm;
import com.mirero.app.cinema.net.InfoAPIHotFilm.InfoAPIHotFilmResponse;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class HotFilmModel extends ListAbstractModel<HotFilm, InfoAPIHotFilm, InfoAPIHotFilm.InfoAPIHotFilmResponse> implements FilmColumns, HotFilmColumns {
    /**
     * 30 * 60 * 1000 = 1,800,000, half an hour in milliseconds.
     */
    public static final long sDefaultCacheExpiredTime = 30*60*1000;
    public static final String sDefaultUrl = "hotfilmlist";
    public static final String VCOLUMN_CITY_ID = "cityid";
    public static final String VCOLUMN_CINEMA_ID = "cinemaid";

    public HotFilmModel(final Context context, final SQLiteDatabase db, final AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
    }

    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }

    @Override
    protected List<HotFilm> getAPIResponse(final InfoAPIHotFilmResponse response) {
        // The response's mList is handed back by reference, and no null check is made.
        return response.mList;
    }

    @Override
    protected InfoAPIHotFilm newAPIInstance(final Map<String, Object> params) {
        // A new API object is made for every call, with the params passed through as given.
        return new InfoAPIHotFilm(params);
    }

    @Override
    protected Class<HotFilm> getDAOModelClassName() {
        return HotFilm.class;
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    public class Response extends ModelResponse {
    }
}
