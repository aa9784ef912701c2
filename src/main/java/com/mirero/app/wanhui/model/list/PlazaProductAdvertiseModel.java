/*
 * Configures a ListAbstractModel that loads PlazaProductAdvertise rows through the
 * InfoAPIPlazaProductAdvertiseList call. The overrides below give the base class the entity class,
 * a fresh Response and a fixed expiry value. They also build the request object with an
 * advertisement type code added, and unwrap the parsed response into its list. The base class
 * decides when each hook runs.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.PlazaProductAdvertise;
import com.mirero.app.wanhui.model.columns.AdvertiseColumns;
import com.mirero.app.wanhui.net.InfoAPIPlazaProductAdvertiseList;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class PlazaProductAdvertiseModel
    extends
    ListAbstractModel<PlazaProductAdvertise, InfoAPIPlazaProductAdvertiseList, InfoAPIPlazaProductAdvertiseList.InfoAPIPlazaProductAdvertiseListResponse>
    implements AdvertiseColumns
{
    public static final String sDefaultUrl = "plazaproductadvertiselist";
    /**
     * 3 * 60 * 1000 gives 180000, which is three minutes when read as milliseconds.
     */
    public static final long sDefaultCacheExpiredTime = 3 * 60 * 1000L;
    
    public static final String VCOLUMN_PLAZA_ID = "wpid";
    
    /**
     * Integer code sent as the "type" request value; 5 here, while the film and lite advertisement
     * models send 1 and 6.
     */
    private static final int VCOLUMN_ADVERTISE_TYPE = 5;
    
    public class Response extends ModelResponse
    {
    }
    
    public PlazaProductAdvertiseModel(Context context, SQLiteDatabase dao, AbstractDaoMaster daoMaster)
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
    protected Class<PlazaProductAdvertise> getDAOModelClassName()
    {
        return PlazaProductAdvertise.class;
    }
    
    @Override
    protected InfoAPIPlazaProductAdvertiseList newAPIInstance(Map<String, Object> kvs)
    {
        // Puts the type code 5, boxed as an Integer, into the caller's own map, replacing any
        // "type" already there; a null map throws here.
        kvs.put("type", VCOLUMN_ADVERTISE_TYPE);
        return new InfoAPIPlazaProductAdvertiseList(kvs);
    }
    
    @Override
    protected List<PlazaProductAdvertise> getAPIResponse(InfoAPIPlazaProductAdvertiseList.InfoAPIPlazaProductAdvertiseListResponse response)
    {
        // Returns the response's own list object, not a copy, or null if mList was never set.
        return response.mList;
    }
    
}
