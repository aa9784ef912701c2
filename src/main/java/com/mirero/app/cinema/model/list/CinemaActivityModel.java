/*
 * Links the cinema activity list to the ListAbstractModel base with a one-hour cache (3,600,000
 * ms). The InfoAPICinemaActivity request is built from the caller's parameters after a fixed
 * activity type is forced into them. The list comes back from the response's mList.
 */
package com.mirero.app.cinema.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.cinema.dao.CinemaActivity;
import com.mirero.app.cinema.model.columns.CinemaActivityColumns;
import com.mirero.app.cinema.net.InfoAPICinemaActivity;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class CinemaActivityModel
                extends
                ListAbstractModel<CinemaActivity, InfoAPICinemaActivity, InfoAPICinemaActivity.InfoAPICinemaActivityResponse>
                implements CinemaActivityColumns
{

    public static final long sDefaultCacheExpiredTime = 60 * 60 * 1000;

    public static final String sDefaultUrl = "activitylist";

    public static final String VCOLUMN_CITY_ID = "cityid";

    public static final String VCOLUMN_CINEMA_ID = "cinemaid";

    /**
     * Fixed type sent with every activity request. newAPIInstance sends it as the string "5", not
     * as an int.
     */
    private static final int VCOLUNN_TYPE_VALUE = 5;

    public CinemaActivityModel(Context context, SQLiteDatabase db, AbstractDaoMaster daoMaster) {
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
    protected Class<CinemaActivity> getDAOModelClassName()
    {
        return CinemaActivity.class;
    }

    @Override
    protected InfoAPICinemaActivity newAPIInstance(Map<String, Object> paramters)
    {
        // Overwrites any "type" the caller supplied and leaves the new value in the caller's map.
        // The map must be non-null and mutable.
        paramters.put("type", String.valueOf(VCOLUNN_TYPE_VALUE));
        return new InfoAPICinemaActivity(paramters);
    }

    @Override
    protected List<CinemaActivity> getAPIResponse(InfoAPICinemaActivity.InfoAPICinemaActivityResponse InfoAPIResponse)
    {
        // Returns the response's own list; a null response throws NullPointerException.
        return InfoAPIResponse.mList;
    }

    /**
     * Empty inner subclass; a fresh instance comes from each getProviderResponse call.
     */
    public class Response extends ModelResponse
    {
    }
}
