/*
 * Adapts ListAbstractModel to the user's third-party account bindings through fixed hook answers:
 * a UserAPIOauthBindList built from the request parameters, the Binding list read from an
 * OauthBindResponse, the Binding entity class, an hour of cache lifetime and a fresh Response.
 * Nothing is stored between calls.
 */
package com.mirero.app.cinema.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.cinema.dao.Binding;
import com.mirero.app.cinema.model.columns.BindingColumns;
import com.mirero.app.cinema.net.UserAPIOauthBindList;
import com.mirero.app.cinema.net.UserAPIOauthBindList.OauthBindResponse;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class OauthBindingModel extends ListAbstractModel<Binding, UserAPIOauthBindList, OauthBindResponse> implements BindingColumns {
    /**
     * 60 * 60 * 1000 = 3,600,000, one hour in milliseconds.
     */
    public static final long sDefaultCacheExpiredTime = 60*60*1000;
    public static final String sDefaultUrl = "oauthbindlist";

    public OauthBindingModel(final Context context, final SQLiteDatabase db, final AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
    }

    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }

    @Override
    protected List<Binding> getAPIResponse(final OauthBindResponse response) {
        // Passes the response's mList through by reference, with no copy and no null check.
        return response.mList;
    }

    @Override
    protected UserAPIOauthBindList newAPIInstance(final Map<String, Object> params) {
        return new UserAPIOauthBindList(params);
    }

    @Override
    protected Class<Binding> getDAOModelClassName() {
        return Binding.class;
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    /**
     * As an inner class, each Response holds a reference to its OauthBindingModel.
     */
    public class Response extends ModelResponse {
    }
}
