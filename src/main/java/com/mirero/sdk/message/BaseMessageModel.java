package com.mirero.sdk.message;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.mirero.sdk.model.ListAbstractModel;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaServerAPI;

import de.greenrobot.dao.AbstractDaoMaster;

/**
 * List model of the user's messages (columns in BaseMessageColumns), cached for three minutes.
 * Local changes (e.g. marking messages read) are announced on getLocalUri().
 */
public abstract class BaseMessageModel<Model, Api extends WandaServerAPI, Response extends BasicResponse>
        extends ListAbstractModel<Model, Api, Response> {

    public static final long DEFAULT_MESSAGE_CACHE_EXPIRED_TIME = 3 * 60 * 1000;

    public BaseMessageModel(Context context, SQLiteDatabase database, AbstractDaoMaster daoMaster) {
        super(context, database, daoMaster);
    }

    @Override
    protected long getCacheExpiredTime() {
        return DEFAULT_MESSAGE_CACHE_EXPIRED_TIME;
    }

    @Override
    public int update(ContentValues values, String selection, String[] selectionArgs) {
        int ret = super.update(values, selection, selectionArgs);
        Uri uri = getLocalUri();
        if (uri != null) {
            mContext.getContentResolver().notifyChange(uri, null);
        }
        return ret;
    }

    /** The provider URI of the locally stored messages. */
    protected abstract Uri getLocalUri();
}
