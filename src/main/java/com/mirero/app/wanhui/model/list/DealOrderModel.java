/*
 * Configures ListAbstractModel for deal orders, with DealOrderInfo as the entity,
 * UserAPIDealOrderList as the request, the response's mList as the result, a fresh Response per
 * call and a one-minute cache lifetime. It mirrors CouponOrderModel and shares OrderInfoColumns
 * with it. The two differ in their classes and in the type value newAPIInstance writes: 2 here
 * against 1 there.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.DealOrderInfo;
import com.mirero.app.wanhui.model.columns.OrderInfoColumns;
import com.mirero.app.wanhui.net.UserAPIDealOrderList;
import com.mirero.app.wanhui.net.UserAPIDealOrderList.UserAPIDealOrderListResponse;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DealOrderModel
        extends ListAbstractModel<DealOrderInfo, UserAPIDealOrderList,
            UserAPIDealOrderList.UserAPIDealOrderListResponse>
        implements OrderInfoColumns {

    public static final String sDefaultUrl = "userdealorderlist";

    public static final String VCOLUMN_STATUS = "status";

    private static final String VCOLUMN_TYPE = "type";

    /**
     * TimeUnit.MINUTES.toMillis(1) gives 60000 milliseconds.
     */
    public static final long sDefaultCacheExpiredTime = TimeUnit.MINUTES.toMillis(1);

    public class Response extends ModelResponse {

    }

    public DealOrderModel(Context context, SQLiteDatabase db, AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    @Override
    protected Class<DealOrderInfo> getDAOModelClassName() {
        return DealOrderInfo.class;
    }

    @Override
    protected UserAPIDealOrderList newAPIInstance(Map<String, Object> params) {
        // Writes into the caller's map itself, replacing any type the caller set; the value stored
        // is the Integer 2, not a string.
        params.put(VCOLUMN_TYPE, 2);
        return new UserAPIDealOrderList(params);
    }

    @Override
    protected List<DealOrderInfo> getAPIResponse(UserAPIDealOrderListResponse response) {
        return response.mList;
    }

    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }

}
