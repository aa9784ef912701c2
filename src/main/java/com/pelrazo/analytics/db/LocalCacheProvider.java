package com.pelrazo.analytics.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Cache of the analytics logs, shared by the app's processes through this provider.
 */
public class LocalCacheProvider extends ContentProvider {

    private static final int EVENT_LOG = 1;
    private static final int IMM_LOG = 2;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(LocalCacheContract.AUTHORITY, LocalCacheContract.EventLogTable.TABLE_NAME, EVENT_LOG);
        MATCHER.addURI(LocalCacheContract.AUTHORITY, LocalCacheContract.ImmLogTable.TABLE_NAME, IMM_LOG);
    }

    private DbHelper dbHelper;

    @Override
    public boolean onCreate() {
        dbHelper = new DbHelper(getContext());
        return true;
    }

    private static String tableOf(Uri uri) {
        switch (MATCHER.match(uri)) {
            case EVENT_LOG:
                return LocalCacheContract.EventLogTable.TABLE_NAME;
            case IMM_LOG:
                return LocalCacheContract.ImmLogTable.TABLE_NAME;
            default:
                throw new IllegalArgumentException("Unknown uri: " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return dbHelper.getReadableDatabase().query(tableOf(uri), projection, selection, selectionArgs,
                null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/vnd." + LocalCacheContract.AUTHORITY + "." + tableOf(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = dbHelper.getWritableDatabase().insert(tableOf(uri), null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return dbHelper.getWritableDatabase().delete(tableOf(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return dbHelper.getWritableDatabase().update(tableOf(uri), values, selection, selectionArgs);
    }

    private static class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context) {
            super(context, "pelrazo_analytics_cache.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createTable(db, LocalCacheContract.EventLogTable.TABLE_NAME);
            createTable(db, LocalCacheContract.ImmLogTable.TABLE_NAME);
        }

        private void createTable(SQLiteDatabase db, String table) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " ("
                    + LocalCacheContract.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + LocalCacheContract.COLUMN_EVENT_NAME + " TEXT,"
                    + LocalCacheContract.COLUMN_EVENT_TYPE + " TEXT,"
                    + LocalCacheContract.COLUMN_DATA + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
