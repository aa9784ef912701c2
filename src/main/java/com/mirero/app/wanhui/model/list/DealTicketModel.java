/*
 * Fills in ListAbstractModel's hooks for DealTicket rows: the DAO class, a UserAPIDealTicketList
 * request built from the parameter map as given, the response's mList, and a new Response on each
 * call. It pulls in DealColumns, StoreColumns and DealTicketColumns, so constants from all three
 * interfaces are in scope here.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.DealTicket;
import com.mirero.app.wanhui.model.columns.DealColumns;
import com.mirero.app.wanhui.model.columns.DealTicketColumns;
import com.mirero.app.wanhui.model.columns.StoreColumns;
import com.mirero.app.wanhui.net.UserAPIDealTicketList;
import com.mirero.app.wanhui.net.UserAPIDealTicketList.UserAPIDealTicketListResponse;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class DealTicketModel
        extends ListAbstractModel<DealTicket, UserAPIDealTicketList,
            UserAPIDealTicketList.UserAPIDealTicketListResponse>
        implements DealColumns, StoreColumns, DealTicketColumns {

    public static final String sDefaultUrl = "userdeallist";

    /**
     * 1000 milliseconds gives a one-second cache lifetime, matching CouponTicketModel and far
     * below the minute-based lifetimes of the other list models.
     */
    public static final long DEFAULT_CACHE_EXPIRED_TIME = 1000L;

    public class Response extends ModelResponse {

    }

    public DealTicketModel(Context context, SQLiteDatabase db, AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
    }

    @Override
    protected Class<DealTicket> getDAOModelClassName() {
        return DealTicket.class;
    }

    @Override
    protected UserAPIDealTicketList newAPIInstance(Map<String, Object> params) {
        // params goes to the request unchanged; this model adds no fixed keys.
        return new UserAPIDealTicketList(params);
    }

    @Override
    protected List<DealTicket> getAPIResponse(UserAPIDealTicketListResponse response) {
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
