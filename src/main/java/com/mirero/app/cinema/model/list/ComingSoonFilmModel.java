/*
 * Binds the coming-soon film list to the ListAbstractModel base with a thirty-minute cache. It
 * wraps the caller's parameters in an InfoAPIComingSoonFilm request and returns the response's
 * list of ComingSoonFilm entities. The class takes column constants from both the film and
 * coming-soon column interfaces.
 */
package com.mirero.app.cinema.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.cinema.dao.ComingSoonFilm;
import com.mirero.app.cinema.model.columns.ComingSoonFilmColumns;
import com.mirero.app.cinema.model.columns.FilmColumns;
import com.mirero.app.cinema.net.InfoAPIComingSoonFilm;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class ComingSoonFilmModel
                extends
                ListAbstractModel<ComingSoonFilm, InfoAPIComingSoonFilm, InfoAPIComingSoonFilm.InfoAPIComingSoonFilmResponse>
                implements FilmColumns, ComingSoonFilmColumns
{

    /**
     * Thirty minutes in milliseconds: 30 * 60 * 1000 = 1,800,000.
     */
    public static final long sDefaultCacheExpiredTime = 30 * 60 * 1000;

    public static final String sDefaultUrl = "comingsoonfilmlist";

    public static final String VCOLUMN_CITY_ID = "cityid";

    /**
     * City and cinema keys for the caller's parameter map, which newAPIInstance forwards
     * unchanged.
     */
    public static final String VCOLUMN_CINEMA_ID = "cinemaid";

    public ComingSoonFilmModel(Context context, SQLiteDatabase db, AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
    }

    @Override
    protected long getCacheExpiredTime()
    {
        return sDefaultCacheExpiredTime;
    }

    @Override
    protected ModelResponse getProviderResponse()
    {
        return new Response();
    }

    @Override
    protected Class<ComingSoonFilm> getDAOModelClassName()
    {
        return ComingSoonFilm.class;
    }

    @Override
    protected InfoAPIComingSoonFilm newAPIInstance(Map<String, Object> paramters)
    {
        return new InfoAPIComingSoonFilm(paramters);
    }

    @Override
    protected List<ComingSoonFilm> getAPIResponse(InfoAPIComingSoonFilm.InfoAPIComingSoonFilmResponse InfoAPIResponse)
    {
        // Returns the response's mList reference; a null response throws NullPointerException.
        return InfoAPIResponse.mList;
    }

    /**
     * Empty inner subclass; getProviderResponse makes a new one on every call.
     */
    public class Response extends ModelResponse
    {
    }
}
