/*
 * Opens the local greenDAO database and hands out one DraftDaoMaster and one DraftDaoSession. The
 * master, session and open helper are static, so every manager instance shares them. The context
 * only matters when the master is first built, so setContext must be called before the first
 * getDaoMaster or getDaoSession.
 */
package com.galvalio.o2o.db;

import android.content.Context;

import com.galvalio.o2o.db.gen.DraftDaoMaster;
import com.galvalio.o2o.db.gen.DraftDaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

public class DatabaseManager {

    private static final String TAG = DatabaseManager.class.getSimpleName();

    private static volatile DatabaseManager instance = null;

    private Context context;

    private static DraftDaoMaster daoMaster;
    private static DraftDaoSession daoSession;
    private static DbOpenHelper openHelper;

    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                DatabaseManager inst = null;
                if (inst == null) {
                    inst = new DatabaseManager();
                }
                instance = inst;
            }
        }
        return instance;
    }

    /**
     * 设置上下文
     *
     * @param context
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 获取DaoMaster
     */
    public DraftDaoMaster getDaoMaster() {
        if (daoMaster == null) {
            // Getting the writable database here creates the file, or runs DbOpenHelper's upgrade
            // if the schema version has changed.
            openHelper = new DbOpenHelper(context, "ffan.db");
            daoMaster = new DraftDaoMaster(openHelper.getWritableDatabase());
        }
        return daoMaster;
    }

    /**
     * 获取DaoSession
     */
    public DraftDaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.createSession();
        }
        return daoSession;
    }

    /**
     * 设置debug模式开启或关闭
     */
    public void setLogEnabled(boolean enabled) {
        // These are static greenDAO flags, so they switch SQL and argument logging for all query
        // builders in the process.
        QueryBuilder.LOG_SQL = enabled;
        QueryBuilder.LOG_VALUES = enabled;
    }
}
