/*
 * Binds the consume list to the shared ListAbstractModel machinery by filling in its hooks: the
 * Consume entity class, an InfoAPIConsumeList request built from the caller's parameter map, the
 * mList taken from its response, a fresh Response object, and a one-minute cache lifetime. None of
 * these hooks keeps state, so each can be called any number of times and in any order.
 */
package com.mirero.app.wanhui.model.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.app.wanhui.dao.Consume;
import com.mirero.app.wanhui.model.columns.ConsumeColumns;
import com.mirero.app.wanhui.net.InfoAPIConsumeList;
import com.mirero.app.wanhui.net.InfoAPIConsumeList.InfoAPIConsumeListResponse;
import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.model.ModelResponse;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ConsumeListModel
        extends ListAbstractModel<Consume, InfoAPIConsumeList,
            InfoAPIConsumeList.InfoAPIConsumeListResponse>
        implements ConsumeColumns {

    public static final String sDefaultUrl = "consumelist";
    /**
     * TimeUnit converts 1 minute to 60000 milliseconds, which is the value getCacheExpiredTime
     * returns.
     */
    public static final long sDefaultCacheExpiredTime = TimeUnit.MINUTES.toMillis(1);

    public class Response extends ModelResponse {

    }

    public ConsumeListModel(Context context, SQLiteDatabase db, AbstractDaoMaster daoMaster) {
        super(context, db, daoMaster);
    }

    @Override
    protected ModelResponse getProviderResponse() {
        return new Response();
    }

    @Override
    protected Class<Consume> getDAOModelClassName() {
        return Consume.class;
    }

    @Override
    protected InfoAPIConsumeList newAPIInstance(Map<String, Object> params) {
        // The params map is passed on unchanged with no fixed keys added, unlike CouponOrderModel,
        // which writes a type key first.
        return new InfoAPIConsumeList(params);
    }

    @Override
    protected List<Consume> getAPIResponse(InfoAPIConsumeListResponse response) {
        return response.mList;
    }

    @Override
    protected long getCacheExpiredTime() {
        return sDefaultCacheExpiredTime;
    }

}
