package com.pelrazo.analytics.db;

import android.net.Uri;

/**
 * Content uris and columns of the cached logs kept by {@link LocalCacheProvider}.
 */
public final class LocalCacheContract {

    public static final String AUTHORITY = "com.pelrazo.analytics.cache";
    public static final Uri BASE_URI = Uri.parse("content://" + AUTHORITY);

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_EVENT_NAME = "event_name";
    public static final String COLUMN_EVENT_TYPE = "event_type";
    public static final String COLUMN_DATA = "data";

    private LocalCacheContract() {
    }

    /** logs reported in batches */
    public static final class EventLogTable {
        public static final String TABLE_NAME = "event_log";
        public static final Uri contentUri = Uri.withAppendedPath(BASE_URI, TABLE_NAME);

        private EventLogTable() {
        }
    }

    /** logs reported at once, cached until they are sent */
    public static final class ImmLogTable {
        public static final String TABLE_NAME = "imm_log";
        public static final Uri contentUri = Uri.withAppendedPath(BASE_URI, TABLE_NAME);

        private ImmLogTable() {
        }
    }
}
