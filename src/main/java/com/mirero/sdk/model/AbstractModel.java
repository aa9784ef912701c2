package com.mirero.sdk.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.sdk.event.EventBus;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.AbstractDaoSession;

import java.util.Map;

/**
 * Base of the models a ModelProvider serves. A model is created per provider call with the
 * provider's database; it answers queries from the local cache, refreshes from the server and
 * reports the outcome by posting its ModelResponse on the event bus.
 */
public abstract class AbstractModel {

    /** Name of the cache time column every cached table has. */
    protected static final String CREATE_TIME_COLUMN = "CreateTime";

    public static final EventBus sEventBus = EventBus.getDefault();

    protected final Context mContext;
    protected final SQLiteDatabase mDatabase;
    protected final AbstractDaoSession mDaoSession;

    public AbstractModel(Context context, SQLiteDatabase database, AbstractDaoMaster daoMaster) {
        mContext = context;
        mDatabase = database;
        mDaoSession = daoMaster == null ? null : daoMaster.newSession();
    }

    /** Fetches from the server with the given request parameters; returns 0. */
    public abstract int refresh(boolean loadMore, Map<String, Object> keyValues);

    /**
     * fetchApproach: 1 local only, 2 network only, 3 local then network when needed.
     */
    public abstract Cursor query(boolean loadMore, int fetchApproach, String[] projection,
            String selection, String[] selectionArgs, String sortOrder);

    public abstract int update(ContentValues values, String selection, String[] selectionArgs);

    public abstract int delete(String selection, String[] selectionArgs);

    protected abstract Cursor fetchFromDisk(String[] projection, String selection,
            String[] selectionArgs, String sortOrder);

    protected abstract void fetchFromNetwork(boolean loadMore, Map<String, Object> keyValues);

    /** A new response event of this model's own type. */
    protected abstract ModelResponse getProviderResponse();

    /** How long cached rows stay fresh, in milliseconds. */
    protected abstract long getCacheExpiredTime();

    /**
     * True when the cursor's current row is older than getCacheExpiredTime() by its CreateTime
     * column; without that column (not in the projection) the row counts as fresh.
     */
    protected boolean isDataExpired(Cursor cursor) {
        int index = cursor.getColumnIndex(CREATE_TIME_COLUMN);
        if (index < 0 || cursor.isNull(index)) {
            return false;
        }
        long createTime = cursor.getLong(index);
        return System.currentTimeMillis() - createTime > getCacheExpiredTime();
    }
}
