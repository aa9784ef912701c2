package com.mirero.sdk.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.AbstractCursor;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.sdk.net.http.WandaServerAPI;
import com.mirero.sdk.utils.NetworkUtils;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoMaster;

import java.util.List;
import java.util.Map;

/**
 * Model of a server list cached in the table of Model's DAO. The table holds the last fetched
 * list: a refresh replaces it, a next page is appended. Queries read the table (with the caller's
 * selection and sort order, e.g. "_id ASC LIMIT 20 OFFSET 40") and post a ModelResponse telling the
 * screen whether to fetch from the server; refresh fetches with the request parameters and posts
 * the outcome (codes in ModelResponse).
 */
public abstract class ListAbstractModel<Model, Api extends WandaServerAPI, Response extends BasicResponse>
        extends AbstractModel {

    public ListAbstractModel(Context context, SQLiteDatabase database, AbstractDaoMaster daoMaster) {
        super(context, database, daoMaster);
    }

    @Override
    public int refresh(boolean loadMore, Map<String, Object> keyValues) {
        if (NetworkUtils.isNetworkAvaliable(mContext)) {
            fetchFromNetwork(loadMore, keyValues);
        } else {
            ModelResponse resp = getProviderResponse();
            resp.setStatus(-10001);
            sEventBus.post(resp);
        }
        return 0;
    }

    @Override
    public Cursor query(boolean loadMore, int fetchApproach, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        if (fetchApproach == 2) {
            refresh(loadMore, SQLParamToServerAPIParam.parseParams(selection, selectionArgs));
            return null;
        }

        boolean networkAvailable = NetworkUtils.isNetworkAvaliable(mContext);
        ModelResponse resp = getProviderResponse();
        Cursor cursor = fetchFromDisk(projection, selection, selectionArgs, sortOrder);

        if (cursor == null || !cursor.moveToFirst()) {
            if (fetchApproach == 3) {
                if (networkAvailable) {
                    resp.setStatus(loadMore ? -10004 : -10002);
                } else {
                    resp.setStatus(-10001);
                }
            } else {
                resp.setStatus(0);
            }
        } else if (fetchApproach == 3 && !loadMore && networkAvailable && isDataExpired(cursor)) {
            resp.setStatus(-10003);
        } else {
            resp.setStatus(0);
        }
        sEventBus.post(resp);
        return cursor;
    }

    @Override
    public int update(ContentValues values, String selection, String[] selectionArgs) {
        int ret = 0;
        ModelResponse resp = getProviderResponse();
        try {
            ret = mDatabase.update(getDao().getTablename(), values, selection, selectionArgs);
            resp.setStatus(-10010);
        } catch (SQLException e) {
            resp.setStatus(-10009);
        }
        sEventBus.post(resp);
        return ret;
    }

    @Override
    public int delete(String selection, String[] selectionArgs) {
        try {
            return mDatabase.delete(getDao().getTablename(), selection, selectionArgs);
        } catch (SQLException e) {
            return 0;
        }
    }

    /**
     * Reads the table. A model that builds its own cursor (buildCursor) gets the rows as entities.
     */
    @Override
    protected Cursor fetchFromDisk(String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        AbstractDao<Model, Long> dao = getDao();
        try {
            if (buildsOwnCursor()) {
                StringBuilder where = new StringBuilder();
                if (selection != null && selection.trim().length() > 0) {
                    where.append("WHERE ").append(selection);
                }
                if (sortOrder != null && sortOrder.trim().length() > 0) {
                    if (!sortOrder.trim().toUpperCase().startsWith("LIMIT")) {
                        where.append(" ORDER BY");
                    }
                    where.append(' ').append(sortOrder);
                }
                List<Model> rows = dao.queryRaw(where.toString(),
                        selectionArgs == null ? new String[0] : selectionArgs);
                return buildCursor(rows, projection);
            }
            return mDatabase.query(dao.getTablename(), projection, selection, selectionArgs, null,
                    null, sortOrder);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void fetchFromNetwork(final boolean loadMore, Map<String, Object> keyValues) {
        Api api = newAPIInstance(keyValues);
        new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {

            @Override
            public void OnRemoteApiFinish(BasicResponse response) {
                ModelResponse resp = getProviderResponse();
                if (response.status == 0) {
                    @SuppressWarnings("unchecked")
                    List<Model> list = getAPIResponse((Response) response);
                    AbstractDao<Model, Long> dao = getDao();
                    try {
                        if (!loadMore) {
                            dao.deleteAll();
                        }
                        if (list == null || list.isEmpty()) {
                            resp.setStatus(loadMore ? -10007 : -10008);
                        } else {
                            dao.insertInTx(list);
                            resp.setStatus(loadMore ? -10006 : -10005);
                        }
                    } catch (SQLException e) {
                        resp.setStatus(-10009);
                    }
                } else {
                    resp.setStatus(response.status);
                    resp.setMsg(response.msg);
                }
                sEventBus.post(resp);
            }
        });
        WandaRestClient.execute(api);
    }

    @SuppressWarnings("unchecked")
    protected AbstractDao<Model, Long> getDao() {
        return (AbstractDao<Model, Long>) mDaoSession.getDao(getDAOModelClassName());
    }

    /**
     * A cursor over the given rows, for models whose rows need computed columns; null (the
     * default) reads the table directly.
     */
    protected AbstractListCursor<Model> buildCursor(List<Model> data, String[] projection) {
        return null;
    }

    private boolean buildsOwnCursor() {
        for (Class<?> c = getClass(); c != null && c != ListAbstractModel.class; c = c.getSuperclass()) {
            try {
                c.getDeclaredMethod("buildCursor", List.class, String[].class);
                return true;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        return false;
    }

    /** The entity class of the cached rows. */
    protected abstract Class<Model> getDAOModelClassName();

    /** The server call for these request parameters. */
    protected abstract Api newAPIInstance(Map<String, Object> params);

    /** The rows of a successful answer. */
    protected abstract List<Model> getAPIResponse(Response response);

    /**
     * Read-only cursor over a list of rows. Subclasses name all columns (getColumnNameStringArray)
     * and read one value of the current row mData.get(mCurrPos) (realGet); the requested column
     * index is mapped to the full column list through mProjectionMapping.
     */
    public static abstract class AbstractListCursor<T> extends AbstractCursor {

        protected final List<T> mData;
        protected final String[] mColumnNames;
        protected final int[] mProjectionMapping;
        protected int mCurrPos = -1;

        public AbstractListCursor(List<T> data, String[] projection) {
            mData = data;
            String[] all = getColumnNameStringArray();
            mColumnNames = projection == null ? all : projection;
            mProjectionMapping = new int[mColumnNames.length];
            for (int i = 0; i < mColumnNames.length; i++) {
                mProjectionMapping[i] = -1;
                for (int j = 0; j < all.length; j++) {
                    if (all[j].equalsIgnoreCase(mColumnNames[i])) {
                        mProjectionMapping[i] = j;
                        break;
                    }
                }
            }
        }

        protected abstract String[] getColumnNameStringArray();

        protected abstract Object realGet(int columnIndex);

        @Override
        public boolean onMove(int oldPosition, int newPosition) {
            mCurrPos = newPosition;
            return true;
        }

        @Override
        public int getCount() {
            return mData == null ? 0 : mData.size();
        }

        @Override
        public String[] getColumnNames() {
            return mColumnNames;
        }

        @Override
        public String getString(int column) {
            Object value = realGet(column);
            return value == null ? null : value.toString();
        }

        @Override
        public short getShort(int column) {
            return (short) getLong(column);
        }

        @Override
        public int getInt(int column) {
            return (int) getLong(column);
        }

        @Override
        public long getLong(int column) {
            Object value = realGet(column);
            if (value instanceof Number) {
                return ((Number) value).longValue();
            } else if (value instanceof Boolean) {
                return ((Boolean) value) ? 1 : 0;
            } else if (value == null) {
                return 0;
            }
            try {
                return Long.parseLong(value.toString().trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        @Override
        public float getFloat(int column) {
            return (float) getDouble(column);
        }

        @Override
        public double getDouble(int column) {
            Object value = realGet(column);
            if (value instanceof Number) {
                return ((Number) value).doubleValue();
            } else if (value instanceof Boolean) {
                return ((Boolean) value) ? 1 : 0;
            } else if (value == null) {
                return 0;
            }
            try {
                return Double.parseDouble(value.toString().trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        @Override
        public boolean isNull(int column) {
            return realGet(column) == null;
        }
    }
}
