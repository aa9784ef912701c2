/*
 * Connects the surrounding-info list to the ListAbstractModel base. Its hooks give a one-hour
 * cache (3,600,000 ms), the AroundInfo entity class, a request built from the caller's parameter
 * map, and the list read back out of the response.
 */
package com.mirero.app.cinema.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.cinema.dao.AroundInfo;
import com.mirero.app.cinema.model.columns.AroundInfoColumns;
import com.mirero.app.cinema.net.InfoAPIAroundInfoList;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class AroundInfoModel
                extends
                ListAbstractModel<AroundInfo, InfoAPIAroundInfoList, InfoAPIAroundInfoList.InfoAPIAroundInfoListResponse>
                implements AroundInfoColumns
{

    public static final long sDefaultCacheExpiredTime = 60 * 60 * 1000;

    public static final String sDefaultUrl = "aroundinfolist";

    /**
     * City and cinema keys a caller may put into the parameter map. newAPIInstance forwards that
     * map untouched.
     */
    public static final String VCOLUMN_CITY_ID = "cityid";

    public static final String VCOLUMN_CINEMA_ID = "cinemaid";

    public AroundInfoModel(Context context, SQLiteDatabase db, AbstractDaoMaster daoMaster) {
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
    protected Class<AroundInfo> getDAOModelClassName()
    {
        return AroundInfo.class;
    }

    @Override
    protected List<AroundInfo> getAPIResponse(InfoAPIAroundInfoList.InfoAPIAroundInfoListResponse InfoAPIResponse)
    {
        // Returns the response's mList field itself; a null response throws NullPointerException.
        return InfoAPIResponse.mList;
    }

    @Override
    protected InfoAPIAroundInfoList newAPIInstance(Map<String, Object> paramters)
    {
        // Passes the caller's map unchanged to the InfoAPIAroundInfoList constructor.
        return new InfoAPIAroundInfoList(paramters);
    }

    /**
     * Empty inner subclass; a new instance is created for each getProviderResponse call.
     */
    public class Response extends ModelResponse
    {
    }
}
