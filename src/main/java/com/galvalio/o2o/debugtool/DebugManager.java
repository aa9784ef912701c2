/*
 * Holds the app's debug settings in the private "debug_config" preferences and applies the chosen
 * server addresses to DebugUrls. One lazily created instance takes its context from
 * AppContextHolder. On construction it resolves the server preference keys from string resources
 * into the static PREFERENCE_KEY_* fields, so those fields are null until getDMInstance() first
 * runs. init(type) swaps in the DebugInfoLoader for one content type. saveValueToPreference writes
 * a chosen address to the static current-address fields, to DebugUrls and to disk, and
 * initFromPreference loads the addresses back. Most other members are switches read and written
 * straight through the preferences.
 */
package com.galvalio.o2o.debugtool;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.client.HttpClientManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.account.callback.ActionCallback;
import com.galvalio.o2o.debugtool.c.DebugUrls;
import com.galvalio.o2o.debugtool.item.AppInfoLoader;
import com.galvalio.o2o.debugtool.item.DebugInfoItem;
import com.galvalio.o2o.debugtool.item.DebugInfoLoader;
import com.galvalio.o2o.debugtool.item.ServerItemLoader;
import com.galvalio.o2o.distributed.loader.DistributedUrlLoader;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.base.config.AppContextHolder;

public class DebugManager {

    /**
     * Content type codes passed to init and saveValueToPreference. Only 1 to 5 make a loader in
     * init, and only 2 to 5 are saved as addresses. No switch in this class handles AUTO_TEST or
     * H5_TEST.
     */
    public static final int DM_CONTENT_TYPE_APPINFO = 1;
    public static final int DM_CONTENT_TYPE_API_ADDRESS = 2;
    public static final int DM_CONTENT_TYPE_H5_ADDRESS = 3;
    public static final int DM_CONTENT_TYPE_STAT_ADDRESS = 4;
    public static final int DM_CONTENT_TYPE_FEIYUE_ADDRESS = 5;
    public static final int DM_CONTENT_TYPE_AUTO_TEST = 6;
    public static final int DM_CONTENT_TYPE_H5_TEST = 7;
    public static final String DEBUG_CONFIG_SETTING_TYPE = "config_setting_type";
    /**
     * Fixed keys of entries in the "debug_config" preferences. Each getter and setter pair below
     * uses one of them.
     */
    public static final String PREFERENCE_KEY_LAUNCH = "launch";
    public static final String PREFERENCE_KEY_DIS_O2O = "distribute_o2o";
    public static final String PREFERENCE_KEY_PAGE_INFO = "pref_key_page_info";
    public static final String PREFERENCE_KEY_WEBVIEW_DEBUG = "pref_key_webview_debug";
    public static final String PREFERENCE_KEY_SKIP_SOUCE = "pref_key_skip_souce";
    public static final String PREFERENCE_KEY_HOME_SWITCH_AB = "pref_key_home_switch_ab";
    public static final String PREFERENCE_KEY_HOME_SWITCH = "pref_key_home_switch";
    public static final String PREFERENCE_KEY_BLOCK_CANARY_SWITCH = "pref_key_blockcanary_switch";
    public static final String PREFERENCE_KEY_TRUST_ALL_CERTS = "pref_key_trust_all_certs";
    public static final String PREFERENCE_KEY_EVENT_SETTING = "pref_key_event_setting";
    /**
     * Filled from string resources by initKey when the instance is built, and null before that.
     */
    public static String PREFERENCE_KEY_API;
    public static String PREFERENCE_KEY_H5;
    public static String PREFERENCE_KEY_STAT;
    public static String PREFERENCE_KEY_FEIYUE;
    public static String PREFERENCE_KEY_AB_TEST;
    public static final String DEBUG_CONFIG_FILE_PATH = "config_file_path";
    public static final String CI_BUILD_INFO = "This apk is not from CI system";

    /**
     * Cleared by DMDestroy, so the next getDMInstance call builds a fresh instance.
     */
    private static DebugManager mInstance = null;

    private String mFilePath;
    private Context mContext;
    private SharedPreferences mSP;
    private String mCurrPreferenceKey;

    /**
     * Defaults read from DebugUrls once, at class load, and used when no address has been saved.
     */
    private static final String FORMAL_API_ADDRESS = DebugUrls.getApiUrl();
    private static final String FORMAL_H5_ADDRESS = DebugUrls.getH5Url();
    private static final String FORMAL_STAT_ADDRESS = DebugUrls.getBackupApiUrl();
    private static final String FORMAL_FEIYUE_ADDRESS = DebugUrls.getFeiyueUrl();

    /** 当前的服务器地址**/
    private static String mCurrApiAddress = FORMAL_API_ADDRESS;
    /**
     * The current addresses are static, so they outlive DMDestroy and are shared with any later
     * instance, and the static getters can read them without an instance.
     */
    private static String mCurrH5Address = FORMAL_H5_ADDRESS;
    private static String mCurrStatAddress = FORMAL_STAT_ADDRESS;
    private static String mCurrFeiyueAddress = FORMAL_FEIYUE_ADDRESS;

    /**
     * Loader for the content type chosen by the last init call. It is null before init runs and
     * after init with a type that makes no loader.
     */
    DebugInfoLoader mItems = null;

    /**
     * Private, so use getDMInstance. It opens the preference file and resolves the key strings
     * before any read can use them.
     */
    private DebugManager() {
        mContext = AppContextHolder.getContext();
        mSP = mContext.getSharedPreferences("debug_config", Context.MODE_PRIVATE);
        initKey();
    }

    /**
     * Synchronized, so two threads racing on the first call cannot build two instances.
     */
    public static synchronized DebugManager getDMInstance() {
        if (null == mInstance) {
            mInstance = new DebugManager();
        }
        return mInstance;
    }

    /**
     * Drops the singleton and its context and closes the current loader. Afterwards, get a new
     * instance from getDMInstance instead of calling the old one, whose context is now null.
     */
    public void DMDestroy() {
        mContext = null;
        mInstance = null;
        if (null != mItems) {
            mItems.close();
        }
    }

    public Context getCtx() {
        return mContext;
    }

    public DebugInfoLoader getItems() {
        return mItems;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    /**
     * Fills the static key fields that initFromPreference, saveABValueToPreference and
     * getABTestType read.
     */
    private void initKey() {
        PREFERENCE_KEY_API = mContext.getResources().getString(R.string.KEY_SERVER_API);
        PREFERENCE_KEY_H5 = mContext.getResources().getString(R.string.KEY_SERVER_H5);
        PREFERENCE_KEY_STAT = mContext.getResources().getString(R.string.KEY_SERVER_STAT);
        PREFERENCE_KEY_FEIYUE = mContext.getResources().getString(R.string.KEY_SERVER_FEIYUE);
        PREFERENCE_KEY_AB_TEST = mContext.getResources().getString(R.string.KEY_AB_TEST);;
    }

    /**
     * Clears the old loader's items and drops it before building the one for type. Address types
     * read a named server list, such as "api_server", from mFilePath, so setFilePath should run
     * first. For an unhandled type, mItems stays null and mCurrPreferenceKey keeps its earlier
     * value.
     */
    public void init(int type) {
        if (null != mItems) {
            mItems.clearItems();
            mItems = null;
        }
        switch (type) {
            case DM_CONTENT_TYPE_APPINFO:
                mItems = AppInfoLoader.create(mInstance);
                mCurrPreferenceKey = mContext.getResources().getString(R.string.KEY_APP_BASIC_INFO);
                break;
            case DM_CONTENT_TYPE_API_ADDRESS:
                mItems = ServerItemLoader.create("api_server", mFilePath);
                mCurrPreferenceKey = mContext.getResources().getString(R.string.KEY_SERVER_API);
                break;
            case DM_CONTENT_TYPE_H5_ADDRESS:
                mItems = ServerItemLoader.create("h5_server", mFilePath);
                mCurrPreferenceKey = mContext.getResources().getString(R.string.KEY_SERVER_H5);
                break;
            case DM_CONTENT_TYPE_STAT_ADDRESS:
                mItems = ServerItemLoader.create("stat_server", mFilePath);
                mCurrPreferenceKey = mContext.getResources().getString(R.string.KEY_SERVER_STAT);
                break;
            case DM_CONTENT_TYPE_FEIYUE_ADDRESS:
                mItems = ServerItemLoader.create("feiyue_server", mFilePath);
                mCurrPreferenceKey = mContext.getResources().getString(R.string.KEY_SERVER_FEIYUE);
                break;
            default:
                break;
        }
    }

    /**
     * Takes the address from the bundle's COMMENT entry and stores it in both the static field and
     * DebugUrls, so DebugUrls sees it at once. H5 maps to setSecondaryUrl and feiyue maps to
     * setAltUrl.
     */
    private void saveValueToCurrent(int type, Bundle newValue) {
        switch (type) {
            case DM_CONTENT_TYPE_API_ADDRESS:
                mCurrApiAddress = newValue.getString(DebugInfoItem.KEY.COMMENT.name());
                DebugUrls.setApiUrl(mCurrApiAddress);
                break;
            case DM_CONTENT_TYPE_H5_ADDRESS:
                mCurrH5Address = newValue.getString(DebugInfoItem.KEY.COMMENT.name());
                DebugUrls.setSecondaryUrl(mCurrH5Address);
                break;
            case DM_CONTENT_TYPE_STAT_ADDRESS:
                mCurrStatAddress = newValue.getString(DebugInfoItem.KEY.COMMENT.name());
                DebugUrls.setStatUrl(mCurrStatAddress);
                break;
            case DM_CONTENT_TYPE_FEIYUE_ADDRESS:
                mCurrFeiyueAddress = newValue.getString(DebugInfoItem.KEY.COMMENT.name());
                DebugUrls.setAltUrl(mCurrFeiyueAddress);
                break;
            default:
                break;
        }
    }

    /**
     * Returns false without writing for any type outside 2 to 5. Otherwise it updates the
     * in-memory address, then commits the same COMMENT string under that type's key and returns
     * the result of commit(). For example, type 2 writes under KEY_SERVER_API, the same key that
     * initFromPreference reads through PREFERENCE_KEY_API.
     */
    public synchronized boolean saveValueToPreference(int type, Bundle newValue) {
        String preferenceKey = null;
        switch (type) {
            case DM_CONTENT_TYPE_API_ADDRESS:
                preferenceKey = mContext.getResources().getString(R.string.KEY_SERVER_API);
                break;
            case DM_CONTENT_TYPE_H5_ADDRESS:
                preferenceKey = mContext.getResources().getString(R.string.KEY_SERVER_H5);
                break;
            case DM_CONTENT_TYPE_STAT_ADDRESS:
                preferenceKey = mContext.getResources().getString(R.string.KEY_SERVER_STAT);
                break;
            case DM_CONTENT_TYPE_FEIYUE_ADDRESS:
                preferenceKey = mContext.getResources().getString(R.string.KEY_SERVER_FEIYUE);
                break;
            default:
                return false;
        }
        // The in-memory state and DebugUrls change even if the commit below fails.
        saveValueToCurrent(type, newValue);
        SharedPreferences.Editor edit = mSP.edit();
        edit.putString(preferenceKey, newValue.getString(DebugInfoItem.KEY.COMMENT.name()));
        return edit.commit();
    }

    /**
     * Stores the index as a string, so index 2 becomes "2", which initFromPreference and
     * getABTestType parse back. apply() writes asynchronously and returns no result, unlike the
     * address save.
     */
    public synchronized void saveABValueToPreference(int index){
        SharedPreferences.Editor edit = mSP.edit();
        edit.putString(PREFERENCE_KEY_AB_TEST, String.valueOf(index));
        edit.apply();
    }

    /**
     * Persists the flag and also sets DistributedUrlLoader.enabled directly, so the running
     * process sees the new value at once.
     */
    public void setDistributeO2oValue(boolean newValue) {
        mSP.edit().putBoolean(PREFERENCE_KEY_DIS_O2O, newValue).commit();
        DistributedUrlLoader.enabled = newValue;
    }

    /**
     * Every boolean getter here returns false when its key was never written.
     */
    public boolean getDistributeO2oValue() {
        return mSP.getBoolean(PREFERENCE_KEY_DIS_O2O, false);
    }

    public void setPageInfoValue(boolean newValue) {
        mSP.edit().putBoolean(PREFERENCE_KEY_PAGE_INFO, newValue).commit();
    }

    public boolean getPageInfoValue() {
        return mSP.getBoolean(PREFERENCE_KEY_PAGE_INFO, false);
    }

    public void setWebviewDebugValue(boolean newValue) {
        mSP.edit().putBoolean(PREFERENCE_KEY_WEBVIEW_DEBUG, newValue).commit();
    }

    public boolean getWebviewDebugValue() {
        return mSP.getBoolean(PREFERENCE_KEY_WEBVIEW_DEBUG, false);
    }

    public void setSkipSouceValue(boolean newValue) {
        mSP.edit().putBoolean(PREFERENCE_KEY_SKIP_SOUCE, newValue).commit();
    }

    public boolean getSkipSouceValue() {
        return mSP.getBoolean(PREFERENCE_KEY_SKIP_SOUCE, false);
    }

    /* AB test */
    public void setHomeSwitchValue(boolean newValue) {
        // Written only by setHomeSwitchAB, and this class has no getter for
        // PREFERENCE_KEY_HOME_SWITCH.
        mSP.edit().putBoolean(PREFERENCE_KEY_HOME_SWITCH, newValue).commit();
    }
    
    public boolean getBlockCanarySwitchValue() {
        return mSP.getBoolean(PREFERENCE_KEY_BLOCK_CANARY_SWITCH, false);
    }

    public void setBlockCanarySwitchValue(boolean isChecked) {
        mSP.edit().putBoolean(PREFERENCE_KEY_BLOCK_CANARY_SWITCH, isChecked).commit();
    }

    public boolean getCertsSwitchValue() {
        return mSP.getBoolean(PREFERENCE_KEY_TRUST_ALL_CERTS, false);
    }

    /**
     * Persists the switch with commit(). Nothing in this class acts on it beyond storing it.
     */
    public void setCertsSwitchValue(boolean isChecked) {
        mSP.edit().putBoolean(PREFERENCE_KEY_TRUST_ALL_CERTS, isChecked).commit();
    }
    
    public boolean getEventSettingValue(){
        return mSP.getBoolean(PREFERENCE_KEY_EVENT_SETTING,false);
    }
    
    /**
     * Saves the group name and derives the boolean switch from it. "B" turns the switch on, and
     * any other value, including null, turns it off, because equals is called on the literal.
     */
    public void setHomeSwitchAB(String group) {
        mSP.edit().putString(PREFERENCE_KEY_HOME_SWITCH_AB, group).commit();
        setHomeSwitchValue("B".equals(group));
    }
    
    /**
     * Uses apply(), so this write is asynchronous, unlike most setters here, which commit
     * synchronously.
     */
    public void setEventSettingValue(boolean isChecked){
        mSP.edit().putBoolean(PREFERENCE_KEY_EVENT_SETTING, isChecked).apply();
    }

    public void setLaunchValue(boolean newValue) {
        mSP.edit().putBoolean(PREFERENCE_KEY_LAUNCH, newValue).commit();
    }

    public boolean getLaunchValue() {
        return mSP.getBoolean(PREFERENCE_KEY_LAUNCH, false);
    }

    /**
     * Reads the four saved addresses, falling back to the defaults captured at class load, and
     * pushes all of them into DebugUrls. DebugUrls then matches what saveValueToPreference last
     * stored.
     */
    public void initFromPreference() {
        mCurrApiAddress = mSP.getString(PREFERENCE_KEY_API, FORMAL_API_ADDRESS);
        mCurrH5Address = mSP.getString(PREFERENCE_KEY_H5, FORMAL_H5_ADDRESS);
        mCurrStatAddress = mSP.getString(PREFERENCE_KEY_STAT, FORMAL_STAT_ADDRESS);
        mCurrFeiyueAddress = mSP.getString(PREFERENCE_KEY_FEIYUE, FORMAL_FEIYUE_ADDRESS);

        DebugUrls.setApiUrl(mCurrApiAddress);
        DebugUrls.setSecondaryUrl(mCurrH5Address);
        DebugUrls.setStatUrl(mCurrStatAddress);
        DebugUrls.setAltUrl(mCurrFeiyueAddress);

        // If the saved AB value is missing or not a number, Integer.valueOf throws
        // NumberFormatException, which is logged, and the index stays 0. A saved "2" gives 2.
        int iAB = 0;
        try {
            iAB = Integer.valueOf(mSP.getString(PREFERENCE_KEY_AB_TEST, ""));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        DebugUrls.setHomeTabIndex(iAB);
    }

    /**
     * The static getters return the default addresses until initFromPreference or a save replaces
     * them.
     */
    public static String getmCurrApiAddress() {
        return mCurrApiAddress;
    }

    public static String getmCurrH5Address() {
        return mCurrH5Address;
    }

    public static String getmCurrStatAddress() {
        return mCurrStatAddress;
    }

    public static String getmCurrFeiyueAddress() {
        return mCurrFeiyueAddress;
    }

    /**
     * Uses the same parse as initFromPreference and returns 0 when no valid number is saved.
     */
    public int getABTestType() {
        int iAB = 0;
        try {
            iAB = Integer.valueOf(mSP.getString(PREFERENCE_KEY_AB_TEST, ""));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return iAB;
    }

    /**
     * Used after an environment switch. It logs out with no callback, starts login from the
     * activity found for the view, releases the HTTP client caches, then requests the plaza list
     * again for the current city.
     */
    public void logoutAfterSwitchEnv(View v) {
        ServiceLocator.getService().getNavigator().logout((ActionCallback)null);
        ServiceLocator.getService().getNavigator().login(ActivityUtils.findActivity(v));
        HttpClientManager.getInstance().releaseCaches();
        PlazaManager.getInstance().requestPlazaList(PlazaManager.getInstance().getCurrentCityId(), null);
    }
    
    /**
     * Runs the same four steps as the View overload, using the activity passed in instead of
     * looking one up.
     */
    public void logoutAfterSwitchEnv(Activity activity) {
        ServiceLocator.getService().getNavigator().logout((ActionCallback)null);
        ServiceLocator.getService().getNavigator().login(activity);
        HttpClientManager.getInstance().releaseCaches();
        PlazaManager.getInstance().requestPlazaList(PlazaManager.getInstance().getCurrentCityId(), null);
    }

}
