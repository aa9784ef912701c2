/*
 * Sets up a greenDAO database of 65 DAO tables at schema version 8, and opens sessions on a single
 * SQLiteDatabase. A caller opens the database through DevOpenHelper or a subclass of OpenHelper,
 * passes the resulting SQLiteDatabase to the DaoMaster constructor, then calls newSession to get a
 * DaoSession. Every DAO in that session is built from the configs this master registered in its
 * constructor. The helper's onCreate creates the tables on a fresh database. DevOpenHelper handles
 * any version increase by dropping every table and creating them again, so all stored rows are
 * lost.
 */
package com.mirero.app.wanhui.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 8): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This value is passed to SQLiteOpenHelper, so raising it makes devices with an older database
     * file run onUpgrade on their next open. With DevOpenHelper that wipes every table. Lowering
     * it makes SQLiteOpenHelper call onDowngrade, whose default throws rather than opening the
     * database.
     */
    public static final int SCHEMA_VERSION = 8;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Runs 65 createTable calls, one per DAO. With ifNotExists true, a table that already
        // exists is skipped instead of raising an SQL error. A new entity needs a line here, in
        // dropAllTables and in the constructor, or its table will be missing or left behind.
        PlazaActivityHotDao.createTable(db, ifNotExists);
        PlazaActivityLatestDao.createTable(db, ifNotExists);
        PlazaActivityComeSoonDao.createTable(db, ifNotExists);
        ActivityDetailDao.createTable(db, ifNotExists);
        StoreActivityDao.createTable(db, ifNotExists);
        FoodActivityDao.createTable(db, ifNotExists);
        StoreDao.createTable(db, ifNotExists);
        StoreDetailDao.createTable(db, ifNotExists);
        StoreFoodDetailDao.createTable(db, ifNotExists);
        StoreDealDao.createTable(db, ifNotExists);
        StoreFoodDao.createTable(db, ifNotExists);
        PlazaDealDao.createTable(db, ifNotExists);
        FoodDealDao.createTable(db, ifNotExists);
        MessageDao.createTable(db, ifNotExists);
        StoreCouponDao.createTable(db, ifNotExists);
        DealDetailDao.createTable(db, ifNotExists);
        PlazaCouponDao.createTable(db, ifNotExists);
        FoodCouponDao.createTable(db, ifNotExists);
        CouponDetailDao.createTable(db, ifNotExists);
        StoreProductDao.createTable(db, ifNotExists);
        ProductDetailDao.createTable(db, ifNotExists);
        CouponTicketDao.createTable(db, ifNotExists);
        CouponTicketDetailDao.createTable(db, ifNotExists);
        DishesDao.createTable(db, ifNotExists);
        TakeoutDishesDao.createTable(db, ifNotExists);
        DishesCategoryDao.createTable(db, ifNotExists);
        TakeoutDishesCategoryDao.createTable(db, ifNotExists);
        PlazaDao.createTable(db, ifNotExists);
        PlazaActivityAdvertiseDao.createTable(db, ifNotExists);
        PlazaAdvertiseDao.createTable(db, ifNotExists);
        FoodAdvertiseDao.createTable(db, ifNotExists);
        CouponOrderDao.createTable(db, ifNotExists);
        DealOrderDao.createTable(db, ifNotExists);
        ProductOrderDao.createTable(db, ifNotExists);
        DealOrderInfoDao.createTable(db, ifNotExists);
        DealTicketDetailDao.createTable(db, ifNotExists);
        UserPointDao.createTable(db, ifNotExists);
        DealTicketDao.createTable(db, ifNotExists);
        StoreFoodCouponDao.createTable(db, ifNotExists);
        StoreFoodDealDao.createTable(db, ifNotExists);
        StoreFoodActivityDao.createTable(db, ifNotExists);
        PlazaProductPromotionDao.createTable(db, ifNotExists);
        PlazaProductHotDao.createTable(db, ifNotExists);
        PlazaProductNewDao.createTable(db, ifNotExists);
        HomeDetailDao.createTable(db, ifNotExists);
        CouponOrderDetailDao.createTable(db, ifNotExists);
        DealOrderDetailDao.createTable(db, ifNotExists);
        PlazaProductAdvertiseDao.createTable(db, ifNotExists);
        StorePoiPointDao.createTable(db, ifNotExists);
        SearchPoiPointDao.createTable(db, ifNotExists);
        CouponIndexStoreDao.createTable(db, ifNotExists);
        PlazaCouponAdvertiseDao.createTable(db, ifNotExists);
        PlazaFilmAdvertiseDao.createTable(db, ifNotExists);
        ConsumeListSummaryDao.createTable(db, ifNotExists);
        ConsumeDao.createTable(db, ifNotExists);
        ConsumeDetailDao.createTable(db, ifNotExists);
        KtvCityDao.createTable(db, ifNotExists);
        KtvBookingDao.createTable(db, ifNotExists);
        KtvStoreDao.createTable(db, ifNotExists);
        KtvRoomDao.createTable(db, ifNotExists);
        KtvStoreDetailDao.createTable(db, ifNotExists);
        KtvStoreCouponDao.createTable(db, ifNotExists);
        KtvStoreActivityDao.createTable(db, ifNotExists);
        PlazaLiteAdvertiseDao.createTable(db, ifNotExists);
        HomeLiteDetailDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // Mirrors createAllTables with 65 dropTable calls. With ifExists true, a table absent from
        // the database is skipped. This matters when upgrading from an older schema that never had
        // some of these tables.
        PlazaActivityHotDao.dropTable(db, ifExists);
        PlazaActivityLatestDao.dropTable(db, ifExists);
        PlazaActivityComeSoonDao.dropTable(db, ifExists);
        ActivityDetailDao.dropTable(db, ifExists);
        StoreActivityDao.dropTable(db, ifExists);
        FoodActivityDao.dropTable(db, ifExists);
        StoreDao.dropTable(db, ifExists);
        StoreDetailDao.dropTable(db, ifExists);
        StoreFoodDetailDao.dropTable(db, ifExists);
        StoreDealDao.dropTable(db, ifExists);
        StoreFoodDao.dropTable(db, ifExists);
        PlazaDealDao.dropTable(db, ifExists);
        FoodDealDao.dropTable(db, ifExists);
        MessageDao.dropTable(db, ifExists);
        StoreCouponDao.dropTable(db, ifExists);
        DealDetailDao.dropTable(db, ifExists);
        PlazaCouponDao.dropTable(db, ifExists);
        FoodCouponDao.dropTable(db, ifExists);
        CouponDetailDao.dropTable(db, ifExists);
        StoreProductDao.dropTable(db, ifExists);
        ProductDetailDao.dropTable(db, ifExists);
        CouponTicketDao.dropTable(db, ifExists);
        CouponTicketDetailDao.dropTable(db, ifExists);
        DishesDao.dropTable(db, ifExists);
        TakeoutDishesDao.dropTable(db, ifExists);
        DishesCategoryDao.dropTable(db, ifExists);
        TakeoutDishesCategoryDao.dropTable(db, ifExists);
        PlazaDao.dropTable(db, ifExists);
        PlazaActivityAdvertiseDao.dropTable(db, ifExists);
        PlazaAdvertiseDao.dropTable(db, ifExists);
        FoodAdvertiseDao.dropTable(db, ifExists);
        CouponOrderDao.dropTable(db, ifExists);
        DealOrderDao.dropTable(db, ifExists);
        ProductOrderDao.dropTable(db, ifExists);
        DealOrderInfoDao.dropTable(db, ifExists);
        DealTicketDetailDao.dropTable(db, ifExists);
        UserPointDao.dropTable(db, ifExists);
        DealTicketDao.dropTable(db, ifExists);
        StoreFoodCouponDao.dropTable(db, ifExists);
        StoreFoodDealDao.dropTable(db, ifExists);
        StoreFoodActivityDao.dropTable(db, ifExists);
        PlazaProductPromotionDao.dropTable(db, ifExists);
        PlazaProductHotDao.dropTable(db, ifExists);
        PlazaProductNewDao.dropTable(db, ifExists);
        HomeDetailDao.dropTable(db, ifExists);
        CouponOrderDetailDao.dropTable(db, ifExists);
        DealOrderDetailDao.dropTable(db, ifExists);
        PlazaProductAdvertiseDao.dropTable(db, ifExists);
        StorePoiPointDao.dropTable(db, ifExists);
        SearchPoiPointDao.dropTable(db, ifExists);
        CouponIndexStoreDao.dropTable(db, ifExists);
        PlazaCouponAdvertiseDao.dropTable(db, ifExists);
        PlazaFilmAdvertiseDao.dropTable(db, ifExists);
        ConsumeListSummaryDao.dropTable(db, ifExists);
        ConsumeDao.dropTable(db, ifExists);
        ConsumeDetailDao.dropTable(db, ifExists);
        KtvCityDao.dropTable(db, ifExists);
        KtvBookingDao.dropTable(db, ifExists);
        KtvStoreDao.dropTable(db, ifExists);
        KtvRoomDao.dropTable(db, ifExists);
        KtvStoreDetailDao.dropTable(db, ifExists);
        KtvStoreCouponDao.dropTable(db, ifExists);
        KtvStoreActivityDao.dropTable(db, ifExists);
        PlazaLiteAdvertiseDao.dropTable(db, ifExists);
        HomeLiteDetailDao.dropTable(db, ifExists);
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // The base class keeps db and the schema version. Both newSession overloads read db and
        // daoConfigMap from it.
        super(db, SCHEMA_VERSION);
        // Each registerDaoClass call builds a config for one DAO class and stores it in
        // daoConfigMap keyed by that class. Every DAO is registered here before any session
        // exists, so each session sees the full set. A DAO left out here has a table but no DAO
        // instance in the session.
        registerDaoClass(PlazaActivityHotDao.class);
        registerDaoClass(PlazaActivityLatestDao.class);
        registerDaoClass(PlazaActivityComeSoonDao.class);
        registerDaoClass(ActivityDetailDao.class);
        registerDaoClass(StoreActivityDao.class);
        registerDaoClass(FoodActivityDao.class);
        registerDaoClass(StoreDao.class);
        registerDaoClass(StoreDetailDao.class);
        registerDaoClass(StoreFoodDetailDao.class);
        registerDaoClass(StoreDealDao.class);
        registerDaoClass(StoreFoodDao.class);
        registerDaoClass(PlazaDealDao.class);
        registerDaoClass(FoodDealDao.class);
        registerDaoClass(MessageDao.class);
        registerDaoClass(StoreCouponDao.class);
        registerDaoClass(DealDetailDao.class);
        registerDaoClass(PlazaCouponDao.class);
        registerDaoClass(FoodCouponDao.class);
        registerDaoClass(CouponDetailDao.class);
        registerDaoClass(StoreProductDao.class);
        registerDaoClass(ProductDetailDao.class);
        registerDaoClass(CouponTicketDao.class);
        registerDaoClass(CouponTicketDetailDao.class);
        registerDaoClass(DishesDao.class);
        registerDaoClass(TakeoutDishesDao.class);
        registerDaoClass(DishesCategoryDao.class);
        registerDaoClass(TakeoutDishesCategoryDao.class);
        registerDaoClass(PlazaDao.class);
        registerDaoClass(PlazaActivityAdvertiseDao.class);
        registerDaoClass(PlazaAdvertiseDao.class);
        registerDaoClass(FoodAdvertiseDao.class);
        registerDaoClass(CouponOrderDao.class);
        registerDaoClass(DealOrderDao.class);
        registerDaoClass(ProductOrderDao.class);
        registerDaoClass(DealOrderInfoDao.class);
        registerDaoClass(DealTicketDetailDao.class);
        registerDaoClass(UserPointDao.class);
        registerDaoClass(DealTicketDao.class);
        registerDaoClass(StoreFoodCouponDao.class);
        registerDaoClass(StoreFoodDealDao.class);
        registerDaoClass(StoreFoodActivityDao.class);
        registerDaoClass(PlazaProductPromotionDao.class);
        registerDaoClass(PlazaProductHotDao.class);
        registerDaoClass(PlazaProductNewDao.class);
        registerDaoClass(HomeDetailDao.class);
        registerDaoClass(CouponOrderDetailDao.class);
        registerDaoClass(DealOrderDetailDao.class);
        registerDaoClass(PlazaProductAdvertiseDao.class);
        registerDaoClass(StorePoiPointDao.class);
        registerDaoClass(SearchPoiPointDao.class);
        registerDaoClass(CouponIndexStoreDao.class);
        registerDaoClass(PlazaCouponAdvertiseDao.class);
        registerDaoClass(PlazaFilmAdvertiseDao.class);
        registerDaoClass(ConsumeListSummaryDao.class);
        registerDaoClass(ConsumeDao.class);
        registerDaoClass(ConsumeDetailDao.class);
        registerDaoClass(KtvCityDao.class);
        registerDaoClass(KtvBookingDao.class);
        registerDaoClass(KtvStoreDao.class);
        registerDaoClass(KtvRoomDao.class);
        registerDaoClass(KtvStoreDetailDao.class);
        registerDaoClass(KtvStoreCouponDao.class);
        registerDaoClass(KtvStoreActivityDao.class);
        registerDaoClass(PlazaLiteAdvertiseDao.class);
        registerDaoClass(HomeLiteDetailDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Uses the Session identity scope. Loading the same key twice within one DaoSession
        // returns the same entity object instead of a fresh copy. Each new session starts with an
        // empty cache.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the identity scope. For example, passing IdentityScopeType.None
        // makes every load build a new entity object with no caching.
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(SQLiteDatabase, boolean)} in {@link #onCreate(SQLiteDatabase)}.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // The name is the database file name given to SQLiteOpenHelper. Passing SCHEMA_VERSION
            // ties the file's stored version to this master. onUpgrade is left to subclasses,
            // which is why OpenHelper is abstract.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // SQLiteOpenHelper calls onCreate only when the database file has no tables yet, such
            // as on first install.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because the database is fresh. An existing table at this point is
            // unexpected and surfaces as an SQL error instead of being silently reused.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Inherits onCreate from OpenHelper and adds only the destructive upgrade below.
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Runs whenever the stored version is below SCHEMA_VERSION. For example, a version 7
            // file opened by this code calls onUpgrade(db, 7, 8), which logs "from version 7 to
            // 8".
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Passes true because the old schema may lack tables added in later versions. Dropping
            // a missing table must not throw partway and leave a half-cleared database.
            dropAllTables(db, true);
            // Recreates all 65 tables, now empty, through OpenHelper.onCreate. When onUpgrade
            // returns, SQLiteOpenHelper records the file as version 8, so the next open takes
            // neither path.
            onCreate(db);
        }
    }

}
