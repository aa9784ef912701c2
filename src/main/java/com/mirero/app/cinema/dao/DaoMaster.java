/*
 * Sets up the greenDAO schema for the app's local SQLite database from one fixed list of DAO
 * classes, each of which is created, dropped and registered in the same order. OpenHelper ties
 * Android's SQLiteOpenHelper to SCHEMA_VERSION, so a new database file gets every table through
 * createAllTables. DevOpenHelper handles a version change by dropping every table and building
 * them again. Once a database is open, the DaoMaster constructor registers each DAO class, and
 * newSession passes that database and the collected config map to a DaoSession. A new entity must
 * be added to all three lists, or its table or DAO will be missing.
 */
package com.mirero.app.cinema.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/** 
 * Master of DAO (schema version 6): knows all DAOs.
*/ 
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This value goes to SQLiteOpenHelper, which compares it with the version stored in the
     * database file; when the stored version is lower, onUpgrade runs, so raise it whenever any
     * table layout changes.
     */
    public static final int SCHEMA_VERSION = 6;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Each DAO builds its own table; ifNotExists is passed through unchanged, so a false value
        // makes creation fail on a table that already exists.
        CityDao.createTable(db, ifNotExists);
        CinemaDao.createTable(db, ifNotExists);
        HotFilmDao.createTable(db, ifNotExists);
        ComingSoonFilmDao.createTable(db, ifNotExists);
        FilmDetailDao.createTable(db, ifNotExists);
        CinemaDetailDao.createTable(db, ifNotExists);
        AdvertiseDao.createTable(db, ifNotExists);
        CinemaActivityDao.createTable(db, ifNotExists);
        BindingDao.createTable(db, ifNotExists);
        ProfileDao.createTable(db, ifNotExists);
        FilmCommentDao.createTable(db, ifNotExists);
        ShowDao.createTable(db, ifNotExists);
        CinemaProductDao.createTable(db, ifNotExists);
        HallSectionDao.createTable(db, ifNotExists);
        SeatDao.createTable(db, ifNotExists);
        BuyCardTypeDao.createTable(db, ifNotExists);
        PointProductDao.createTable(db, ifNotExists);
        UserFilmCommentDao.createTable(db, ifNotExists);
        OrderDetailDao.createTable(db, ifNotExists);
        FilmRemindDao.createTable(db, ifNotExists);
        CardDao.createTable(db, ifNotExists);
        CouponDao.createTable(db, ifNotExists);
        UserNoPickUpTicketOrderDao.createTable(db, ifNotExists);
        UserOrderDao.createTable(db, ifNotExists);
        CinemaProductOrderDetailDao.createTable(db, ifNotExists);
        AroundInfoDao.createTable(db, ifNotExists);
        AdvertiseByTypeDao.createTable(db, ifNotExists);
        FilmContentDao.createTable(db, ifNotExists);
        FilmContentCommentDao.createTable(db, ifNotExists);
        FilmSessionDao.createTable(db, ifNotExists);
        FilmContentImageDao.createTable(db, ifNotExists);
        FavorActivityDao.createTable(db, ifNotExists);
        PresaleFilmDao.createTable(db, ifNotExists);
        PopularizeDao.createTable(db, ifNotExists);
        TicketDetailDao.createTable(db, ifNotExists);
        MessageDetailDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // Drops every table the create list builds, so any stored rows are lost; with ifExists
        // true, a table that an older schema never had does not stop the rest from being dropped.
        CityDao.dropTable(db, ifExists);
        CinemaDao.dropTable(db, ifExists);
        HotFilmDao.dropTable(db, ifExists);
        ComingSoonFilmDao.dropTable(db, ifExists);
        FilmDetailDao.dropTable(db, ifExists);
        CinemaDetailDao.dropTable(db, ifExists);
        AdvertiseDao.dropTable(db, ifExists);
        CinemaActivityDao.dropTable(db, ifExists);
        BindingDao.dropTable(db, ifExists);
        ProfileDao.dropTable(db, ifExists);
        FilmCommentDao.dropTable(db, ifExists);
        ShowDao.dropTable(db, ifExists);
        CinemaProductDao.dropTable(db, ifExists);
        HallSectionDao.dropTable(db, ifExists);
        SeatDao.dropTable(db, ifExists);
        BuyCardTypeDao.dropTable(db, ifExists);
        PointProductDao.dropTable(db, ifExists);
        UserFilmCommentDao.dropTable(db, ifExists);
        OrderDetailDao.dropTable(db, ifExists);
        FilmRemindDao.dropTable(db, ifExists);
        CardDao.dropTable(db, ifExists);
        CouponDao.dropTable(db, ifExists);
        UserNoPickUpTicketOrderDao.dropTable(db, ifExists);
        UserOrderDao.dropTable(db, ifExists);
        CinemaProductOrderDetailDao.dropTable(db, ifExists);
        AroundInfoDao.dropTable(db, ifExists);
        AdvertiseByTypeDao.dropTable(db, ifExists);
        FilmContentDao.dropTable(db, ifExists);
        FilmContentCommentDao.dropTable(db, ifExists);
        FilmSessionDao.dropTable(db, ifExists);
        FilmContentImageDao.dropTable(db, ifExists);
        FavorActivityDao.dropTable(db, ifExists);
        PresaleFilmDao.dropTable(db, ifExists);
        PopularizeDao.dropTable(db, ifExists);
        TicketDetailDao.dropTable(db, ifExists);
        MessageDetailDao.dropTable(db, ifExists);
    }
    
    /**
     * Leaves onUpgrade abstract, so every concrete helper must decide what a schema version change
     * does to existing data.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        /**
         * Passing SCHEMA_VERSION here is what lets Android call onCreate for a new file and
         * onUpgrade for an older one.
         */
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only when the database file is new, so no table
            // can already exist.
            createAllTables(db, false);
        }
    }
    /**
     * The db passed in must already be open; each registerDaoClass call records that DAO's table
     * configuration in daoConfigMap, which every session built later reuses.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CityDao.class);
        registerDaoClass(CinemaDao.class);
        registerDaoClass(HotFilmDao.class);
        registerDaoClass(ComingSoonFilmDao.class);
        registerDaoClass(FilmDetailDao.class);
        registerDaoClass(CinemaDetailDao.class);
        registerDaoClass(AdvertiseDao.class);
        registerDaoClass(CinemaActivityDao.class);
        registerDaoClass(BindingDao.class);
        registerDaoClass(ProfileDao.class);
        registerDaoClass(FilmCommentDao.class);
        registerDaoClass(ShowDao.class);
        registerDaoClass(CinemaProductDao.class);
        registerDaoClass(HallSectionDao.class);
        registerDaoClass(SeatDao.class);
        registerDaoClass(BuyCardTypeDao.class);
        registerDaoClass(PointProductDao.class);
        registerDaoClass(UserFilmCommentDao.class);
        registerDaoClass(OrderDetailDao.class);
        registerDaoClass(FilmRemindDao.class);
        registerDaoClass(CardDao.class);
        registerDaoClass(CouponDao.class);
        registerDaoClass(UserNoPickUpTicketOrderDao.class);
        registerDaoClass(UserOrderDao.class);
        registerDaoClass(CinemaProductOrderDetailDao.class);
        registerDaoClass(AroundInfoDao.class);
        registerDaoClass(AdvertiseByTypeDao.class);
        registerDaoClass(FilmContentDao.class);
        registerDaoClass(FilmContentCommentDao.class);
        registerDaoClass(FilmSessionDao.class);
        registerDaoClass(FilmContentImageDao.class);
        registerDaoClass(FavorActivityDao.class);
        registerDaoClass(PresaleFilmDao.class);
        registerDaoClass(PopularizeDao.class);
        registerDaoClass(TicketDetailDao.class);
        registerDaoClass(MessageDetailDao.class);
    }
    
    /**
     * Uses the Session identity scope, so within one DaoSession, loading the same row twice can
     * return the same cached entity object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * Lets the caller pick another identity scope, such as None, when cached entity objects are
     * not wanted.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Upgrades by discarding data, not by migrating it, so every cached record is lost whenever
     * SCHEMA_VERSION rises.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping comes first so that the onCreate call below, which creates with ifNotExists
            // false, finds no leftover tables; for example, moving from version 5 to 6 empties and
            // rebuilds all tables in the list.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
