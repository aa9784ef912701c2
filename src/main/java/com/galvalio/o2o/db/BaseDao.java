/*
 * Generic base for DAO classes. Construction points the shared DatabaseManager at the given
 * context, caches its session and turns on greenDAO SQL logging for the whole process. Failures in
 * update and load are logged and swallowed rather than thrown.
 */
package com.galvalio.o2o.db;

import android.content.Context;
import android.util.Log;

import com.galvalio.o2o.db.gen.DraftDaoSession;

import java.util.List;

/**
 * 数据库操作 Dao层基类
 */
public class BaseDao<T> {
    public static final String TAG = BaseDao.class.getSimpleName();

    public DatabaseManager manager = DatabaseManager.getInstance();

    public DraftDaoSession daoSession;

    public BaseDao(Context context) {
        manager.setContext(context);
        daoSession = manager.getDaoSession();
        manager.setLogEnabled(true);
    }

    /**
     * 更新数据
     */
    public void update2(T entity) {
        if (entity == null) return;
        try {
            manager.getDaoSession().update(entity);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    public List<T> queryAll(Class clazz) {
        return loadAll2(clazz);
    }

    /**
     * 加载所有数据
     */
    public List<T> loadAll2(Class clazz) {
        // Stays null if the load throws, so callers get null instead of an empty list on failure.
        List<T> userList = null;
        try {
            userList = daoSession.getDao(clazz).loadAll();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return userList;
    }
}
