/*
 * Adapts ListAbstractModel to ticket orders not yet picked up by answering its hooks: each request
 * builds a UserAPINoPickUpTicketOrder from the given parameters, the order list comes from its
 * response, and the other overrides give the UserNoPickUpTicketOrder entity, a ten-minute cache
 * lifetime and a fresh Response. The overrides keep no state between calls.
 */
package com.mirero.app.cinema.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.cinema.dao.UserNoPickUpTicketOrder;
import com.mirero.app.cinema.model.columns.NoPickUpTicketOrderColumns;
import com.mirero.app.cinema.net.UserAPINoPickUpTicketOrder;
import com.mirero.app.cinema.net.UserAPINoPickUpTicketOrder.UserAPINoPickUpTicketOrderResponse;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class NoPickUpTicketOrderModel extends ListAbstractModel<UserNoPickUpTicketOrder, UserAPINoPickUpTicketOrder, UserAPINoPickUpTicketOrderResponse> implements NoPickUpTicketOrderColumns{
    /**
     * 10 * 60 * 1000 = 600,000, ten minutes in milliseconds.
     */
    public static final long sDefaultCacheExpiredTime = 10*60*1000;
    public static final String sDefaultUrl = "nopickupticketorderlist";
    
    public NoPickUpTicketOrderModel(final Context context, final SQLiteDatabase db, final AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
    }

    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }

    @Override
    protected List<UserNoPickUpTicketOrder> getAPIResponse(final UserAPINoPickUpTicketOrderResponse response) {
        // Returns mList by reference; it is null whenever the response carries no list.
        return response.mList;
    }

    @Override 
    protected UserAPINoPickUpTicketOrder newAPIInstance(final Map<String, Object> params) {
        // Creates a new API object on each call and passes the params map to it unchanged.
        return new UserAPINoPickUpTicketOrder(params);
    }

    @Override
    protected Class<UserNoPickUpTicketOrder> getDAOModelClassName() {
        return UserNoPickUpTicketOrder.class;
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    /**
     * Non-static inner class, so each instance is bound to the model that created it.
     */
    public class Response extends ModelResponse {
    }
}
