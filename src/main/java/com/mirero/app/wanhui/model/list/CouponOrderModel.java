/*
 * Configures ListAbstractModel for coupon orders, with CouponOrder as the entity,
 * UserAPICouponOrderList as the request, the response's mList as the result and a one-minute
 * cache. Its one extra step is in newAPIInstance, which stamps a fixed type of 1 into the
 * parameter map before building the request. That value is the only request-setup difference from
 * DealOrderModel, which stamps 2 under the same key.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.CouponOrder;
import com.mirero.app.wanhui.model.columns.OrderInfoColumns;
import com.mirero.app.wanhui.net.UserAPICouponOrderList;
import com.mirero.app.wanhui.net.UserAPICouponOrderList.UserAPICouponOrderListResponse;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CouponOrderModel
        extends ListAbstractModel<CouponOrder, UserAPICouponOrderList,
            UserAPICouponOrderList.UserAPICouponOrderListResponse>
        implements OrderInfoColumns {

    public static final String sDefaultUrl = "usercouponorderlist";

    public static final String VCOLUMN_STATUS = "status";

    /**
     * Private because only newAPIInstance writes this key; any value a caller puts under it is
     * overwritten there.
     */
    private static final String VCOLUMN_TYPE = "type";

    public static final long sDefaultCacheExpiredTime = TimeUnit.MINUTES.toMillis(1);

    public class Response extends ModelResponse {

    }

    public CouponOrderModel(Context context, SQLiteDatabase db, AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    @Override
    protected Class<CouponOrder> getDAOModelClassName() {
        return CouponOrder.class;
    }

    @Override
    protected UserAPICouponOrderList newAPIInstance(Map<String, Object> params) {
        // Map.put changes the caller's map in place and replaces any existing type entry; an
        // unmodifiable map would make put throw UnsupportedOperationException.
        params.put(VCOLUMN_TYPE, 1);
        return new UserAPICouponOrderList(params);
    }

    @Override
    protected List<CouponOrder> getAPIResponse(UserAPICouponOrderListResponse response) {
        return response.mList;
    }

    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }

}
