/*
 * Configures a ListAbstractModel that loads PlazaFilmAdvertise rows through the
 * InfoAPIPlazaFilmAdvertiseList call. The overrides below give the base class the entity class, a
 * fresh Response and a fixed expiry value. They also build the request object with an
 * advertisement type code added, and unwrap the parsed response into its list. The base class
 * decides when each hook runs.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.PlazaFilmAdvertise;
import com.mirero.app.wanhui.model.columns.AdvertiseColumns;
import com.mirero.app.wanhui.net.InfoAPIPlazaFilmAdvertiseList;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class PlazaFilmAdvertiseModel
    extends
    ListAbstractModel<PlazaFilmAdvertise, InfoAPIPlazaFilmAdvertiseList, InfoAPIPlazaFilmAdvertiseList.InfoAPIPlazaFilmAdvertiseListResponse>
    implements AdvertiseColumns
{
    public static final String sDefaultUrl = "plazafilmadvertiselist";
    /**
     * 3 * 60 * 1000 gives 180000, which is three minutes when read as milliseconds.
     */
    public static final long sDefaultCacheExpiredTime = 3 * 60 * 1000L;
    
    public static final String VCOLUMN_CINEMA_ID = "cinemaid";
    
    /**
     * Integer code sent as the "type" request value; it differs per advertisement model (1 here, 5
     * and 6 in the sibling models).
     */
    private static final int VCOLUMN_ADVERTISE_TYPE = 1;
    
    public class Response extends ModelResponse
    {
    }
    
    public PlazaFilmAdvertiseModel(Context context, SQLiteDatabase dao, AbstractDaoMaster daoMaster)
    {
        super(context, dao, daoMaster);
    }
    
    @Override
    protected ModelResponse getProviderResponse()
    {
        return new Response();
    }
    
    @Override
    protected long getCacheExpiredTime()
    {
        return sDefaultCacheExpiredTime;
    }
    
    @Override
    protected Class<PlazaFilmAdvertise> getDAOModelClassName()
    {
        return PlazaFilmAdvertise.class;
    }
    
    @Override
    protected InfoAPIPlazaFilmAdvertiseList newAPIInstance(Map<String, Object> kvs)
    {
        // Puts the type code 1, boxed as an Integer, into the caller's own map, replacing any
        // "type" already there; a null map throws here.
        kvs.put("type", VCOLUMN_ADVERTISE_TYPE);
        return new InfoAPIPlazaFilmAdvertiseList(kvs);
    }
    
    @Override
    protected List<PlazaFilmAdvertise> getAPIResponse(InfoAPIPlazaFilmAdvertiseList.InfoAPIPlazaFilmAdvertiseListResponse response)
    {
        // Returns the response's own list object, not a copy, or null if mList was never set.
        return response.mList;
    }
    
}
