/*
 * Holds the app's current plaza and three lookup tables (shop categories, indoor map categories,
 * QR white list), all stored in the default SharedPreferences. The constructor builds a fixed
 * fallback plaza and swaps in the stored one if there is one. It then loads each table from its
 * cached serialized copy, or seeds it from resource arrays, and starts asynchronous REST refreshes
 * when a table is seeded or out of date. Refresh callbacks replace the public table fields and
 * write a new copy with a timestamp. updatePlaza asks the server which plaza is nearest a location
 * and either switches to it or offers a dialog. The phone MAC is fetched on its own thread and
 * kept in preferences.
 */
package com.mirero.app.wanhui.model;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.Location;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.SparseArray;
import android.widget.Toast;

import com.mirero.app.ktv.model.KtvGlobal;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.assist.LocationChangePlazaDialogActivity;
import com.mirero.app.wanhui.dao.Plaza;
import com.mirero.app.wanhui.model.util.PlazaUtil;
import com.mirero.app.wanhui.model.util.SerializableSparseArray;
import com.mirero.app.wanhui.net.InfoAPICategoryList;
import com.mirero.app.wanhui.net.InfoAPIGetQRWhiteList;
import com.mirero.app.wanhui.net.UserAPICurrPlaza;
import com.mirero.app.wanhui.wifi.portal.RadiusMacAPI;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.sdk.utils.PackageUtils;
import com.mirero.sdk.utils.PreferenceUtils;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import org.json.JSONTokener;

public class RemoteModel {

    /**
     * Values of the fallback plaza the constructor builds; they stay in effect only while no plaza
     * has been saved under CURR_PLAZA_KEY.
     */
    public static final String DEFAULT_PLAZA_BUILD_ID = "862400010020300001";
    public static final String DEFAULT_PLAZA_PINYIN = "wuhanlingjiaohu";
    public static final String DEFAULT_PLAZA_CITYID = "1";
    public static final String DEFAULT_PLAZA_NAME = "武汉菱角湖";
    public static final String DEFAULT_PLAZA_ID = "1000292";
    public static final double DEFAULT_PLAZA_LAT = 30.608594089;
    public static final double DEFAULT_PLAZA_LON = 114.2686486244;
    public static final float DEFAULT_XPOS = 210;
    public static final float DEFAULT_YPOS = -68;
    public static final double DEFAULT_ROTATION_ANGLE = -20.6; // Rotation angle from true north.
    public static final int DEFAULT_FLOOR = 1; // Floor in wanda plaza.

    /**
     * Flag values passed to the fallback plaza's setters; isCurrentPlazaHaseFullFeature compares
     * the serious flag against 1.
     */
    public static final int DEFAULT_SUPPORT_AR = 1; // support ar
    public static final int DEFAULT_SUPPORT_PARKING = 1; // support parking
    public static final int DEFAULT_SUPPORT_CONSUME_LIST = 0; // no consume list
    public static final int DEFAULT_PLAZA_SERIOUS = 1; // full feature plaza

    /**
     * Extra keys for the LocationChangePlazaDialogActivity intent that updatePlaza starts: a title
     * resource id, a formatted message and a boxed plaza string.
     */
    public static final String INTENT_EXTRA_TITLE = "change_plaza_dialog_title";
    public static final String INTENT_EXTRA_MESSAGE = "change_plaza_dialog_message";
    public static final String INTENT_EXTRA_PLAZA = "change_plaza_dialog_plaza";

    private final Context mContext;
    private final SharedPreferences mSP;
    private static final String CURR_PLAZA_KEY = "curr_plaza";
    private static final String PHONE_MAC_ADDRESS_KEY = "phone_mac_address_key";
    /**
     * Set to true by every savePlaza call; updatePlaza reads it to choose between offering a
     * dialog and switching plazas directly.
     */
    private static final String CLOSEST_PLAZA_DETECT_BEFORE = "closest_plaza_detect_before";
    /**
     * updatePlaza reads this time in milliseconds; a value of zero, or one more than 24 hours old,
     * allows the dialog.
     */
    public static final String CLOSEST_PLAZA_CHANGED_TIP_TIME = "closest_plaza_changed_tip_time";

    /**
     * Never null after construction; setCurrentPlaza replaces it.
     */
    private Plaza mPlaza;

    /**
     * Label stored under key 0 of the shop table; updateCategory inserts it after each successful
     * shop refresh.
     */
    public static final int STRING_ALL_SORT_ID = R.string.category_all;
    /**
     * These tables are replaced by reference when a refresh succeeds, not changed in place, so a
     * caller that keeps an old reference keeps the old contents.
     */
    public SparseArray<String> mShopCategory;
    public SparseArray<String> mIndoorMapCategory;
    public SparseArray<String> mQRWhiteList;

    /**
     * 30 * 1000 = 30,000 ms; updatePhoneMacAddress is the only user of both timeouts.
     */
    private static final int DEFAULT_CONNECTION_TIMEOUT = 30 * 1000;
    private static final int DEFAULT_SOCKET_TIMEOUT = 30 * 1000;

    /**
     * Each table uses two keys: one for the serialized SparseArray and one for the millisecond
     * time of the last successful refresh.
     */
    private static final String SHOP_CATEGORY_KEY = "shop_category";
    private static final String SHOP_CATEGORY_LAST_UPDATE_TIMESTAMP = "shop_category_lut";

    private static final String INDOORMAP_CATEGORY_KEY = "indoormap_category";
    private static final String INDOORMAP_CATEGORY_LAST_UPDATE_TIMESTAMP = "indoormap_category_lut";

    private static final String QR_WHITE_LIST_KEY = "qr_white_list";
    private static final String QR_WHITE_LIST_LAST_UPDATE_TIMESTAMP = "qr_white_list_lut";

    public RemoteModel(final Context context) {
        mContext = context;
        mSP = PreferenceManager.getDefaultSharedPreferences(mContext);

        // Fallback is built first so mPlaza is non-null even when nothing is stored or the stored
        // string fails to unbox.
        mPlaza = new Plaza();
        mPlaza.setId(1L);
        mPlaza.setPlazaId(DEFAULT_PLAZA_ID);
        mPlaza.setName(DEFAULT_PLAZA_NAME);
        mPlaza.setCityId(DEFAULT_PLAZA_CITYID);
        mPlaza.setLongitude(DEFAULT_PLAZA_LON);
        mPlaza.setLatitude(DEFAULT_PLAZA_LAT);

        mPlaza.setXPos(DEFAULT_XPOS);
        mPlaza.setYPos(DEFAULT_YPOS);
        mPlaza.setFloor(DEFAULT_FLOOR);
        mPlaza.setDirection(DEFAULT_ROTATION_ANGLE);
        mPlaza.setBuildId(DEFAULT_PLAZA_BUILD_ID);
        mPlaza.setIsSupportAR(DEFAULT_SUPPORT_AR);
        mPlaza.setIsSupportParking(DEFAULT_SUPPORT_PARKING);
        mPlaza.setIsSupportConsumeList(DEFAULT_SUPPORT_CONSUME_LIST);
        mPlaza.setPinYin(DEFAULT_PLAZA_PINYIN);
        mPlaza.setSerious(DEFAULT_PLAZA_SERIOUS);

        // An empty default string goes to unboxingPlaza when nothing is stored; only a non-null
        // result replaces the fallback.
        Plaza storePlaza = PlazaUtil.unboxingPlaza(mSP.getString(CURR_PLAZA_KEY, ""));
        if (storePlaza != null)
            mPlaza = storePlaza;

        final Resources res = mContext.getResources();
        //look for the cached shop category and use it; if it doesn't exist, fall back to resources and call restful API
        Object shop_category = PreferenceUtils.getObject(mSP, SHOP_CATEGORY_KEY, null);
        // The instanceof test also rejects null, so a stored object of some other type falls
        // through to the resource seed.
        if (shop_category != null && shop_category instanceof SerializableSparseArray) {
            @SuppressWarnings("unchecked")
            SerializableSparseArray<String> categories = (SerializableSparseArray<String>) shop_category;
            mShopCategory = categories.getSparseArray();
            // A cached shop table whose only entry is key 0 with the "all" label has no real
            // categories, so it is refreshed whatever its age.
            if (mShopCategory.size() == 1 && mShopCategory.get(0).equals(mContext.getString(R.string.category_all))) {
                updateCategory(mSP, 1, SHOP_CATEGORY_KEY, SHOP_CATEGORY_LAST_UPDATE_TIMESTAMP);
            } else {
                // 1000L * 60 * 60 * 24 * 30 = 2,592,000,000 ms (30 days); the leading long literal
                // keeps the product from overflowing int. A missing timestamp reads as 0, so the
                // gap is huge and a refresh starts.
                if (System.currentTimeMillis() - mSP.getLong(SHOP_CATEGORY_LAST_UPDATE_TIMESTAMP, 0L) > 1000L * 60l * 60l * 24l * 30l) {
                    updateCategory(mSP, 1, SHOP_CATEGORY_KEY, SHOP_CATEGORY_LAST_UPDATE_TIMESTAMP);
                }
            }
        } else {
            // The id and name arrays are read in parallel, indexed by the id array's length, so
            // the name array must be at least as long. The seed is written back so the next start
            // takes the cached branch, and a refresh is still requested now.
            int[] category_ids = res.getIntArray(R.array.shop_category_id);
            String[] category_names = res.getStringArray(R.array.shop_category_name);
            mShopCategory = new SparseArray<String>();
            for (int i = 0; i < category_ids.length; i++) {
                mShopCategory.put(category_ids[i], category_names[i]);
            }
            PreferenceUtils.putObject(mSP, SHOP_CATEGORY_KEY, new SerializableSparseArray<String>(mShopCategory));
            updateCategory(mSP, 1, SHOP_CATEGORY_KEY, SHOP_CATEGORY_LAST_UPDATE_TIMESTAMP);
        }


        Object indoormap_category = PreferenceUtils.getObject(mSP, INDOORMAP_CATEGORY_KEY, null);
        if (indoormap_category != null && indoormap_category instanceof SerializableSparseArray) {
            @SuppressWarnings("unchecked")
            SerializableSparseArray<String> categories = (SerializableSparseArray<String>) indoormap_category;
            mIndoorMapCategory = categories.getSparseArray();
            // Same 30-day rule as the shop table; there is no "all only" check here, because the
            // indoor map table never gets a key 0 entry added.
            if (System.currentTimeMillis() - mSP.getLong(INDOORMAP_CATEGORY_LAST_UPDATE_TIMESTAMP, 0L) > 1000L * 60l * 60l * 24l * 30l) {
                updateCategory(mSP, 2, INDOORMAP_CATEGORY_KEY, INDOORMAP_CATEGORY_LAST_UPDATE_TIMESTAMP);
            }
        } else {
            int[] category_ids = res.getIntArray(R.array.indoormap_category_id);
            String[] category_names = res.getStringArray(R.array.indoormap_category_name);
            mIndoorMapCategory = new SparseArray<String>();
            for (int i = 0; i < category_ids.length; i++) {
                mIndoorMapCategory.put(category_ids[i], category_names[i]);
            }
            PreferenceUtils.putObject(mSP, INDOORMAP_CATEGORY_KEY, new SerializableSparseArray<String>(mIndoorMapCategory));
            updateCategory(mSP, 2, INDOORMAP_CATEGORY_KEY, INDOORMAP_CATEGORY_LAST_UPDATE_TIMESTAMP);
        }

        Object qr_white_list = PreferenceUtils.getObject(mSP, QR_WHITE_LIST_KEY, null);
        if (qr_white_list != null && qr_white_list instanceof SerializableSparseArray) {
            @SuppressWarnings("unchecked")
            SerializableSparseArray<String> qrlist = (SerializableSparseArray<String>) qr_white_list;
            mQRWhiteList = qrlist.getSparseArray();
            // The white list goes stale sooner: 1000L * 60 * 60 * 24 = 86,400,000 ms, one day.
            if (System.currentTimeMillis() - mSP.getLong(QR_WHITE_LIST_LAST_UPDATE_TIMESTAMP, 0L) > 1000L * 60l * 60l * 24l) {
                updateQRWhiteList(mSP, QR_WHITE_LIST_KEY, QR_WHITE_LIST_LAST_UPDATE_TIMESTAMP);
            }
        } else {
            // The resource white list has no ids, so entries are keyed by index 0..n-1.
            String[] whitelist = res.getStringArray(R.array.qr_white_list);
            mQRWhiteList = new SparseArray<String>();
            for (int i = 0; i < whitelist.length; i++) {
                mQRWhiteList.put(i, whitelist[i]);
            }
            PreferenceUtils.putObject(mSP, QR_WHITE_LIST_KEY, new SerializableSparseArray<String>(mQRWhiteList));
            updateQRWhiteList(mSP, QR_WHITE_LIST_KEY, QR_WHITE_LIST_LAST_UPDATE_TIMESTAMP);
        }
    }

    /**
     * Same test the constructor uses to force a shop refresh; true while only the seeded "all"
     * entry is present.
     */
    public boolean isOnlyAllSort() {
        if (mShopCategory.size() == 1 && mShopCategory.get(0).equals(mContext.getString(R.string.category_all))) {
            return true;
        }
        return false;
    }

    /**
     * A plaza with a different id is saved and then starts the side effects of a real switch: a
     * provider delete, an indoor location reset and clearing the KTV store. The same id only saves
     * the new object and sends the CURRENT_PLAZA_UPDATED local broadcast. Both the plaza and its
     * id must be non-null.
     */
    public void setCurrentPlaza(final Plaza plaza) {
        if (!plaza.getPlazaId().equals(mPlaza.getPlazaId())) {
            savePlaza(plaza);
            // Runs the delete on DataProvider.CLEAR_EXCLUDE_PLAZALIST_URI before mPlaza changes,
            // with no selection arguments.
            mContext.getContentResolver().delete(DataProvider.CLEAR_EXCLUDE_PLAZALIST_URI, null, null);

            mPlaza = plaza;
            // The indoor location belongs to the old plaza, so it is reset once the new plaza is
            // current.
            Global.getInst().mIndoorLocationProvider.resetLocation();
	    
            KtvGlobal.getInst().mRemoteModel.clearCurrentStore();			// clear KTV stores 
	} else {
            savePlaza(plaza);
            mPlaza = plaza;

            final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(mContext.getApplicationContext());
            final Intent intent = new Intent("com.mirero.app.wanhui.CURRENT_PLAZA_UPDATED");
            broadcastManager.sendBroadcast(intent);
    	}
    }

    /**
     * Writes the boxed plaza under the key the constructor reads at the next start, and sets both
     * selection flags. commit() writes synchronously, so the values are on disk when this returns.
     */
    public void savePlaza(Plaza plaza) {
        final SharedPreferences.Editor editor = mSP.edit();
        editor.putString(CURR_PLAZA_KEY, PlazaUtil.boxingPlaza(plaza));
        editor.putBoolean("plaza_selected", true);
        editor.putBoolean(CLOSEST_PLAZA_DETECT_BEFORE, true); //set detect before as true
        editor.commit();
    }

    public final Plaza getCurrentPlaza() {
        return mPlaza;
    }

    /**
     * True only when the plaza's serious flag is exactly 1, the value of DEFAULT_PLAZA_SERIOUS.
     */
    public boolean isCurrentPlazaHaseFullFeature() {
        return mPlaza.getSerious().intValue() == 1 ? true : false;
    }

    /**
     * Each call starts a new thread that makes a blocking HTTP GET. The MAC is stored only when
     * HTTP is 200, the JSON status is 0 and parsing succeeds. Any exception is printed and the
     * stored value is left as it was.
     */
    public void updatePhoneMacAddress() {
        Thread updateThread = new Thread() {
            public void run() {
                RadiusMacAPI api = new RadiusMacAPI();
                HttpGet request = new HttpGet(api.getFullUrl());

                final HttpParams httpParameters = new BasicHttpParams();
                // Set the timeout in milliseconds until a connection is established.
                HttpConnectionParams.setConnectionTimeout(httpParameters,
                    DEFAULT_CONNECTION_TIMEOUT);
                // Set the default socket timeout (SO_TIMEOUT)
                // in milliseconds which is the timeout for waiting for data.
                HttpConnectionParams.setSoTimeout(httpParameters, DEFAULT_SOCKET_TIMEOUT);
                HttpClient httpClient = new DefaultHttpClient(httpParameters);

                try {
                    HttpResponse response = httpClient.execute(request);
                    if (response.getStatusLine().getStatusCode() == 200) {
                        String entity = EntityUtils.toString(response.getEntity(), "UTF-8");
                        // Assumes the body is a JSON object; any other top-level value throws
                        // ClassCastException, which the catch below handles.
                        JSONObject json = (JSONObject) new JSONTokener(entity).nextValue();
                        BasicResponse resp = null;
                        int status = json.getInt("status");
                        // A status of 0 goes to the API's own parser; any other status becomes a
                        // generic BasicResponse that carries that status and so is skipped below.
                        if (status == 0) {
                            resp = api.parseResponse(json);
                        } else {
                            resp = new BasicResponse(json);
                        }
                        // A null parse result becomes status -2, so it counts as failure instead
                        // of causing a null dereference.
                        if (resp == null) {
                            resp = new BasicResponse(-2, null);
                        }
                        if (resp.status == 0) {
                            // Relies on parseResponse returning a RadiusMacAPIResponse whenever
                            // its status is 0.
                            RadiusMacAPI.RadiusMacAPIResponse r = (RadiusMacAPI.RadiusMacAPIResponse) resp;
                            final SharedPreferences.Editor editor = mSP.edit();
                            editor.putString(PHONE_MAC_ADDRESS_KEY, r.macAddress);
                            editor.commit();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        updateThread.start();
    }

    /**
     * Returns an empty string until updatePhoneMacAddress has stored a value.
     */
    public String getPhoneMacAddress() {
        return mSP.getString(PHONE_MAC_ADDRESS_KEY, "");
    }

    /**
     * type 1 refreshes the shop table and type 2 the indoor map table; the same type number is
     * sent to InfoAPICategoryList. On success the table field, the cached copy and the timestamp
     * are all replaced. On failure nothing changes, so the old timestamp makes the next
     * construction try again.
     */
    private void updateCategory(final SharedPreferences sp, final int type, final String key, final String timeStampKey) {
        InfoAPICategoryList api = new InfoAPICategoryList(type);
        new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse response) {
                if (response.status == 0) {
                    InfoAPICategoryList.InfoAPICategoryListResponse r = (InfoAPICategoryList.InfoAPICategoryListResponse) response;
                    if (1 == type) {
                        // Puts the "all" entry under key 0 of every fresh shop table;
                        // isOnlyAllSort and the constructor's check depend on it.
                        r.mCategory.put(0, mContext.getString(R.string.category_all));
                        mShopCategory = r.mCategory;
                    } else if (2 == type) {
                        mIndoorMapCategory = r.mCategory;
                    }
                    PreferenceUtils.putObject(sp, key, new SerializableSparseArray<String>(r.mCategory));
                    sp.edit().putLong(timeStampKey, System.currentTimeMillis()).commit();
                }
            }
        });
        // The response handler is created first and bound to the api, then execute starts the
        // request; the callback runs later.
        WandaRestClient.execute(api);
    }

    /**
     * Same pattern as updateCategory, for the single QR white list table, with no extra entry
     * inserted.
     */
    private void updateQRWhiteList(final SharedPreferences sp, final String key, final String timeStampKey) {
        InfoAPIGetQRWhiteList api = new InfoAPIGetQRWhiteList();
        new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse response) {
                if (response.status == 0) {
                    InfoAPIGetQRWhiteList.InfoAPIGetQRWhiteListResponse r = (InfoAPIGetQRWhiteList.InfoAPIGetQRWhiteListResponse) response;
                    mQRWhiteList = r.mWhiteList;
                    PreferenceUtils.putObject(sp, key, new SerializableSparseArray<String>(r.mWhiteList));
                    sp.edit().putLong(timeStampKey, System.currentTimeMillis()).commit();
                }
            }
        });
        WandaRestClient.execute(api);
    }

    /**
     * A null location does nothing. On a successful reply there are two cases. If the server plaza
     * differs from the current one and a plaza was saved before, a change dialog may be offered.
     * Otherwise (same id, or no earlier save) the plaza is applied through setCurrentPlaza.
     */
    public void updatePlaza(final Context context, Location closest) {
        if (closest != null) {
            // UserAPICurrPlaza takes longitude first, then latitude.
            UserAPICurrPlaza api = new UserAPICurrPlaza(closest.getLongitude(), closest.getLatitude());
            new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {
                @Override
                public void OnRemoteApiFinish(BasicResponse response) {
                    if (response.status == 0) {
                        final boolean closestPlazaDetectBefore = mSP.getBoolean(CLOSEST_PLAZA_DETECT_BEFORE, false);
                        final UserAPICurrPlaza.UserAPICurrPlazaResponse r = (UserAPICurrPlaza.UserAPICurrPlazaResponse) response;
                        if (!mPlaza.getPlazaId().equals(r.mPlaza.getPlazaId()) && closestPlazaDetectBefore) {
                            long last_time = mSP.getLong(CLOSEST_PLAZA_CHANGED_TIP_TIME, 0);
                            // 24*60*60*1000 = 86,400,000, which fits in int. For example, a tip
                            // time 25 hours old passes, while one 23 hours old suppresses the
                            // dialog.
                            if (last_time == 0 || System.currentTimeMillis() - last_time > 24*60*60*1000) {
                                if(PackageUtils.isMyPackageRunningOnTop(context)) {
                                    // The Handler uses the main looper so the launch runs on the
                                    // UI thread, one second later. FLAG_ACTIVITY_NEW_TASK lets the
                                    // start work from a non-Activity context.
                                    final Handler handler = new Handler(context.getMainLooper());
                                    handler.postDelayed(new Runnable() {
                                        public void run() {
                                            final String message = mContext.getResources().getString(R.string.closest_plaza_changed_dialog_msg, r.mPlaza.getName());
                                            Intent it = new Intent(context, LocationChangePlazaDialogActivity.class);
                                            it.putExtra(INTENT_EXTRA_TITLE, R.string.closest_plaza_changed_dialog_title);
                                            it.putExtra(INTENT_EXTRA_MESSAGE, message);
                                            // The plaza is boxed in the same string form savePlaza
                                            // uses, so the dialog can rebuild it.
                                            it.putExtra(INTENT_EXTRA_PLAZA, PlazaUtil.boxingPlaza(r.mPlaza));
                                            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            context.startActivity(it);
                                        }
                                    }, 1000);
                                }
                            }
                        } else {
                            // closestPlazaDetectBefore was read before setCurrentPlaza calls
                            // savePlaza, which sets it true. So on the first detection the toast
                            // below still shows, and later detections stay silent.
                            final String message = mContext.getResources().getString(R.string.closest_plaza_detected_dialog_msg, r.mPlaza.getName());
                            setCurrentPlaza(r.mPlaza);
                            
                            if (!closestPlazaDetectBefore && PackageUtils.isMyPackageRunningOnTop(context)) {
                                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });
            WandaRestClient.execute(api);
        }
    }
}
