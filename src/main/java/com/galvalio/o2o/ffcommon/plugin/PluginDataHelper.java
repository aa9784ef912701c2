/*
 * Builds the JSON of host, device, account, city and location data passed to plugins, and manages
 * the plugin APKs bundled in the assets "plugin" folder. installPluginFiles reads the plugin list
 * through getPluginDatas. It then starts a thread that clears the plugin directories (release
 * builds only), copies plugin_data.json and each listed APK out of assets, and after 500 ms calls
 * installPlugins. installPlugins waits for the plugin manager to connect, retrying every 500 ms
 * through mInstallRunnable. Once connected, a worker thread removes every installed plugin in
 * release builds and then installs, replaces or preloads each listed item by comparing its version
 * code. Static fields cache the parsed config, the installed package list and the retry count
 * across all calls.
 */
package com.galvalio.o2o.ffcommon.plugin;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.location.map.manager.LocationManager;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.google.gson.Gson;
import com.mirero.account.config.AccountConfig;
import com.mirero.base.config.AppConfig;
import com.mirero.base.http.cookie.CookieManager;
import com.mirero.base.preference.PreferenceStore;
import com.mirero.base.utils.FileUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.SystemUtil;
import com.mirero.base.utils.ThreadUtils;
import com.mirero.droidpluginmanager.GalvalioPluginManager;
import com.mirero.morgoo.droidplugin.pm.PluginManager;
import com.mirero.udid.UDIDUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 读取插件数据及相关操作
 */
public class PluginDataHelper {
    private static final String TAG = "PluginDataHelper";

    /**
     * Asset folder that holds plugin_data.json and the plugin APKs; also the name of the APK
     * directory created under the app's internal files dir.
     */
    private static final String PLUGIN_ASSETS_PATH = "plugin";
    /**
     * Preference model under which copyFiles records each copied item as JSON, keyed by package
     * name.
     */
    private static final String PLUGIN_PREFERENCE_MODEL = "plugin";
    /**
     * Cookie name looked up under the account cookie path and passed to plugins as mUniqKey2.
     */
    private static final String UNIQKEY = "uniqkey2";
    /**
     * Starts with a slash so it can be appended directly to a directory path or to the asset
     * folder name.
     */
    private static final String PLUGIN_CONFIG_FILE = "/plugin_data.json";

    /**
     * Cached plugin-manager package list; getInstalledPackages replaces it only on forceRefresh or
     * while it is still null.
     */
    private static List<PackageInfo> mInstalledPackages;
    /**
     * Parsed config, loaded by the first successful getPluginDatas call and returned unchanged
     * after that.
     */
    private static PluginDataModel mPluginModels;
    /**
     * Counts installPlugins() attempts over the whole process; once it passes 5, further calls
     * return at once, so at most six attempts get past the guard.
     */
    private static int mRetryCount = 0;

    /**
     * Uses the last known location, or "0" for both coordinates when none is known, then delegates
     * to the four-argument overload.
     */
    public static String constrctGalvalioAppData(Context context, String llat) {
        String longStr = "0";
        String latStr = "0";

        GalvalioLocation loc = LocationManager.getInstance().getLastLocation();
        if (null != loc) {
            longStr = String.valueOf(loc.getLongitude());
            latStr = String.valueOf(loc.getLatitude());
        }

        return constrctGalvalioAppData(context, llat, longStr, latStr);
    }
    /**
     * 设置飞凡插件client数据
     */
    public static String constrctGalvalioAppData(Context context, String llat,
            String longStr, String latStr) {
        // A null context yields an empty string, not an empty JSON object.
        if (context == null) return "";

        // checkAndSet skips empty values, so any unknown field is left out of the JSON rather than
        // sent as an empty string.
        Map<String, String> params = new HashMap<>();
        checkAndSet(params, "mHostName",
                context.getApplicationInfo().name);
        checkAndSet(params, "mHostPackageName", SystemUtil.getPackageName());
        checkAndSet(params, "mHostVersionCode",
                Integer.toString(SystemUtil.getVersionCode()));
        checkAndSet(params, "mHostVersionName", SystemUtil.getVersionName());
        checkAndSet(params, "mUDID", UDIDUtil.getUdid(context));
        checkAndSet(params, "mWDID", UDIDUtil.getWdId(context, UDIDUtil.getUdid(context)));

        GalvalioAccountManager userManager = GalvalioAccountManager.getInstance();
        if (null != userManager) {
            // An explicit llat wins; only when it is empty does the account's user id replace it,
            // and mUserId is omitted if both are empty.
            if (TextUtils.isEmpty(llat)) {
                llat = userManager.getUserId();
            }
            checkAndSet(params, "mLoginToken", userManager.getLoginToken());
            checkAndSet(params, "mUserNick", userManager.getUserNick());
            checkAndSet(params, "mPhoneNum", userManager.getUserPhone());
            checkAndSet(params, "mPUid", userManager.getPlatformUserId());
            checkAndSet(params, "mPLoginToken", userManager.getPlatformLoginToken());
        }

        checkAndSet(params, "mUserId", llat);
        checkAndSet(params, "mCityId", PlazaManager.getInstance().getCurrentCityId());
        checkAndSet(params, "mLng", longStr);
        checkAndSet(params, "mLat", latStr);

        // Cookie lookup URI is the account base URL plus the cookie path; a missing cookie yields
        // "" and so no mUniqKey2 key.
        checkAndSet(params, "mUniqKey2",
                getCookie(AccountConfig.getBaseUrl()
                        + AccountConfig.COOKIE_PATH, UNIQKEY));

        return GalvalioPluginManager.constructJson(params);
    }

    /**
     * Parses the domain as a URI, reads that URI's cookies from the shared CookieManager and
     * returns the value of the first cookie whose name equals key. It returns "" for an empty key,
     * an unparsable URI, a null cookie list or no match.
     */
    public static String getCookie(String domain, String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        CookieManager uniqkeyCookie = CookieManager.getInstance();
        URI uri;
        try {
            uri = new URI(domain);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return "";
        }
        List<HttpCookie> list = uniqkeyCookie.getCookies(uri);
        if (null == list) {
            return "";
        }
        HttpCookie cookie = null;
        for (int i = 0; i < list.size(); ++i) {
            cookie = list.get(i);
            if (key.equals(cookie.getName())) {
                if (null != cookie) {
                    return cookie.getValue();
                }
            }
        }
        return "";
    }

    /**
     * Stores the pair only when the map is non-null and both key and value are non-empty; for
     * example, a null nick leaves no mUserNick entry.
     */
    private static void checkAndSet(Map<String, String> params, String key,
            String value) {
        if (params == null || TextUtils.isEmpty(key)
                || TextUtils.isEmpty(value)) {
            return;
        }

        params.put(key, value);
    }

    /**
     * 异步执行复制、安装、预加载插件等操作；
     *
     * @return true 表示复制文件操作发起后自动执行安装和预加载操作；false表示无插件数据直接返回
     */
    public static boolean installPluginFiles() {
        // The timing logged below covers only reading the config and starting the thread, because
        // the copy and install work runs on that thread.
        long begintime = System.currentTimeMillis();
        try{
		    final PluginDataModel data = PluginDataHelper.getPluginDatas();
		    // With no plugin items, nothing is started and false is returned.
		    if (null == data || null == data.getData()
		            || data.getData().size() == 0) {
		        return false;
		    }
	
	        // 在负责任务的线程中异步执行生成目录、复制数据到sdcard、自动依次安装，预加载APK
		    new Thread(new Runnable() {
		        @Override
		        public void run() {
		            // 删除整个本地插件数据目录
		            deletePluginFiles();
		
		            // 复制assets中的配置文件到插件目录
		            copyConfigFile();
		
		            // 复制assets目录下的插件apk到生成的目录中
		            copyFiles(data);
		    
		            // The deletion and both copy steps above run in order on this thread, so they
		            // finish before installation is posted 500 ms later.
		            ThreadUtils.postDelayed(new Runnable() {
		                @Override
		                public void run() {
		                    // 延迟后安装插件
		                    installPlugins();
		                }
		
		            }, 500);
		        }
		
		    }).start();}finally{
			    Log.e(TAG, "installPluginFiles ellipse times:"+(System.currentTimeMillis() - begintime));
		    }
        // True only means the background work was started, not that any copy or install succeeded.
        return true;
    }

    /**
     * Entry point for installation. It needs the plugin manager to be connected; until then it
     * reschedules itself through mInstallRunnable.
     */
    public static void installPlugins() {
        // retry a limited number of times until the plugin manager is connected
        if (mRetryCount > 5) return;

        long begintime = System.currentTimeMillis();
        try{
	        // Counted before the connection check, so every delayed retry uses up one attempt.
	        mRetryCount ++;
	
	        final PluginDataModel data = PluginDataHelper.getPluginDatas();
	        // Uninstall and install run in order on one worker thread, so removals end before
	        // installs begin; both installPlugins(data) and getInstalledPackages throw on the main
	        // thread.
	        if (PluginManager.getInstance().isConnected()){
	            // 在工作线程中卸载并安装插件
	            new Thread(new Runnable(){
	
	                @Override
	                public void run() {
	                    uninstallPlugins();
	                    installPlugins(data);
	            }}).start();
	            
	        }
	        else{
	            // retry later on fail
	            ThreadUtils.postDelayed(mInstallRunnable, 500);
	        }
        }finally{
	        Log.e(TAG, "installPlugins ellipse times:"+(System.currentTimeMillis() - begintime));
        }
    }
    
    /**
     * In release builds only, asks the plugin manager to delete every package it reports as
     * installed; does nothing in other builds or when the list is null or empty.
     */
    private static void uninstallPlugins() {
        if (!AppConfig.isRelease()) {
            return ;
        }
        long begintime = System.currentTimeMillis();
        try {
            List<PackageInfo> installed_packages = PluginManager.getInstance().getInstalledPackages(0);
            
            if (null == installed_packages || installed_packages.size() == 0) {
                return ;
            }
            
            for (PackageInfo info : installed_packages) {
                // installPlugins(data) forces a fresh package list after this, so it works from
                // the state these deletions leave.
                PluginManager.getInstance().deletePackage(info.packageName, 0);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        finally{
            Log.e(TAG, "uninstallPlugins ellipse times:"+(System.currentTimeMillis() - begintime));
        }
    }

    /**
     * Wrapper posted with a delay to retry installPlugins() while the plugin manager is not yet
     * connected.
     */
    private static Runnable mInstallRunnable = new Runnable() {

        @Override
        public void run() {
            installPlugins();
        }
    };

    /**
     * @function: 非正式环境优先使用sdcard下的插件数据配置文件，否则使用assets中的数据*/
    public static synchronized PluginDataModel getPluginDatas() {
        // Synchronized so concurrent first callers load the config only once. A null result is not
        // cached, so a later call tries to load again.
        if (mPluginModels != null)
            return mPluginModels;
        String path = getPluginConfigPath();
        // Non-release builds prefer the config file in the plugin root directory. copyConfigFile
        // writes it only when absent and deletePluginFiles skips non-release builds, so an edited
        // copy there is kept.
        if(!AppConfig.isRelease() && !TextUtils.isEmpty(path)) {
            File file = new File(path);
            if(file.exists())
                try {
                    mPluginModels = getPluginDataFromInputStream(new FileInputStream(file));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
        }
        
        // Assets are used in release builds, when the file is missing, or when the file failed to
        // parse.
        if (mPluginModels == null) {
            mPluginModels = getPluginDatasFromAssets();
        }
        
        return mPluginModels;
    }

    /**
     * @function: 在assets中读取插件数据模型*/
    private static PluginDataModel getPluginDatasFromAssets() {
        // Returns null when the asset cannot be opened or parsed; catching Throwable also covers a
        // null context.
        PluginDataModel itemData = null;
        Context context = AppConfig.getContext();
        try {
            itemData = getPluginDataFromInputStream(context.getAssets()
                    .open(PLUGIN_ASSETS_PATH + PLUGIN_CONFIG_FILE));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return itemData;
    }

    /**
     * @function: 从已打开的流中读取插件数据*/
    private static PluginDataModel getPluginDataFromInputStream(
            InputStream inputStream) {
        // Reads the whole stream, decodes it as UTF-8 and parses it with the shared Gson. A null
        // stream or any read or parse error gives null.
        PluginDataModel itemData = null;
        if (inputStream != null) {
            try {
                byte[] data = FileUtils.readBytes(inputStream);
                // byte to string
                String result = new String(data, "UTF-8");
                Gson gson = GsonProvider.getGson();
                itemData = gson.fromJson(result, PluginDataModel.class);

            } catch (Throwable e) {
                itemData = null;
                e.printStackTrace();
            }
        }
        return itemData;
    }

    /**
     * 返回存放插件数据的存储目录，外部存储不可用时使用缓存目录
     */
    private static String getStoragePath() {
        Context context = AppConfig.getContext();
        if (context == null)
            return "";
        // Prefers the app's external files directory and falls back to the internal cache dir when
        // external storage is unavailable or that directory does not exist.
        File file = context.getExternalFilesDir(null);
        if (file == null || !file.exists())
            file = context.getCacheDir(); // /data/data
        return file.getAbsolutePath();
    }

    /**
     * Appends "/plugin" to the storage path and creates it if needed; returns "" when that path
     * exists as a non-directory or cannot be created.
     */
    private static String getPluginRootPath() {
        String path = getStoragePath() + "/plugin";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        if (!file.isDirectory()) {
            return "";
        }
        return path;
    }

    /**
     * 返回存放插件apk的应用私有目录
     */
    private static String getPluginApkRootPath() {
        // APKs go to a directory under the internal files dir, separate from the config directory
        // found by getStoragePath.
        Context context = AppConfig.getContext();
        if (context == null)
            return "";
        File file = new File(context.getFilesDir(), PLUGIN_ASSETS_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        if (!file.isDirectory()) {
            return "";
        }
        return file.getAbsolutePath();
    }

    /**
     * Yields the plugin root plus "/plugin_data.json", or "" when the root directory is unusable.
     */
    private static String getPluginConfigPath() {
        String path = getPluginRootPath();

        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return (path + PLUGIN_CONFIG_FILE);
    }

    /**
     * 删除插件根目录下所有文件和目录
     * 
     * @return false表示非正式环境或目录无效未执行，true表示执行成功
     */
    private static boolean deletePluginFiles() {
        // Only release builds delete anything. Removing the config here makes copyConfigFile copy
        // it afresh from assets on every release run.
        if (AppConfig.isRelease()) {
            String apkPath = getPluginApkRootPath();
            if (!TextUtils.isEmpty(apkPath)) {
                FileUtils.deleteFile(new File(apkPath));
            }
            String path = getPluginRootPath();
            if(!TextUtils.isEmpty(path)) {
                FileUtils.deleteFile(new File(path));
                return true;
            }
        }

        return false;
    }

    /*
     * 复制assets 中的 plugin_data.json文件到plugin目录下；
     * @return true表示成功复制到plugin目录；false表示已存在、复制失败或出现异常
     */
    private static boolean copyConfigFile() {
        // Copies only when the target is absent, so false also means the file was already there.
        String pluginPath = getPluginConfigPath();
        if (TextUtils.isEmpty(pluginPath)) {
            return false;
        }

        File file = new File(pluginPath);
        if (!file.exists()) {
            Context ctx = AppConfig.getContext();
            try {
                return FileUtils.copyToFile(ctx.getAssets().open(
                        PLUGIN_ASSETS_PATH + "" + PLUGIN_CONFIG_FILE),
                        file);
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        return false;
    }

    /*
     * 复制assets中的插件apk到插件目录，并记录已复制插件的信息
     */
    private static boolean copyFiles(PluginDataModel data) {
        // For each item with a non-empty package name, copies its APK from assets when there is no
        // stored record, the stored version is empty or older, or the file is missing.
        Context context = AppConfig.getContext();
        PreferenceStore cache = PreferenceStore.getInstance();
        List<PluginDataModel.ItemData> plugin_list = data.getData();
        AssetManager assetManager = context.getAssets();
        PluginDataModel.ItemData tmp;
        for (PluginDataModel.ItemData item : plugin_list) {
            if (item != null) {
                String pkg = item.getPkg();
                if(TextUtils.isEmpty(pkg))
                	continue;
                
                String pluginRootPath = getPluginApkRootPath();
                if(TextUtils.isEmpty(pluginRootPath))
                	continue;
                
                String apkPath = pluginRootPath + "/" + item.getName();
                File file = new File(apkPath);

                String vcode_lc = cache.getString(PLUGIN_PREFERENCE_MODEL, pkg, "");
                tmp = parseItemData(vcode_lc);
                // Version codes compare as strings: shorter means older, and equal lengths compare
                // by character. For example, stored "99" against asset "100" is 2 < 3, so it
                // copies; stored "120" against "115" is the same length and larger, so it skips if
                // the file exists.
                if (null == tmp
                        || (TextUtils.isEmpty(tmp.getVcode())
                                || tmp.getVcode().length() < item.getVcode().length()
                                || (tmp.getVcode().length() == item.getVcode().length()
                                        && tmp.getVcode().compareTo(item.getVcode()) < 0))
                        || !file.exists()) {
                    String path = PLUGIN_ASSETS_PATH + "/" + item.getName();
                    try {
                        // The record is written only after a successful copy, so a failed copy is
                        // retried on the next run. parseItemData later reads it back as JSON.
                        if(FileUtils.copyToFile(assetManager.open(path),file)) {
                            cache.putString(PLUGIN_PREFERENCE_MODEL,
                                    item.getPkg(),
                                    item.toString());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Returns true whether or not each copy succeeded.
        return true;
    }


    private static void installPlugins(PluginDataModel data) {
        if (ThreadUtils.isMainThread()) {
            throw new IllegalStateException("installPlugins method should be called on worker thread");
        }
        
        long begintime = System.currentTimeMillis();
        try{
            // A forced refresh so the list reflects the uninstalls just done.
            List<PackageInfo> installedPackages = getInstalledPackages(true);
        if (null == data || null == data.getData()
                || data.getData().size() <= 0) {
            return;
        }
    
            for (PluginDataModel.ItemData item : data.getData()) {
                if (item == null || TextUtils.isEmpty(item.getName())) {
                    continue;
                }
                String pluginRootPath = getPluginApkRootPath();
                if (TextUtils.isEmpty(pluginRootPath)) {
                    continue;
                }
                // Already at this version: only preload. Other version: delete it first. Not
                // present: install straight from the copied APK.
                InstallState installState = getInstallState(item, installedPackages);
                if (InstallState.INSTALLED == installState) {
                    // 已安装同版本时只做预加载
                    if (item.isPreload()) {
                        preLoadApk(item.getPkg());
                    }
                    continue;
                }
                if (InstallState.DEPRECATED == installState) {
                    doUninstall(item.getPkg());
                }
                String path = pluginRootPath + "/" + item.getName();
                if (doInstall(path, item.getPkg(), item.isPreload())) {
                    // data comes from the cached mPluginModels, so this flag persists on the
                    // shared model.
                    item.setInstalled(true);
                }
            }
        }
        finally{
            Log.e(TAG, "installPlugins ellipse times:"+(System.currentTimeMillis() - begintime));
        }
        
    }
    
    /**
     * Installs the APK through the plugin manager and preloads it only after a successful install.
     * Returns false for an empty path, the -100001 result or a RemoteException.
     */
    private static boolean doInstall(String apkFilePath, String packageName, boolean bPreLoad) {
        if (TextUtils.isEmpty(apkFilePath)) {
            return false;
        }
        long begintime = System.currentTimeMillis();
        try {
            int ret = PluginManager.getInstance().installPackage(apkFilePath, 0);
            
            // Only this code is treated as failure; any other return value counts as installed.
            if (ret == -100001) {
                
                return false;
            }
            
            // 预加载操作
            if (bPreLoad) {
                PluginDataHelper.preLoadApk(packageName);
            }
            
            return true;
            
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        finally{
            Log.e(TAG, "doInstall ellipse times:"+(System.currentTimeMillis() - begintime));
        }
        
        return false;
    }

    /**
     * Requests deletion and returns true unless a RemoteException occurs; deletePackage's outcome
     * is not checked.
     */
    private static boolean doUninstall(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        long begintime = System.currentTimeMillis();
        try {
            PluginManager.getInstance().deletePackage(packageName, 0);
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        finally{
            Log.e(TAG, "doInstall ellipse times:"+(System.currentTimeMillis() - begintime));
        }
        return false;
    }
    /**
     * 预加载Apk
     */
    public static void preLoadApk(final String packageName) {
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(packageName + ".plugin.PluginService");
                intent.setPackage(packageName);
                AppConfig.getContext().startService(intent);
            }
        });
    }
    
    /**
     * Turns a stored preference record back into an item; returns null for an empty string or JSON
     * that fails to parse.
     */
    private static PluginDataModel.ItemData parseItemData(String strVcodeLc) {
        if (TextUtils.isEmpty(strVcodeLc)) {
            return null;
        }

        PluginDataModel.ItemData item = null;
        
        try {
            Gson gson = GsonProvider.getGson();
            item = gson.fromJson(strVcodeLc, PluginDataModel.ItemData.class);
            
        } catch (Throwable e) {
            e.printStackTrace();
            
            return null;
        }
        
        return item;
    }
    
    /**
     * Matches by package name, and the first match decides. A version code that equals the
     * installed versionCode as a decimal string means INSTALLED; any other means DEPRECATED. For
     * example, vcode "12" against versionCode 12 is INSTALLED, but "012" is DEPRECATED. A null or
     * empty list, package name or vcode gives NOT_INSTALLED.
     */
    private static InstallState getInstallState(PluginDataModel.ItemData item, List<PackageInfo> installedPackages) {
        if (item == null || installedPackages == null || installedPackages.size() == 0) {
            return InstallState.NOT_INSTALLED;
        }
        
        String packageName = item.getPkg();
        String vcode = item.getVcode();
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(vcode)) {
            return InstallState.NOT_INSTALLED;
        }
        
        for (PackageInfo info : installedPackages) {
            String key = info.packageName;
            String value = Integer.toString(info.versionCode);
            
            if (packageName.equals(key)) {
                if (vcode.equals(value)) {
                    return InstallState.INSTALLED;
                }else {
                    return InstallState.DEPRECATED;
                }
                
            }
        }
        
        return InstallState.NOT_INSTALLED;
    }
    
    /**
     * Install outcome per plugin, each with a numeric code (1, 2 or 3) returned by getState.
     */
    public enum InstallState {
        NOT_INSTALLED(1),
        INSTALLED(2),
        DEPRECATED(3);
        
        private int state;
        
        private InstallState(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
        
    }
    
    /**
     * Throws on the main thread. On a RemoteException it returns the previously cached list, which
     * may be null.
     */
    public static List<PackageInfo> getInstalledPackages(boolean forceRefresh) {
        if (ThreadUtils.isMainThread()) {
            throw new IllegalStateException("getInstalledPackages should not be called on UI thread");
        }
        
        if (forceRefresh || mInstalledPackages == null) {
            try {
                mInstalledPackages = PluginManager.getInstance().getInstalledPackages(0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        
        return mInstalledPackages;
    }

}
