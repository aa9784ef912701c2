/*
 * Loads ProductOrder records through the UserAPIProductOrderList call and passes the request map
 * through unchanged. It reports the shortest expiry value among these models. The public "status"
 * string is a key name, not a value.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.ProductOrder;
import com.mirero.app.wanhui.model.columns.ProductOrderColumns;
import com.mirero.app.wanhui.net.UserAPIProductOrderList;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class ProductOrderListModel
    extends
    ListAbstractModel<ProductOrder, UserAPIProductOrderList, UserAPIProductOrderList.UserAPIProductOrderListResponse>
    implements ProductOrderColumns
{
    public static final String sDefaultUrl = "userproductorderlist";
    
    /**
     * 1 * 60 * 1000 gives 60000, one minute in milliseconds, a third of the advertisement and
     * product models' value.
     */
    public static final long sDefaultCacheExpiredTime = 1 * 60 * 1000L;
    
    public static final String VCOLUMN_STATUS = "status";
    
    public class Response extends ModelResponse
    {
    }
    
    public ProductOrderListModel(Context context, SQLiteDatabase dao, AbstractDaoMaster daoMaster)
    {
        super(context, dao, daoMaster);
    }
    
    @Override
    protected Class<ProductOrder> getDAOModelClassName()
    {
        return ProductOrder.class;
    }
    
    @Override
    protected UserAPIProductOrderList newAPIInstance(Map<String, Object> kvs)
    {
        // Nothing is added to kvs here, so every request parameter must come from the caller.
        return new UserAPIProductOrderList(kvs);
    }
    
    @Override
    protected List<ProductOrder> getAPIResponse(UserAPIProductOrderList.UserAPIProductOrderListResponse response)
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
        return sDefaultCacheExpiredTime;
    }
    
}
