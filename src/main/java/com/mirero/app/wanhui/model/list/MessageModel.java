/*
 * Plugs message entries into the shared message model. Message is the stored entity, and the
 * caller's parameters are wrapped unchanged in the message-list request. The list comes from the
 * parsed response, and the model is pointed at the local URI that DataProvider holds for this
 * class. Unlike the other list models in this package, it adds no fixed request parameters and
 * does not override getCacheExpiredTime.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.mirero.app.wanhui.dao.Message;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.columns.MessageColumns;
import com.mirero.app.wanhui.net.UserAPIGetMessageList;
import com.mirero.sdk.message.BaseMessageModel;
import com.mirero.sdk.message.columns.BaseMessageColumns;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

public class MessageModel extends BaseMessageModel<Message, UserAPIGetMessageList, UserAPIGetMessageList.UserAPIGetMessageResponse>
    implements BaseMessageColumns, MessageColumns{

    public static final String sDefaultUrl = "messagelist";
    public static final long DEFAULT_CACHE_EXPIRED_TIME = 3 * 60 * 1000;
    public class Response extends ModelResponse {
        // XXX unused response data
    }

    public MessageModel(Context context, SQLiteDatabase sqLiteDb,
            AbstractDaoMaster abstractDaoMaster) {
        super(context, sqLiteDb, abstractDaoMaster);
    }

    @Override
    protected Class<Message> getDAOModelClassName() {
        return Message.class;
    }

    @Override
    protected UserAPIGetMessageList newAPIInstance(Map<String, Object> params) {
        // The map is passed through as is, so every request field has to come from the caller.
        return new UserAPIGetMessageList(params);
    }

    @Override
    protected List<Message> getAPIResponse(UserAPIGetMessageList.UserAPIGetMessageResponse response) {
        // Returns the response's list field itself; no copy is made.
        return response.mList;
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }
    
    @Override
    protected Uri getLocalUri() {
        // The URI is looked up in DataProvider by this class object, with the flag false, rather
        // than being built here.
        return DataProvider.getLocalUri(MessageModel.class, false);
    }
}
