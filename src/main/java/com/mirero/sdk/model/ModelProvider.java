/*
 * Exposes a set of model classes through one content provider: each model's static sDefaultUrl
 * path is registered under six URI variants that encode a load-more flag and a fetch approach.
 * onCreate must run first; it fills mUriMatcher and mModelClassMap with matching ids and opens
 * mDB. query, delete and update match the URI to a ClassEntity, then use ReflectionUtils to build
 * the model from the context, mDB and a DAO master and call its query, delete, update or refresh
 * method. The static getUri builds the client-side URI for a given model and fetch approach.
 */
package com.mirero.sdk.model;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.v4.util.SparseArrayCompat;
import android.text.TextUtils;

import com.mirero.sdk.utils.ReflectionUtils;

import de.greenrobot.dao.AbstractDaoMaster;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

/**
 * Description: 管理多个{@link AbstractModel}对外提供操作数据功能
 */
public abstract class ModelProvider extends ContentProvider {
    /**
     * Prefix used both when building client URIs in getUri and change-notification URIs in delete
     * and update.
     */
    protected static final String SCHEME = "content://";

    protected static final int UIR_MATCHED_ID_BASE = 1;
    /**
     * Next id to hand to mUriMatcher; it is shared by setupSpecialUriMatcher and addUri, so ids
     * stay unique across both.
     */
    protected int mUriMatchedId = UIR_MATCHED_ID_BASE;
    protected UriMatcher mUriMatcher;

    /**
     * Keyed by UriMatcher id; a missing key means the URI is not a model URI, and query, delete
     * and update then skip all dispatch.
     */
    protected SparseArrayCompat<ClassEntity> mModelClassMap;

    /**
     * Opened once in onCreate and passed to every model instance and to getDaoMaster on each
     * request.
     */
    protected SQLiteDatabase mDB;

    // mFetchDataApproach: 1 仅本地，2 仅网络，3 本地和网络
    private static class ClassEntity {
        Class<? extends AbstractModel> mClazz;
        boolean mLoadMore;
        int mFetchDataApproach;

        /**
         * Each registered URI variant gets its own instance, so one model class appears six times
         * in mModelClassMap.
         */
        public ClassEntity(Class<? extends AbstractModel> clazz, boolean loadMore, int fetchDataApproach) {
            mClazz = clazz;
            mLoadMore = loadMore;
            mFetchDataApproach = fetchDataApproach;
        }
    }

    /** URI路径后缀支持loadmore */
    private static final String LOAD_MORE_URI_SUFFIX = "/loadmore";

    private static final String ONLY_LOCAL_URI_SUFFIX = "/onlylocal";

    private static final String ONLY_LOCAL_LOAD_MORE_URI_SUFFIX = "/onlylocalloadmore";

    private static final String ONLY_NETWORK_URI_SUFFIX = "/onlynetwork";

    private static final String ONLY_NETWORK_LOAD_MORE_URI_SUFFIX = "/onlynetworkloadmore";

    //model里面sDefaultUrl字段名
    private static final String MODEL_DEFAULT_URL_FIELD_NAME = "sDefaultUrl";
    //model里面query方法名
    private static final String QUERY_METHOD_NAME = "query";
    //model里面delete方法名
    private static final String DELETE_METHOD_NAME = "delete";
    //model里面update方法名
    private static final String UPDATE_METHOD_NAME = "update";
    private static final String REFRESH_METHOD_NAME = "refresh";
    public ModelProvider() {
    }

    @Override
    public boolean onCreate() {
        // The map and matcher are created before setupSpecialUriMatcher so an override can
        // register into them.
        mModelClassMap = new SparseArrayCompat<ClassEntity>();
        mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        // 建立特殊URI matcher，在添加model URI matcher过程中id会增长
        setupSpecialUriMatcher();

        // 将子类所有有效的model class信息添加到URI matcher集合中
        List<Class<? extends AbstractModel>> classList = getModelClassList();
        // Model URIs take ids after any special ones; the first model with no special URIs gets
        // ids 1 to 6, the second gets 7 to 12.
        for (Class<? extends AbstractModel> clazz : classList) {
            addUri(clazz);
        }

        // Opened after URI setup, so a subclass's openDatabase cannot rely on mDB during
        // setupSpecialUriMatcher.
        mDB = openDatabase();

        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor resultCursor = null;

        // An unmatched URI yields UriMatcher.NO_MATCH, which has no map entry, so the method
        // returns null.
        int matchId = mUriMatcher.match(uri);
        if (mModelClassMap.get(matchId) != null) {
            ClassEntity classEntity = mModelClassMap.get(matchId);
            // A new model instance is built per call from these three constructor arguments;
            // getDaoMaster is called again each time.
            Object[] initArgs = new Object[] { getContext(), mDB, getDaoMaster(mDB) };
            Class[] initArgsClass = new Class[] { Context.class, SQLiteDatabase.class, AbstractDaoMaster.class };
            Object[] args = new Object[] {
                    classEntity.mLoadMore, classEntity.mFetchDataApproach, projection, selection, selectionArgs,
                    sortOrder
            };
            // These types must match the model's query parameter list exactly; new
            // String[0].getClass() stands for String[].
            Class[] argsClass = new Class[] {
                    boolean.class, int.class, new String[0].getClass(), String.class, new String[0].getClass(),
                    String.class
            };

            try {
                // Any exception from reflection or the model is caught below, leaving the result
                // null.
                resultCursor = (Cursor) ReflectionUtils.invokeMethod(classEntity.mClazz.getName(),
                        initArgsClass, initArgs, QUERY_METHOD_NAME, argsClass, args);
                if (resultCursor != null) {
                    // Registers the request URI itself, so observers of that exact URI variant see
                    // later notifications.
                    resultCursor.setNotificationUri(getContext().getContentResolver(), uri);
                }
            } catch (Exception e) {

            }
        }

        return resultCursor;
    }

    /**
     * Hook for subclass URIs; ids used here should be taken from mUriMatcher's counter
     * mUriMatchedId and advance it, because addUri continues from its current value.
     */
    protected void setupSpecialUriMatcher() {
        // override
    }

    /**
     * 处理特殊Uri删除action<br>
     * Warning:若不处理特殊Uri请return false，处理成功请return true<br>
     *
     * @param uri {@link ContentProvider#delete(Uri, String, String[])}方法中uri参数
     * @return 处理成功返回true，否则返回false
     */
    protected boolean processSpecialDeleteUri(Uri uri, String selection, String[] selectionArgs) {
        return false;
    }

    /**
     * 处理特殊Uri更新action<br>
     * Warning:若不处理特殊Uri请return false，处理成功请return true<br>
     *
     * @param uri {@link ContentProvider#update(Uri, ContentValues, String, String[])}方法中uri参数
     * @param values {@link ContentProvider#update(Uri, ContentValues, String, String[])}方法中values参数
     * @return 处理成功返回true，否则返回false
     */
    protected boolean processSpecialUpdateUri(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return false;
    }
    /**
     * 获取子类内容提供者authority信息
     *
     * @return 子类内容提供者authority信息
     */
    protected abstract String getAuthority();

    /**
     * 获取子类持有的所有需要暴露操作数据接口的model class list
     *
     * @return list of {@link AbstractModel}
     */
    protected abstract List<Class<? extends AbstractModel>> getModelClassList();

    /**
     * 获取子类持有的{@link AbstractDaoMaster}实例
     *
     * @return {@link AbstractDaoMaster}实例
     */
    protected abstract AbstractDaoMaster getDaoMaster(SQLiteDatabase db);

    /**
     * 打开数据库
     *
     * @return {@link SQLiteDatabase}。
     */
    protected abstract SQLiteDatabase openDatabase();

    /**
     * Registers six URIs for one model: the bare path (approach 3), then /loadmore, /onlylocal,
     * /onlylocalloadmore, /onlynetwork and /onlynetworkloadmore, each paired with the matching
     * load-more flag and approach. A model whose sDefaultUrl is empty or absent gets no URIs.
     */
    private void addUri(Class<? extends AbstractModel> clazz) {
        String defaultPath = (String) ReflectionUtils.getStaticProperty(clazz.getName(),
                MODEL_DEFAULT_URL_FIELD_NAME);
        if (!TextUtils.isEmpty(defaultPath)) {
            mUriMatcher.addURI(getAuthority(), defaultPath, mUriMatchedId);
            // The post-increment stores the entity under the id just registered, then moves on to
            // the next id.
            mModelClassMap.put(mUriMatchedId++, new ClassEntity(clazz, false, 3));

            mUriMatcher.addURI(getAuthority(), defaultPath + LOAD_MORE_URI_SUFFIX, mUriMatchedId);
            mModelClassMap.put(mUriMatchedId++, new ClassEntity(clazz, true, 3));

            mUriMatcher.addURI(getAuthority(), defaultPath + ONLY_LOCAL_URI_SUFFIX, mUriMatchedId);
            mModelClassMap.put(mUriMatchedId++, new ClassEntity(clazz, false, 1));

            mUriMatcher.addURI(getAuthority(), defaultPath + ONLY_LOCAL_LOAD_MORE_URI_SUFFIX, mUriMatchedId);
            mModelClassMap.put(mUriMatchedId++, new ClassEntity(clazz, true, 1));

            mUriMatcher.addURI(getAuthority(), defaultPath + ONLY_NETWORK_URI_SUFFIX, mUriMatchedId);
            mModelClassMap.put(mUriMatchedId++, new ClassEntity(clazz, false, 2));

            mUriMatcher.addURI(getAuthority(), defaultPath + ONLY_NETWORK_LOAD_MORE_URI_SUFFIX, mUriMatchedId);
            mModelClassMap.put(mUriMatchedId++, new ClassEntity(clazz, true, 2));
        }
    }

    /**
     * Get Uri by {@link ModelProvider} clazz and {@link AbstractModel} clazz
     *
     * @param providerClazz {@link ModelProvider} sub class
     * @param modelClazz {@link AbstractModel} sub class
     * @param isLoadMore whether query using loadmore command.
     * @return related {@code Uri}
     */
    protected static Uri getUri(Class<? extends ModelProvider> providerClazz,
            Class<? extends AbstractModel> modelClazz, boolean isLoadMore) {
        // Defaults to approach 3, which adds only /loadmore when requested and no suffix
        // otherwise.
        return getUri(providerClazz, modelClazz, isLoadMore, 3);
    }

    /**
     * Get Uri by {@link ModelProvider} clazz and {@link AbstractModel} clazz
     *
     * @param providerClazz {@link ModelProvider} sub class
     * @param modelClazz {@link AbstractModel} sub class
     * @param isLoadMore whether query using loadmore command.
     * @param fetchProtocol fetch data protocol
     * @return related {@code Uri}
     */
    protected static Uri getUri(Class<? extends ModelProvider> providerClazz,
                                Class<? extends AbstractModel> modelClazz, boolean isLoadMore, int fetchProtocol) {
        // The path is read from the model's static sDefaultUrl, the same field addUri registered.
        String path = (String) ReflectionUtils.getStaticProperty(modelClazz.getName(), MODEL_DEFAULT_URL_FIELD_NAME);
        StringBuffer buf  = new StringBuffer();
        // If the path is empty the buffer stays empty, no suffix is added and the fetchProtocol
        // check is skipped.
        if (!TextUtils.isEmpty(path)) {
            buf.append(SCHEME);
            // The provider class name, not getAuthority(), forms the authority part here.
            buf.append(providerClazz.getName());
            buf.append("/");
            buf.append(path);

            if (3 == fetchProtocol) {
                if (isLoadMore) {
                    buf.append(LOAD_MORE_URI_SUFFIX);
                }
            } else if (2 == fetchProtocol) {
                if (isLoadMore) {
                    buf.append(ONLY_NETWORK_LOAD_MORE_URI_SUFFIX);
                } else {
                    buf.append(ONLY_NETWORK_URI_SUFFIX);
                }

            } else if (1 == fetchProtocol) {
                if (isLoadMore) {
                    buf.append(ONLY_LOCAL_LOAD_MORE_URI_SUFFIX);
                } else {
                    buf.append(ONLY_LOCAL_URI_SUFFIX);
                }
            } else {
                // Any fetchProtocol other than 1, 2 or 3 is rejected.
                throw new IllegalArgumentException();
            }
        }
        return Uri.parse(buf.toString());
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // A subclass hook that returns true handles the URI itself and skips model dispatch.
        if (!processSpecialDeleteUri(uri, selection, selectionArgs)) {
            int matchId = mUriMatcher.match(uri);
            if (mModelClassMap.get(matchId) != null) {
                ClassEntity classEntity = mModelClassMap.get(matchId);
                Object[] initArgs = new Object[] { getContext(), mDB, getDaoMaster(mDB) };
                Class[] initArgsClass = new Class[] { Context.class, SQLiteDatabase.class, AbstractDaoMaster.class };
                Object[] args = new Object[] {
                        selection, selectionArgs
                };
                // Parameter types must match the model's delete(String, String[]) signature.
                Class[] argsClass = new Class[] {
                        String.class, new String[0].getClass()
                };

                try {
                    // The return value of the model's delete is not used; the method returns 0 in
                    // every case.
                    ReflectionUtils.invokeMethod(classEntity.mClazz.getName(), initArgsClass,
                            initArgs, DELETE_METHOD_NAME, argsClass, args);
                    if (uri.getPathSegments() != null && !uri.getPathSegments().isEmpty()) {
                        Uri notifyUri = Uri.parse(SCHEME + getAuthority());
                        notifyUri = notifyUri.withAppendedPath(notifyUri, uri.getPathSegments().get(0));
                        getContext().getContentResolver().notifyChange(notifyUri, null);
                    }

                } catch (InvocationTargetException e) {
                    // A failure inside the model's delete is turned into an
                    // IllegalArgumentException for the caller.
                    throw new IllegalArgumentException();
                }
            }
        }

        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (!processSpecialUpdateUri(uri, values, selection, selectionArgs)) {
            // Parsed before the URI is matched, so a selection not of the form key=? joined by and
            // throws even for unmatched or local-only URIs.
            Map<String, Object> params = SQLParamToServerAPIParam.parseParams(selection, selectionArgs);

            int matchId = mUriMatcher.match(uri);
            if (mModelClassMap.get(matchId) != null) {
                ClassEntity classEntity = mModelClassMap.get(matchId);
                Object[] initArgs = new Object[] { getContext(), mDB, getDaoMaster(mDB) };
                Class[] initArgsClass = new Class[] { Context.class, SQLiteDatabase.class, AbstractDaoMaster.class };
                // Approach 1 (/onlylocal variants) writes the values through the model's update;
                // approaches 2 and 3 call refresh with the parsed selection instead.
                if (1 == classEntity.mFetchDataApproach) {
                    Object[] args = new Object[] {
                            values, selection, selectionArgs
                    };
                    Class[] argsClass = new Class[] {
                            ContentValues.class, String.class, new String[0].getClass()
                    };

                    try {
                        ReflectionUtils
                                .invokeMethod(classEntity.mClazz.getName(), initArgsClass, initArgs, UPDATE_METHOD_NAME, argsClass, args);
                        // Same notification rule as in delete: authority plus the first path
                        // segment.
                        Uri notifyUri = Uri.parse(SCHEME + getAuthority());
                        notifyUri = notifyUri.withAppendedPath(notifyUri, uri.getPathSegments().get(0));
                        getContext().getContentResolver().notifyChange(notifyUri, null);
                    } catch (InvocationTargetException e) {
                        throw new IllegalArgumentException();
                    } catch (NullPointerException e) {
                    }

                } else {
                    // Refresh gets the load-more flag and the key-to-argument map, not the
                    // ContentValues.
                    Object[] args = new Object[] {
                            classEntity.mLoadMore, params
                    };
                    Class[] argsClass = new Class[] {
                            boolean.class, Map.class
                    };

                    try {
                        // This branch sends no change notification from the provider.
                        ReflectionUtils.invokeMethod(classEntity.mClazz.getName(), initArgsClass, initArgs, REFRESH_METHOD_NAME, argsClass, args);
                    } catch (InvocationTargetException e) {
                        throw new IllegalArgumentException();
                    }
                }
            }
        }

        return 0;
    }
}
