/*
 * Supplies the city list to the ListAbstractModel base with a thirty-day cache. Unlike its
 * siblings, it builds its request without using any caller parameters.
 */
package com.mirero.app.cinema.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.cinema.dao.City;
import com.mirero.app.cinema.model.columns.CityColumns;
import com.mirero.app.cinema.net.InfoAPICity;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class CityModel
                extends
                ListAbstractModel<City, InfoAPICity, InfoAPICity.InfoAPICityResponse>
                implements CityColumns
{

    /**
     * 60L forces long arithmetic; the thirty-day product of 2,592,000,000 ms would overflow an
     * int.
     */
    public static final long sDefaultCacheExpiredTime = 60L * 60 * 1000 * 24 * 30;

    public static final String sDefaultUrl = "citylist";

    public CityModel(Context context, SQLiteDatabase db, AbstractDaoMaster daoMaster) {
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
    protected Class<City> getDAOModelClassName()
    {
        return City.class;
    }

    @Override
    protected InfoAPICity newAPIInstance(Map<String, Object> paramters)
    {
        // Ignores the parameter map entirely, so keys a caller adds are not passed to this
        // constructor.
        return new InfoAPICity();
    }

    @Override
    protected List<City> getAPIResponse(InfoAPICity.InfoAPICityResponse InfoAPIResponse)
    {
        // Returns the response's own list; a null response throws NullPointerException.
        return InfoAPIResponse.mList;
    }

    public class Response extends ModelResponse
    {
    }
}
