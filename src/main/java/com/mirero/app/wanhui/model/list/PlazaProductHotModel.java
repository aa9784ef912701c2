/*
 * Configures a ListAbstractModel that loads PlazaProductHot rows through the
 * InfoAPIPlazaProductHotList call. It tags each request with a product type of "1" and reports a
 * fixed expiry value. The parsed response is unwrapped into its list, and the base class decides
 * when each hook runs.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.PlazaProductHot;
import com.mirero.app.wanhui.model.columns.ProductColumns;
import com.mirero.app.wanhui.net.InfoAPIPlazaProductHotList;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class PlazaProductHotModel
    extends
    ListAbstractModel<PlazaProductHot, InfoAPIPlazaProductHotList, InfoAPIPlazaProductHotList.InfoAPIPlazaProductHotListResponse>
    implements ProductColumns
{
    public static final String sDefaultUrl = "plazaproducthotlist";
    /**
     * Integer.toString(1) yields the string "1", so the "type" entry below is text, unlike the
     * Integer codes the advertisement models send; the new and promotion models use "3" and "2".
     */
    public static final String VCOLUMN_PRODUCT_TYPE = Integer.toString(1);
    /**
     * 3 * 60 * 1000 gives 180000, which is three minutes when read as milliseconds.
     */
    public static final long sDefaultCacheExpiredTime = 3 * 60 * 1000L;
    
    public class Response extends ModelResponse
    {
    }
    
    public PlazaProductHotModel(Context context, SQLiteDatabase dao, AbstractDaoMaster daoMaster)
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
    protected Class<PlazaProductHot> getDAOModelClassName()
    {
        return PlazaProductHot.class;
    }
    
    @Override
    protected InfoAPIPlazaProductHotList newAPIInstance(Map<String, Object> kvs)
    {
        // Writes into the caller's own map, replacing any existing "type"; a null map throws here.
        kvs.put("type", VCOLUMN_PRODUCT_TYPE);
        return new InfoAPIPlazaProductHotList(kvs);
    }
    
    @Override
    protected List<PlazaProductHot> getAPIResponse(InfoAPIPlazaProductHotList.InfoAPIPlazaProductHotListResponse response)
    {
        // Returns the response's own list object, not a copy, or null if mList was never set.
        return response.mList;
    }
}
