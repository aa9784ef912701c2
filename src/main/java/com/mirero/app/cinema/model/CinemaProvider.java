/*
 * Content provider for the cinema app's cached model data, built on ModelProvider. This subclass
 * supplies the model classes, the database and the authority, and adds two special delete URIs
 * that wipe cached tables. Callers build URIs with the static helpers, which use the class's fully
 * qualified name as authority. A delete on clearCinemaCacheData or clearUserCacheData is matched
 * in processSpecialDeleteUri and runs on a new thread. That thread opens its own connection,
 * deletes whole tables through a fresh DaoSession and closes the connection; only the cinema clear
 * then sends a local broadcast.
 */
package com.mirero.app.cinema.model;

import android.content.Intent;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;

import com.mirero.app.cinema.dao.DaoMaster;
import com.mirero.app.cinema.dao.DaoSession;
import com.mirero.app.cinema.model.detail.CinemaDetailModel;
import com.mirero.app.cinema.model.detail.FilmDetailModel;
import com.mirero.app.cinema.model.detail.FilmSessionModel;
import com.mirero.app.cinema.model.detail.OrderDetailModel;
import com.mirero.app.cinema.model.detail.PopularizeModel;
import com.mirero.app.cinema.model.list.AdvertiseByTypeModel;
import com.mirero.app.cinema.model.list.AdvertiseModel;
import com.mirero.app.cinema.model.list.AroundInfoModel;
import com.mirero.app.cinema.model.list.BuyCardTypeModel;
import com.mirero.app.cinema.model.list.CardModel;
import com.mirero.app.cinema.model.list.CinemaActivityModel;
import com.mirero.app.cinema.model.list.CinemaModel;
import com.mirero.app.cinema.model.list.CinemaProductModel;
import com.mirero.app.cinema.model.list.CityModel;
import com.mirero.app.cinema.model.list.ComingSoonFilmModel;
import com.mirero.app.cinema.model.list.ContentCommentInfoModel;
import com.mirero.app.cinema.model.list.ContentImageModel;
import com.mirero.app.cinema.model.list.ContentInfoModel;
import com.mirero.app.cinema.model.list.CouponModel;
import com.mirero.app.cinema.model.list.FilmCommentModel;
import com.mirero.app.cinema.model.list.FilmRemindModel;
import com.mirero.app.cinema.model.list.HallSectionModel;
import com.mirero.app.cinema.model.list.HotFilmModel;
import com.mirero.app.cinema.model.list.MessageModel;
import com.mirero.app.cinema.model.list.NoPickUpTicketOrderModel;
import com.mirero.app.cinema.model.list.OauthBindingModel;
import com.mirero.app.cinema.model.list.OrderModel;
import com.mirero.app.cinema.model.list.PointProductModel;
import com.mirero.app.cinema.model.list.SeatModel;
import com.mirero.app.cinema.model.list.ShowModel;
import com.mirero.app.cinema.model.list.UserFilmCommentModel;
import com.mirero.sdk.model.AbstractModel;
import com.mirero.sdk.model.ModelProvider;

import de.greenrobot.dao.AbstractDaoMaster;

import java.util.ArrayList;
import java.util.List;

public class CinemaProvider extends ModelProvider {

    /**
     * File name of the SQLite database that openDatabase opens.
     */
    public static final String DATABASE_NAME = "calvotor.db";
    protected static final int DATABASE_VERSION = 6;

    /**
     * Path segment of the delete URI that clears cinema data; processSpecialDeleteUri pairs it
     * with code 1, and the user clear with code 2.
     */
    protected static final String CLEAR_CINEMA_CACHE_DATA = "clearCinemaCacheData";
    protected static final int CLEAR_CINEMA_CACHE_DATA_ID = 1;

    protected static final String CLEAR_USER_CACHE_DATA = "clearUserCacheData";
    protected static final int CLEAR_USER_CACHE_DATA_ID = 2;

    /**
     * Returns a new list on each call holding the 31 model classes this provider registers with
     * ModelProvider.
     */
    @Override
    protected List<Class<? extends AbstractModel>> getModelClassList() {
        List<Class<? extends AbstractModel>> clazzs = new ArrayList<Class<? extends AbstractModel>>();

        clazzs.add(CityModel.class);
        clazzs.add(CinemaModel.class);
        clazzs.add(HotFilmModel.class);
        clazzs.add(ComingSoonFilmModel.class);
        clazzs.add(FilmDetailModel.class);
        clazzs.add(CinemaDetailModel.class);
        clazzs.add(AdvertiseModel.class);
        clazzs.add(CinemaActivityModel.class);
        clazzs.add(OauthBindingModel.class);
        clazzs.add(FilmCommentModel.class);

        clazzs.add(ShowModel.class);
        clazzs.add(CinemaProductModel.class);
        clazzs.add(HallSectionModel.class);
        clazzs.add(SeatModel.class);
        clazzs.add(BuyCardTypeModel.class);
        clazzs.add(PointProductModel.class);

        clazzs.add(FilmRemindModel.class);
        clazzs.add(CardModel.class);
        clazzs.add(CouponModel.class);
        clazzs.add(OrderDetailModel.class);
        clazzs.add(NoPickUpTicketOrderModel.class);
        clazzs.add(OrderModel.class);

        clazzs.add(AroundInfoModel.class);
        clazzs.add(UserFilmCommentModel.class);

        clazzs.add(AdvertiseByTypeModel.class);
        clazzs.add(ContentInfoModel.class);
        clazzs.add(ContentCommentInfoModel.class);

        clazzs.add(FilmSessionModel.class);

        clazzs.add(ContentImageModel.class);

        clazzs.add(PopularizeModel.class);
        clazzs.add(MessageModel.class);

        return clazzs;
    }

    /**
     * Registers the two clear paths under this provider's authority, taking codes from the shared
     * counter mUriMatchedId. processSpecialDeleteUri compares the match with the fixed constants 1
     * and 2, so the counter has to hand out exactly those values here for the clears to be
     * recognized.
     */
    @Override
    protected void setupSpecialUriMatcher() {
        mUriMatcher.addURI(CinemaProvider.class.getName(), CLEAR_CINEMA_CACHE_DATA, mUriMatchedId++);
        mUriMatcher.addURI(CinemaProvider.class.getName(), CLEAR_USER_CACHE_DATA, mUriMatchedId++);
    }

    /**
     * Returns true for either clear path and false otherwise. The clear runs on a new thread, so
     * the method returns before any row is deleted, and the caller cannot tell from it when the
     * clear ends or whether it failed.
     */
    @Override
    protected boolean processSpecialDeleteUri(Uri uri, String selection, String[] selectionArgs) {
        boolean matched = true;

        switch(mUriMatcher.match(uri)) {
        case CLEAR_CINEMA_CACHE_DATA_ID:
            new Thread(new Runnable() {
                @Override
                public void run() {
                    clearCinemaCache();
                }
            }).start();
            break;
        case CLEAR_USER_CACHE_DATA_ID:
            new Thread(new Runnable() {
                @Override
                public void run() {
                    clearUserCache();
                }
            }).start();
            break;
        default:
            matched = false;
        }

        return matched;
    }

    /**
     * Opens a new writable connection on each call; the clear methods close the connection they
     * get.
     */
    @Override
    protected SQLiteDatabase openDatabase() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(getContext(), DATABASE_NAME, null);
        return helper.getWritableDatabase();
    }

    @Override
    protected AbstractDaoMaster getDaoMaster(SQLiteDatabase db) {
        return new DaoMaster(db);
    }

    @Override
    protected String getAuthority() {
        // Because the authority is the fully qualified class name, renaming or moving the class
        // changes every URI built below.
        return CinemaProvider.class.getName();
    }

    public static Uri getClearChangCinemaUri() {
        return Uri.parse("content://" + CinemaProvider.class.getName() + "/" + CLEAR_CINEMA_CACHE_DATA);
    }

    public static Uri getClearUserCacheUri() {
        return Uri.parse("content://" + CinemaProvider.class.getName() + "/" + CLEAR_USER_CACHE_DATA);
    }

    /**
     * Passes fetch strategy 3 to the base getUri; getRemoteUri passes 2 and getLocalUri passes 1.
     */
    public static Uri getUri(Class<? extends AbstractModel> modelClazz, boolean loadMore) {
        return getUri(CinemaProvider.class, modelClazz, loadMore, 3);
    }

    public static Uri getRemoteUri(Class<? extends AbstractModel> modelClazz, boolean loadMore) {
        return getUri(CinemaProvider.class, modelClazz, loadMore, 2);
    }

    public static Uri getLocalUri(Class<? extends AbstractModel> modelClazz, boolean loadMore) {
        return getUri(CinemaProvider.class, modelClazz, loadMore, 1);
    }

    public static Uri getUri(Class<? extends AbstractModel> modelClazz, boolean loadMore, boolean fetchOnlyFromLocal) {
        // true gives 1, the same URI as getLocalUri; false gives 3, the same as getUri(modelClazz,
        // loadMore).
        int fetchStrategy = fetchOnlyFromLocal ? 1 : 3;
        return getUri(CinemaProvider.class, modelClazz, loadMore, fetchStrategy);
    }

    /**
     * Runs on the thread started by processSpecialDeleteUri.
     */
    private void clearCinemaCache() {
        SQLiteDatabase db = null;

        // An SQLException from any delete skips the remaining deletes and is only printed; the
        // finally block still closes the connection.
        try {
            db = openDatabase();
            DaoMaster master = new DaoMaster(db);
            DaoSession session = master.newSession();

            session.getHotFilmDao().deleteAll();
            session.getComingSoonFilmDao().deleteAll();
            session.getFilmCommentDao().deleteAll();
            session.getFilmDetailDao().deleteAll();
            session.getAdvertiseDao().deleteAll();
            session.getCinemaActivityDao().deleteAll();
            session.getCinemaDetailDao().deleteAll();
            session.getShowDao().deleteAll();
            session.getFilmSessionDao().deleteAll();
            session.getCinemaProductDao().deleteAll();

        } catch(SQLException e) {
            e.printStackTrace();
        } finally {
            if (null != db) {
                db.close();
            }
        }

        // Sent after the try block, so the broadcast goes out even when a delete threw an
        // SQLException.
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getContext().getApplicationContext());
        lbm.sendBroadcast(new Intent("com.mirero.app.cinema.CINEMACHANGED"));
    }

    /**
     * Same pattern as clearCinemaCache, but no broadcast is sent when it finishes. The
     * CinemaProduct table is cleared by both methods.
     */
    private void clearUserCache() {
        SQLiteDatabase db = null;

        try {
            db = openDatabase();

            DaoMaster master = new DaoMaster(db);
            DaoSession session = master.newSession();

            session.getCinemaProductDao().deleteAll();
            session.getUserNoPickUpTicketOrderDao().deleteAll();
            session.getUserFilmCommentDao().deleteAll();
            session.getMessageDetailDao().deleteAll();

        } catch(SQLException e) {
            e.printStackTrace();
        } finally {
            if (null != db) {
                db.close();
            }
        }
    }
}
