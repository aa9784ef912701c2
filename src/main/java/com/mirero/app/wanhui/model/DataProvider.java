/*
 * Configures the app's model provider: it lists the model classes cached in the SQLite file
 * wanhui_cache.db, supplies the greenDAO master and database for them, and builds the content URIs
 * callers use to request each model. Two extra delete URIs start cache clearing on a background
 * thread. One empties every model table except PLAZA, finding the table names by reflection on
 * each model, and announces start, success or error by local broadcast. The other empties the
 * per-user order, ticket, message, consume and KTV booking tables in one transaction. Each
 * clearing pass opens its own database handle and closes it when done.
 */
package com.mirero.app.wanhui.model;

import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;

import com.mirero.app.ktv.model.detail.KtvStoreDetailModel;
import com.mirero.app.ktv.model.list.KtvCityModel;
import com.mirero.app.ktv.model.list.KtvMyBookingModel;
import com.mirero.app.ktv.model.list.KtvRoomModel;
import com.mirero.app.ktv.model.list.KtvStoreActivityModel;
import com.mirero.app.ktv.model.list.KtvStoreCouponModel;
import com.mirero.app.ktv.model.list.KtvStoreModel;
import com.mirero.app.wanhui.MainApp;
import com.mirero.app.wanhui.dao.DaoMaster;
import com.mirero.app.wanhui.dao.DaoSession;
import com.mirero.app.wanhui.model.detail.ActivityDetailModel;
import com.mirero.app.wanhui.model.detail.ConsumeDetailModel;
import com.mirero.app.wanhui.model.detail.ConsumeListSummaryModel;
import com.mirero.app.wanhui.model.detail.CouponDetailModel;
import com.mirero.app.wanhui.model.detail.CouponOrderDetailModel;
import com.mirero.app.wanhui.model.detail.CouponTicketDetailModel;
import com.mirero.app.wanhui.model.detail.DealDetailModel;
import com.mirero.app.wanhui.model.detail.DealOrderDetailModel;
import com.mirero.app.wanhui.model.detail.DealTicketDetailModel;
import com.mirero.app.wanhui.model.detail.HomeDetailModel;
import com.mirero.app.wanhui.model.detail.HomeLiteDetailModel;
import com.mirero.app.wanhui.model.detail.POIStoreDetailModel;
import com.mirero.app.wanhui.model.detail.ProductDetailModel;
import com.mirero.app.wanhui.model.detail.StoreDetailModel;
import com.mirero.app.wanhui.model.detail.StoreFoodDetailModel;
import com.mirero.app.wanhui.model.list.ConsumeListModel;
import com.mirero.app.wanhui.model.list.CouponIndexStoreModel;
import com.mirero.app.wanhui.model.list.CouponOrderModel;
import com.mirero.app.wanhui.model.list.CouponTicketModel;
import com.mirero.app.wanhui.model.list.DealOrderModel;
import com.mirero.app.wanhui.model.list.DealTicketModel;
import com.mirero.app.wanhui.model.list.DishesCategoryModel;
import com.mirero.app.wanhui.model.list.DishesModel;
import com.mirero.app.wanhui.model.list.FoodActivityModel;
import com.mirero.app.wanhui.model.list.FoodAdvertiseModel;
import com.mirero.app.wanhui.model.list.FoodCouponModel;
import com.mirero.app.wanhui.model.list.FoodDealModel;
import com.mirero.app.wanhui.model.list.MessageModel;
import com.mirero.app.wanhui.model.list.PlazaActivityAdvertiseModel;
import com.mirero.app.wanhui.model.list.PlazaActivityComeSoonModel;
import com.mirero.app.wanhui.model.list.PlazaActivityHotModel;
import com.mirero.app.wanhui.model.list.PlazaActivityLatestModel;
import com.mirero.app.wanhui.model.list.PlazaAdvertiseModel;
import com.mirero.app.wanhui.model.list.PlazaCouponAdvertiseModel;
import com.mirero.app.wanhui.model.list.PlazaCouponModel;
import com.mirero.app.wanhui.model.list.PlazaDealModel;
import com.mirero.app.wanhui.model.list.PlazaFilmAdvertiseModel;
import com.mirero.app.wanhui.model.list.PlazaLiteAdvertiseModel;
import com.mirero.app.wanhui.model.list.PlazaModel;
import com.mirero.app.wanhui.model.list.PlazaProductAdvertiseModel;
import com.mirero.app.wanhui.model.list.PlazaProductHotModel;
import com.mirero.app.wanhui.model.list.PlazaProductNewModel;
import com.mirero.app.wanhui.model.list.PlazaProductPromotionModel;
import com.mirero.app.wanhui.model.list.PoiPointModel;
import com.mirero.app.wanhui.model.list.ProductOrderListModel;
import com.mirero.app.wanhui.model.list.SearchPoiPointModel;
import com.mirero.app.wanhui.model.list.StoreActivityModel;
import com.mirero.app.wanhui.model.list.StoreCouponModel;
import com.mirero.app.wanhui.model.list.StoreDealModel;
import com.mirero.app.wanhui.model.list.StoreFoodActivityModel;
import com.mirero.app.wanhui.model.list.StoreFoodCouponModel;
import com.mirero.app.wanhui.model.list.StoreFoodDealModel;
import com.mirero.app.wanhui.model.list.StoreFoodModel;
import com.mirero.app.wanhui.model.list.StoreModel;
import com.mirero.app.wanhui.model.list.StoreProductModel;
import com.mirero.app.wanhui.model.list.TakeoutDishesCategoryModel;
import com.mirero.app.wanhui.model.list.TakeoutDishesModel;
import com.mirero.app.wanhui.model.list.UserPointModel;
import com.mirero.sdk.model.AbstractModel;
import com.mirero.sdk.model.ModelProvider;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.AbstractDaoSession;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class DataProvider extends ModelProvider {
	
	private static final String CLEAR_EXCLUDE_PLAZALIST = "clearExcludePlazaList";
	/**
	 * The authority is the class's full name, the same string getAuthority returns and
	 * setupSpecialUriMatcher registers, so a delete on this URI reaches processSpecialDeleteUri.
	 */
	public static final Uri CLEAR_EXCLUDE_PLAZALIST_URI = Uri.parse("content://" + DataProvider.class.getName() + "/" + CLEAR_EXCLUDE_PLAZALIST);
	/**
	 * The switch in processSpecialDeleteUri compares against this constant, not the value the
	 * matcher handed out, so the two must agree.
	 */
	private static final int CLEAR_EXCLUDE_PLAZALIST_ID = 1;
	
	private static final String CLEAR_USER_CACHE_DATA = "clearUserCacheData";
	public static final Uri CLEAR_USER_CACHE_DATA_URI = Uri.parse("content://" + DataProvider.class.getName() + "/" + CLEAR_USER_CACHE_DATA);
	/**
	 * Must likewise equal the id the matcher gives the second clear path.
	 */
	private static final int CLEAR_USER_CACHE_DATA_ID = 2;
	
	/**
	 * The file opened by openDatabase for every query and every clearing pass.
	 */
	public static final String DATABASE_NAME = "wanhui_cache.db";
	protected static final int DATABASE_VERSION = 8;
	
	/**
	 * Builds a fresh list on every call. clearCacheByReflection walks this same list to decide
	 * which tables to empty, so any model added here is wiped by the plaza-list clear unless its
	 * DAO's table is PLAZA.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected List<Class<? extends AbstractModel>> getModelClassList() {
		final List<Class<? extends AbstractModel>> clazzs = new ArrayList<Class<? extends AbstractModel>>();
		clazzs.add(StoreModel.class);
		clazzs.add(StoreDetailModel.class);
		clazzs.add(StoreDealModel.class);
		clazzs.add(FoodDealModel.class);
		clazzs.add(PlazaDealModel.class);
		clazzs.add(StoreCouponModel.class);
		clazzs.add(CouponDetailModel.class);
		clazzs.add(DealDetailModel.class);
		clazzs.add(StoreFoodModel.class);
		clazzs.add(StoreFoodDetailModel.class);
		clazzs.add(MessageModel.class);
		clazzs.add(PlazaActivityHotModel.class);
		clazzs.add(PlazaActivityLatestModel.class);
		clazzs.add(PlazaActivityComeSoonModel.class);
		clazzs.add(FoodActivityModel.class);
		clazzs.add(ActivityDetailModel.class);
		clazzs.add(StoreActivityModel.class);
		clazzs.add(PlazaCouponModel.class);
		clazzs.add(FoodCouponModel.class);
		clazzs.add(StoreProductModel.class);
		clazzs.add(ProductDetailModel.class);
		clazzs.add(CouponTicketModel.class);
		clazzs.add(CouponTicketDetailModel.class);
		clazzs.add(DishesModel.class);
		clazzs.add(TakeoutDishesModel.class);
		clazzs.add(TakeoutDishesCategoryModel.class);
		clazzs.add(DishesCategoryModel.class);
		clazzs.add(PlazaModel.class);
		clazzs.add(PlazaAdvertiseModel.class);
		clazzs.add(PlazaActivityAdvertiseModel.class);
		clazzs.add(FoodAdvertiseModel.class);
		clazzs.add(CouponOrderModel.class);
		clazzs.add(DealOrderModel.class);
		clazzs.add(DealTicketDetailModel.class);
		clazzs.add(DealTicketModel.class);
		clazzs.add(UserPointModel.class);
		clazzs.add(StoreFoodCouponModel.class);
		clazzs.add(StoreFoodDealModel.class);
		clazzs.add(StoreFoodActivityModel.class);
		clazzs.add(PlazaProductHotModel.class);
		clazzs.add(PlazaProductPromotionModel.class);
		clazzs.add(PlazaProductNewModel.class);
		clazzs.add(HomeDetailModel.class);
		clazzs.add(DealOrderDetailModel.class);
		clazzs.add(CouponOrderDetailModel.class);
		clazzs.add(PlazaProductAdvertiseModel.class);
		clazzs.add(PoiPointModel.class);
		clazzs.add(SearchPoiPointModel.class);
		clazzs.add(CouponIndexStoreModel.class);
		clazzs.add(PlazaCouponAdvertiseModel.class);
		clazzs.add(PlazaFilmAdvertiseModel.class);
		clazzs.add(POIStoreDetailModel.class);
		clazzs.add(ConsumeListSummaryModel.class);
		clazzs.add(ConsumeListModel.class);
		clazzs.add(ConsumeDetailModel.class);
		
		//KTV
		clazzs.add(KtvCityModel.class);
		clazzs.add(KtvMyBookingModel.class);
		clazzs.add(KtvStoreModel.class);
		clazzs.add(KtvRoomModel.class);
		clazzs.add(KtvStoreDetailModel.class);
		clazzs.add(KtvStoreCouponModel.class);
		clazzs.add(KtvStoreActivityModel.class);
		clazzs.add(ProductOrderListModel.class);
		clazzs.add(PlazaLiteAdvertiseModel.class);
		clazzs.add(HomeLiteDetailModel.class);
		
		return clazzs;
	}

	/**
	 * Each addURI takes the current mUriMatchedId and then increments it, so the two paths get n
	 * and n+1. processSpecialDeleteUri recognizes them only when those values are 1 and 2.
	 */
	@Override
	protected void setupSpecialUriMatcher() {
		mUriMatcher.addURI(DataProvider.class.getName(), CLEAR_EXCLUDE_PLAZALIST, mUriMatchedId++);
		mUriMatcher.addURI(DataProvider.class.getName(), CLEAR_USER_CACHE_DATA, mUriMatchedId++);
	}
	
	/**
	 * Ignores selection and selectionArgs. Clearing runs on a new thread, so the delete call
	 * returns before any row is removed.
	 */
	@Override
	protected boolean processSpecialDeleteUri(Uri uri, String selection,
			String[] selectionArgs) {
		boolean handled = false;
	
		switch (mUriMatcher.match(uri)) {
			// Plaza-list clear: runs clearCache off the calling thread and reports the URI as
			// handled.
			case CLEAR_EXCLUDE_PLAZALIST_ID: {
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						clearCache();	
					}
				}).start(); 
				
				handled = true;
				break;
			}
			// User-cache clear: starts clearUserCache on its own thread, then control falls into
			// default.
			case CLEAR_USER_CACHE_DATA_ID: {
				new Thread(new Runnable() {
					@Override
					public void run() {
						clearUserCache();
					}
				}).start();
			}
				
			default:
				break;
		}
		
		return handled;
	}

	/**
	 * Empties the tables that hold one user's orders, tickets, messages, consumption records and
	 * KTV bookings, using the typed DAO getters of a fresh session.
	 */
	private void clearUserCache(){
		SQLiteDatabase db = null;
		try {
			db = openDatabase();
			final DaoMaster master = (DaoMaster) getDaoMaster(db);
			final DaoSession session = master.newSession();
			// Running all deletes through runInTx puts them in one transaction, so an exception
			// partway through rolls back the tables already emptied.
			final Runnable runnable = new Runnable() {
				@Override
				public void run() {
					//coupon,deal,message
					session.getCouponOrderDao().deleteAll();
					session.getDealOrderDao().deleteAll();
					session.getMessageDao().deleteAll();
					session.getCouponTicketDao().deleteAll();
					session.getDealTicketDao().deleteAll();
					session.getCouponTicketDetailDao().deleteAll();
					session.getDealTicketDetailDao().deleteAll();
					session.getConsumeDao().deleteAll();
					session.getConsumeDetailDao().deleteAll();
					session.getConsumeListSummaryDao().deleteAll();
					session.getKtvBookingDao().deleteAll();
				}
			};
			session.runInTx(runnable);
			
		} catch (SQLException e) {
			// The failure is only printed, since the caller returned long before this thread ran.
			e.printStackTrace();
		} finally{
			// db stays null if openDatabase itself threw, so only a handle that was actually
			// opened gets closed.
			if(db != null){
				db.close();
			}
		}
		
	}
	
	
	private void clearCache(){
		SQLiteDatabase db = null;
		LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance((MainApp.getInst()
				.getApplicationContext()));
		try {
			// The start broadcast goes out before the database is opened, so listeners hear it
			// even if opening fails. Success is sent only after clearCacheByReflection returns.
			mLocalBroadcastManager.sendBroadcast(new Intent("com.mirero.app.wanhui.CLEARCACHESTART"));
			db = openDatabase();
			clearCacheByReflection(db);
			mLocalBroadcastManager.sendBroadcast(new Intent("com.mirero.app.wanhui.CLEARCACHESUCCESS"));
		} catch (SQLException e) {
			// An android.database.SQLException from openDatabase or clearCacheByReflection becomes
			// the error broadcast instead of success.
			mLocalBroadcastManager.sendBroadcast(new Intent("com.mirero.app.wanhui.CLEARCACHEERROR"));
			e.printStackTrace();
		} finally{
			if(db != null){
				db.close();
			}
		}
	}
	
	/**
	 * Works in two phases. First it instantiates each registered model through its (Context,
	 * SQLiteDatabase, AbstractDaoMaster) constructor and calls getDAOModelClassName to get the
	 * class the session maps to a DAO, collecting that DAO's table name. Then it deletes every
	 * collected table inside one transaction.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void clearCacheByReflection(SQLiteDatabase db){
		final AbstractDaoMaster master = getDaoMaster(db);
		
		// Constructor arguments, in the same order as the parameter types in class1.
		Object[] constructArgs = {this.getContext(), db, master};
		AbstractDaoSession session = master.newSession();
		
		Class<?>[] class1 = {
				Context.class,
				SQLiteDatabase.class,
				AbstractDaoMaster.class };
		// Both are null, which reflection treats as no parameter types and no arguments, so
		// getDAOModelClassName must take no parameters.
		Object[] class2 = null;
		Class<?>[] class3 = null;
		
		List<String> tableNameList = new ArrayList<String>();
		final List<Class<? extends AbstractModel>> clazzs = getModelClassList();
		for(Class<? extends AbstractModel> model : clazzs){
			AbstractDao<?, ?> dao = null;
			try {
				Class<?> clazz = null;
				try {
					Class<?> mAbstractModelClass = Class.forName(model.getName());
					// getConstructor finds only a public constructor with exactly these three
					// parameter types.
					Constructor constructor = mAbstractModelClass.getConstructor(class1);  
					Object ownedObject = constructor.newInstance(constructArgs);
					// getDeclaredMethod sees only methods declared on the model class itself, not
					// inherited ones. A model that relies on a superclass's getDAOModelClassName
					// therefore throws NoSuchMethodException and is skipped. setAccessible lets a
					// non-public declaration be called.
					Method daoClassMethod = mAbstractModelClass.getDeclaredMethod("getDAOModelClassName",class3);
					daoClassMethod.setAccessible(true);
					clazz = (Class<?>) daoClassMethod.invoke(ownedObject, class2);
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				} catch (InstantiationException e) {
					e.printStackTrace();
				}
				 if(clazz != null){
				  dao = session.getDao(clazz);
				 }
				// Leaving out PLAZA is what keeps the plaza list through this clear. If two models
				// share a DAO, its table name is added twice and simply deleted twice.
				if(dao != null && !"PLAZA".equals(dao.getTablename())){
					tableNameList.add(dao.getTablename());
				}
			} catch (InvocationTargetException e) {
				throw new IllegalArgumentException();
			}
		}
		
		// An SQLException from any statement skips setTransactionSuccessful, so endTransaction
		// rolls every table back. Because the exception is caught here, clearCache still goes on
		// to send its success broadcast.
		try {
			db.beginTransaction();
			for(String s : tableNameList){
				// Table names come from the DAOs, not from callers, and are joined straight into
				// the statement. An empty list just commits an empty transaction.
				db.execSQL("Delete from " + s + "; ");
			}
			db.setTransactionSuccessful();
		} catch (SQLException e) {
		} finally{
			db.endTransaction();
		}
	}
	
	/**
	 * Each call builds a new DevOpenHelper on DATABASE_NAME and returns a writable handle. The
	 * clearing methods in this file close that handle themselves.
	 */
	@Override
	protected SQLiteDatabase openDatabase() {
		final DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(getContext(), DATABASE_NAME, null);
		return helper.getWritableDatabase();
	}

	/**
	 * Wraps the given database in a new DaoMaster each time. clearUserCache casts the result back
	 * to DaoMaster to reach its typed DAO getters.
	 */
	@Override
	protected AbstractDaoMaster getDaoMaster(SQLiteDatabase db) {
		return new DaoMaster(db);
	}

	/**
	 * The two clear URIs and the matcher paths use this same class name, so all three stay in step
	 * if the class is renamed or moved.
	 */
	@Override
	protected String getAuthority() {
		return DataProvider.class.getName();
	}

	/**
	 * Each helper fixes the last argument of the inherited getUri: 3 here, 2 for getRemoteUri and
	 * 1 for getLocalUri.
	 */
	public static Uri getUri(Class<? extends AbstractModel> modelClazz, boolean loadMore){
		return getUri(DataProvider.class, modelClazz, loadMore, 3);
	}
	
	public static Uri getRemoteUri(Class<? extends AbstractModel> modelClazz, boolean loadMore){
		return getUri(DataProvider.class, modelClazz, loadMore, 2);
	}
	
	public static Uri getLocalUri(Class<? extends AbstractModel> modelClazz, boolean loadMore){
		return getUri(DataProvider.class, modelClazz, loadMore, 1);
	}
	/**
	 * Maps the flag onto those same values: true gives 1, as getLocalUri does, and false gives 3,
	 * as the two-argument getUri does. For example, getUri(StoreModel.class, false, true) passes
	 * the same arguments as getLocalUri(StoreModel.class, false).
	 */
	public static Uri getUri(Class<? extends AbstractModel> modelClazz, boolean loadMore, boolean fetchOnlyFromLocal){
		int fetchAction = fetchOnlyFromLocal ? 1 : 3;
		return getUri(DataProvider.class, modelClazz, loadMore, fetchAction);
	}
}
