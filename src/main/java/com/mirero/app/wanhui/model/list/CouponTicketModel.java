/*
 * Wires CouponTicket entities into ListAbstractModel. It names the DAO class, wraps the parameter
 * map in a UserAPICouponTicketList request without adding keys, returns the response's mList and
 * hands back a new Response on each call. It implements both CouponColumns and
 * CouponTicketColumns, so constants from both interfaces are visible in the class body.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.CouponTicket;
import com.mirero.app.wanhui.model.columns.CouponColumns;
import com.mirero.app.wanhui.model.columns.CouponTicketColumns;
import com.mirero.app.wanhui.net.UserAPICouponTicketList;
import com.mirero.app.wanhui.net.UserAPICouponTicketList.UserAPICouponListResponse;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class CouponTicketModel
        extends ListAbstractModel<CouponTicket, UserAPICouponTicketList,
        UserAPICouponTicketList.UserAPICouponListResponse>
        implements CouponColumns, CouponTicketColumns {
    /**
     * 1000 milliseconds, so the cache lifetime here is one second, far shorter than the minutes
     * used by most other list models; DealTicketModel uses the same value.
     */
    public static final long DEFAULT_CACHE_EXPIRED_TIME = 1000L;

    public static final String sDefaultUrl = "couponticket";

    public class Response extends ModelResponse {

    }

    public CouponTicketModel(Context context, SQLiteDatabase db,
                             AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
    }

    @Override
    protected Class<CouponTicket> getDAOModelClassName() {
        return CouponTicket.class;
    }

    @Override
    protected UserAPICouponTicketList newAPIInstance(Map<String, Object> params) {
        return new UserAPICouponTicketList(params);
    }

    @Override
    protected List<CouponTicket> getAPIResponse(UserAPICouponListResponse response) {
        return response.mList;
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    @Override
    protected long getCacheExpiredTime() {
        return DEFAULT_CACHE_EXPIRED_TIME;
    }

}
