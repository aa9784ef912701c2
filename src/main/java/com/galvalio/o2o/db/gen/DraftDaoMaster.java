package com.galvalio.o2o.db.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Entry to the draft database (schema version 1): creates and drops its tables and opens
 * sessions.
 */
public class DraftDaoMaster extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        DraftDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        DraftDao.dropTable(db, ifExists);
    }

    public DraftDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DraftDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DraftDao.class);
    }

    /**
     * A session with the default (session-wide) identity scope.
     */
    public DraftDaoSession createSession() {
        return newSession();
    }

    @Override
    public DraftDaoSession newSession() {
        return new DraftDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DraftDaoSession newSession(IdentityScopeType type) {
        return new DraftDaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the schema when the database is first opened; upgrades are left to subclasses.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
}
