/*
 * Loads StorePoiPoint records through the InfoAPIFloorPOI call and passes the request map through
 * unchanged. It reports a one-day expiry value to the base class. The public "wpid" and "floor"
 * strings are key names, not values.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.StorePoiPoint;
import com.mirero.app.wanhui.model.columns.PoiPointColumns;
import com.mirero.app.wanhui.net.InfoAPIFloorPOI;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class PoiPointModel
    extends
    ListAbstractModel<StorePoiPoint, InfoAPIFloorPOI, InfoAPIFloorPOI.InfoAPIFloorPOIResponse>
    implements PoiPointColumns
{
    
    public static final String sDefaultUrl = "getfloorpoi";
    
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000, one day in milliseconds; the lowercase l suffix makes the
     * product a long.
     */
    public static final long DEFAULT_CACHE_EXPIRED_TIME = 24 * 60 * 60 * 1000l;
    
    public static final String VCOLUMN_PLAZA_ID = "wpid";
    
    public static final String VCOLUMN_FLOOR = "floor";
    
    public class Response extends ModelResponse
    {
    }
    
    public PoiPointModel(Context context, SQLiteDatabase dao, AbstractDaoMaster daoMaster)
    {
        
        super(context, dao, daoMaster);
    }
    
    @Override
    protected Class<StorePoiPoint> getDAOModelClassName()
    {
        return StorePoiPoint.class;
    }
    
    @Override
    protected InfoAPIFloorPOI newAPIInstance(Map<String, Object> kvs)
    {
        // Nothing is added to kvs here, so every request parameter must come from the caller.
        return new InfoAPIFloorPOI(kvs);
    }
    
    @Override
    protected List<StorePoiPoint> getAPIResponse(InfoAPIFloorPOI.InfoAPIFloorPOIResponse response)
    {
        // Returns the response's own list object, not a copy, or null if mList was never set.
        return response.mList;
    }
    
    @Override
    protected ModelResponse getProviderResponse()
    {
        return new Response();
    }
    
    @Override
    protected long getCacheExpiredTime()
    {
        return DEFAULT_CACHE_EXPIRED_TIME;
    }
    
}
