/*
 * Adapts ListAbstractModel to the message list by answering its hooks with fixed values: a
 * UserAPIMessage built from the request parameters, the MessageDetail list read from its response,
 * the MessageDetail entity class, a one-day cache lifetime and a new Response. No state is kept
 * between calls.
 */
package com.mirero.app.cinema.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.cinema.dao.MessageDetail;
import com.mirero.app.cinema.model.columns.MessageColumns;
import com.mirero.app.cinema.net.UserAPIMessage;
import com.mirero.app.cinema.net.UserAPIMessage.UserAPIMessageResponse;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class MessageModel extends ListAbstractModel<MessageDetail, UserAPIMessage, UserAPIMessageResponse> implements MessageColumns {
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000, one day in milliseconds; the product stays under the int
     * limit of 2,147,483,647, so it does not overflow before being widened to long.
     */
    public static final long sDefaultCacheExpiredTime = 24*60*60*1000;
    public static final String sDefaultUrl = "messagelist";

    public MessageModel(final Context context, final SQLiteDatabase db, final AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
    }

    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }

    @Override
    protected List<MessageDetail> getAPIResponse(final UserAPIMessageResponse response) {
        // Returns the reply's list reference itself, not a copy.
        return response.mList;
    }

    @Override 
    protected UserAPIMessage newAPIInstance(final Map<String, Object> params) {
        return new UserAPIMessage(params);
    }

    @Override
    protected Class<MessageDetail> getDAOModelClassName() {
        return MessageDetail.class;
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    /**
     * An inner class, so each Response keeps a reference to its MessageModel.
     */
    public class Response extends ModelResponse {
    }
}
