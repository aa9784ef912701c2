/*
 * Plugs the general advertise list into the ListAbstractModel base. It names the Advertise entity,
 * wraps the caller's parameter map in an InfoAPIAdvertise request, and returns the list carried by
 * the matching response. Cached data gets a one-hour lifetime (60 * 60 * 1000 = 3,600,000 ms).
 */
package com.mirero.app.cinema.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.cinema.dao.Advertise;
import com.mirero.app.cinema.model.columns.AdvertiseColumns;
import com.mirero.app.cinema.net.InfoAPIAdvertise;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class AdvertiseModel
                extends
                ListAbstractModel<Advertise, InfoAPIAdvertise, InfoAPIAdvertise.InfoAPIAdvertiseResponse>
                implements AdvertiseColumns
{

    public static final long sDefaultCacheExpiredTime = 60 * 60 * 1000;

    public static final String sDefaultUrl = "advertiselist";

    /**
     * Keys a caller can place in the map given to newAPIInstance. That method forwards the map as
     * is and adds nothing itself.
     */
    public static final String VCOLUMN_CITY_ID = "cityid";

    public static final String VCOLUMN_CINEMA_ID = "cinemaid";

    public static final String VCOLUNN_TYPE = "type";

    public AdvertiseModel(Context context, SQLiteDatabase db, AbstractDaoMaster daoMaster) {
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
    protected Class<Advertise> getDAOModelClassName()
    {
        return Advertise.class;
    }

    @Override
    protected InfoAPIAdvertise newAPIInstance(Map<String, Object> paramters)
    {
        // Hands the caller's map straight to the request constructor, with no keys added or
        // removed.
        return new InfoAPIAdvertise(paramters);
    }

    @Override
    protected List<Advertise> getAPIResponse(InfoAPIAdvertise.InfoAPIAdvertiseResponse InfoAPIResponse)
    {
        // Returns the same list object the response holds; fails with NullPointerException if the
        // response is null.
        return InfoAPIResponse.mList;
    }

    /**
     * Empty inner subclass; getProviderResponse returns a new instance of it on every call.
     */
    public class Response extends ModelResponse {

    }

}
