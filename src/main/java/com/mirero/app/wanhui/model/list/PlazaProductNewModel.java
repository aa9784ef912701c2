/*
 * Configures a ListAbstractModel that loads PlazaProductNew rows through the
 * InfoAPIPlazaProductNewList call. It tags each request with a product type of "3" and reports a
 * fixed expiry value. The parsed response is unwrapped into its list, and the base class decides
 * when each hook runs.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.PlazaProductNew;
import com.mirero.app.wanhui.model.columns.ProductColumns;
import com.mirero.app.wanhui.net.InfoAPIPlazaProductNewList;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class PlazaProductNewModel
    extends
    ListAbstractModel<PlazaProductNew, InfoAPIPlazaProductNewList, InfoAPIPlazaProductNewList.InfoAPIPlazaProductNewListResponse>
    implements ProductColumns
{
    public static final String sDefaultUrl = "plazaproductnewlist";
    /**
     * Integer.toString(3) yields the string "3", so the "type" entry below is text; the hot and
     * promotion models use "1" and "2".
     */
    public static final String VCOLUMN_PRODUCT_TYPE = Integer.toString(3);
    /**
     * 3 * 60 * 1000 gives 180000, which is three minutes when read as milliseconds.
     */
    public static final long sDefaultCacheExpiredTime = 3 * 60 * 1000L;
    
    public class Response extends ModelResponse
    {
    }
    
    public PlazaProductNewModel(Context context, SQLiteDatabase dao, AbstractDaoMaster daoMaster)
    {
        super(context, dao, daoMaster);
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
    protected Class<PlazaProductNew> getDAOModelClassName()
    {
        return PlazaProductNew.class;
    }
    
    @Override
    protected InfoAPIPlazaProductNewList newAPIInstance(Map<String, Object> kvs)
    {
        // Writes into the caller's own map, replacing any existing "type"; a null map throws here.
        kvs.put("type", VCOLUMN_PRODUCT_TYPE);
        return new InfoAPIPlazaProductNewList(kvs);
    }
    
    @Override
    protected List<PlazaProductNew> getAPIResponse(InfoAPIPlazaProductNewList.InfoAPIPlazaProductNewListResponse response)
    {
        // Returns the response's own list object, not a copy, or null if mList was never set.
        return response.mList;
    }
    
}
