/*
 * Application entry point that brings up the app's SDKs and services in a fixed order when the
 * process starts. attachBaseContext saves the base context in a static field, and the static
 * killProcess and restartProcess methods use it later. onCreate runs stat setup in every process
 * but does most of the work only in the main process: init() runs its steps in sequence and also
 * starts a background HandlerThread for the slower SDK setup. postInit starts a second background
 * thread for location, device info and a 30-second launch report. A lifecycle tracker counts
 * started activities to detect moves between foreground and background.
 */
package com.galvalio.o2o.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.galvalio.basecore.CorePreferences;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.basecore.common.config.BaseCoreConfig;
import com.galvalio.fingerprint.DeviceFingerprintManager;
import com.galvalio.indoorlocation.LogConfig;
import com.galvalio.locatesdk.IndoorLocateManager;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.manager.MapLocationService;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.advertise.stats.AdTrackingManager;
import com.galvalio.o2o.business.apprating.AppRatingEvent;
import com.galvalio.o2o.business.sales.bluetooth.TurnstileManager;
import com.galvalio.o2o.business.ugc.utils.GlideImageLoader;
import com.galvalio.o2o.db.AppDatabase;
import com.galvalio.o2o.debugtool.DebugManager;
import com.galvalio.o2o.deprecated.http.DeprecatedAuthHandler;
import com.galvalio.o2o.deprecated.http.DeprecatedHttpClient;
import com.galvalio.o2o.deprecated.http.DeprecatedRequestHandler;
import com.galvalio.o2o.event.AppEventBus;
import com.galvalio.o2o.ffcommon.utils.AppPrefs;
import com.galvalio.o2o.push.PushInitializer;
import com.galvalio.o2o.push.PushManager;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.o2o.tinker.TinkerApplyService;
import com.galvalio.o2ocommon.base.ffservice.ServiceManager;
import com.galvalio.o2ocommon.ffservice.s.HomeService;
import com.galvalio.o2ocommon.ffservice.skin.SkinService;
import com.galvalio.pay.PayManager;
import com.iflytek.cloud.SpeechUtility;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.config.AppEnvironment;
import com.mirero.base.deviceinfo.DeviceInfoProvider;
import com.mirero.base.deviceinfo.HttpUrlParamModel;
import com.mirero.base.preference.PreferenceStore;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.base.utils.NetworkUtil;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.SystemUtil;
import com.mirero.downloadmanager.DownloadManagerHolder;
import com.mirero.image.ImageLoaderRegistry;
import com.mirero.image.ImageManager;
import com.mirero.image.ImageManagerHolder;
import com.mirero.image.picker.ImagePicker;
import com.mirero.sdk.deprecated.http.WandaRestClient;
import com.mirero.stat.WStat;
import com.mirero.thememanager.ThemeManager;
import com.mirero.udid.UDIDUtil;
import com.wbtech.ums.model.EventLogIds;

import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * app的application类
 */
public class GalvalioApplication extends TinkerApplication {
    /**
     * Base context saved in attachBaseContext before any other callback runs; the static helpers
     * below depend on it and would fail with a NullPointerException if called before it is set.
     */
    private static Context mContext;

    /**
     * Number of activities that are started but not yet stopped. Lifecycle callbacks run on the
     * main thread, so the field needs no locking; it moves from 0 to 1 on entering the foreground
     * and from 1 to 0 on leaving it.
     */
    private int foregroundActivities = 0;

    public GalvalioApplication() {
        // Tinker loads the application-like class by this fully qualified name through reflection,
        // so renaming or moving GalvaLioApplicationLike without changing the string stops it from
        // loading.
        super(ShareConstants.TINKER_ENABLE_ALL, "com.galvalio.o2o.tinker.GalvaLioApplicationLike");
    }

    /**
     * The dialog is due only when the stored start count has reached the stored "app_rating_num".
     * Because that threshold defaults to Integer.MAX_VALUE, no prompt appears until a threshold
     * has been saved. For example, with a threshold of 5, a start count of 5 and
     * "app_rating_showed" unset, the event is scheduled.
     */
    public static void checkRatingDialog() {
        if (PreferenceStore.getInstance().getInt("app_start_times",0) >= PreferenceStore.getInstance().getInt("app_rating_num",Integer.MAX_VALUE)) {
            if (PreferenceStore.getInstance().getBoolean("app_rating_showed",false)) {
                // do nothing
            } else {
                Log.e("app_start_times","" + PreferenceStore.getInstance().getInt("app_start_times",0));
                Log.e("app_rating_num","" + PreferenceStore.getInstance().getInt("app_rating_num",Integer.MAX_VALUE));
                Log.e("app_rating_showed","" + PreferenceStore.getInstance().getBoolean("app_rating_showed",false));
                // The delayed rating event is scheduled only when the home service reports no home
                // support.
                if(!HomeService.getHomeService().isHomeSupported()) {
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            ToastUtils2.getMainHandler().post(new AppRatingEvent());
                        }
                    };

                    // Daemon Timer, so this pending task does not keep the process alive. The
                    // delay is "app_rating_time" seconds converted to milliseconds, so the default
                    // of 60 gives 60000 ms. The task then posts an AppRatingEvent to the
                    // main-thread handler.
                    Timer timer = new Timer(true);
                    timer.schedule(task,PreferenceStore.getInstance().getInt("app_rating_time",60) * 1000);
                }
            }
        }
    }

    /**
     * 字体缩放非默认时恢复默认配置
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling the overridden getResources() resets the font scale before super passes the new
        // configuration on. A fontScale of 1.3, for example, is brought back to the default.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 字体缩放非默认时恢复默认配置
     */
    @SuppressWarnings("deprecation")
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any fontScale other than 1 is replaced by a default Configuration on the same Resources
        // object. The system font-size setting therefore never scales this app's text. Every
        // caller, including the DisplayMetrics read in WorkThread, sees the reset values.
        if (res.getConfiguration().fontScale != 1) {// 非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();// 设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * Starts DelayInitThread at background priority. Its uncaught exceptions are only printed, so
     * a failure there leaves the rest of the app running. Then the 300 ms delayed SDK setup is
     * queued.
     */
    public void postInit() {
        Thread t = new DelayInitThread("app_delayInit_thread", Process.THREAD_PRIORITY_BACKGROUND);
        t.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                ex.printStackTrace();
            }
        });
        t.start();
        initAfterHome();
    }

    public void initAfterHome() {
        // Runs after 300 ms through ToastUtils2's delayed post. The speech SDK is created first.
        // Any Throwable from map SDK initialization is caught and printed, so that failure cannot
        // crash the app.
        ToastUtils2.postDelayed(new Runnable() {
            @Override
            public void run() {
                SpeechUtility.createUtility(GalvalioApplication.this.getApplicationContext(), "appid=YOUR_IFLYTEK_APP_ID");
                try {
                    SDKInitializer.initialize(GalvalioApplication.this);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }, 300);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The context is stored and published to AppContextHolder before super.attachBaseContext,
        // so later code that reads AppContextHolder gets a non-null context. MultiDex.install
        // follows super because it needs the attached base context to load the secondary dex
        // files.
        mContext = base;
        AppContextHolder.setContext(mContext);
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate() {
        super.onCreate();

        // Runs before any other step in onCreate, so the "no local UDID yet" check reflects the
        // state left by earlier launches.
        checkFirstInstallApp();

        // 初始化时序不能变 start
        AppDatabase.init(this);
        AppEventBus.getInstance().startTracking(this);


        // Main-process status is set to false before initialization and to true after it, so
        // anything checking the flag during setup sees false. In other processes neither call
        // changes anything.
        initMainProcessStatus(false);
        //初始化时app不在前台
        AppContextHolder.setAppActive(false);
        AppContextHolder.setConfig(BaseCoreConfig.config);
        // Stat setup runs in every process, before the main-process check.
        initStat();

        // The remaining setup runs only when the process name found by pid equals SystemUtil's
        // process name. If the name cannot be found, getCurProcessName returns null and the check
        // does not pass.
        if (TextUtils.equals(getCurProcessName(), SystemUtil.getProcessName())) {//只有主进程才初始化
            AppContextHolder.prepareEnvironment();
            AppInitializer.init(this);
            init();

            DeviceFingerprintManager.getInstance(AppContextHolder.getContext()).startCollecting();
            IndoorLocateManager.getInstance().isSupported(this);
            ImagePicker.getInstance().setImageLoader(new GlideImageLoader());
            setRxJava2DefaultErrorHandler();
        }
        initMainProcessStatus(true);
    }

    /**
     * 记录是否第一次安装app
     */
    private void checkFirstInstallApp() {
        // A missing local UDID is taken to mean a first install, and the flag is written as true.
        // Nothing here ever sets it back to false.
        if (UDIDUtil.hasLocalUdid(this) == false) {
            AppPrefs.putValue("APP_IS_FIRST_INSTALL_", true);
        }
    }

    /**
     * 设置RxJava2的全局异常处理，忽略未处理的异常
     */
    private void setRxJava2DefaultErrorHandler() {
        // From here on, every error that RxJava cannot deliver to a subscriber goes to an empty
        // consumer and is dropped without logging.
        RxJavaPlugins.setErrorHandler(Functions.emptyConsumer());
    }

    private void initMainProcessStatus(boolean tag) {
        //初始化主进程状态
        if (TextUtils.equals(getCurProcessName(), SystemUtil.getProcessName())) {//只有主进程才初始化
            AppContextHolder.setMainProcess(tag);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Fingerprint collection is stopped only in the main process, matching where onCreate
        // started it.
        if (TextUtils.equals(getCurProcessName(), SystemUtil.getProcessName())) {//只有主进程才初始化
            DeviceFingerprintManager.getInstance(this).stopCollecting();
        }
    }


    private void init() {

        /** init server environment **/
        initServerEnvironmentStub();

        // WorkThread runs its setup in onLooperPrepared on its own thread, at the same time as the
        // rest of init(). Nothing quits its looper, so the thread stays alive afterwards.
        WorkThread work = new WorkThread("app_work_thread", Process.THREAD_PRIORITY_BACKGROUND);
        work.start();

        /** init debug mode **/
        initDebugMode();

        frescoInit();

        initImageManager();

        /* init ble information */
        TurnstileManager.getInstance().initBle();

        /* init stat information */
        WStat.setUmsBaseUrl(ApiVersionProvider.getUmsBaseUrl());

        /* init deprecated http client */
        WandaRestClient.init(getApplicationContext(), new DeprecatedHttpClient(), new DeprecatedRequestHandler(), true);
        WandaRestClient.setWandaRestClientProxyAuthRequiredHandler(new DeprecatedAuthHandler());
        /**
         * init download manager
         **/
        startDownloadManager();

        initThemeManager();

        // 监听Activity生命周期
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }

    private void frescoInit() {
        // 取得每个App的内存等级
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(ACTIVITY_SERVICE);
        int memClass = activityManager.getMemoryClass();

        // 由此决定图像内存缓存大小 (Start)
        int bitMapCacheSize = 0;
        int smallBitMapCacheSize = 0;

        // The bitmap cache gets 1/16 of the per-app memory class on devices with 64 MB or less,
        // and 1/8 above that. The small-image cache gets half of the bitmap cache. For example,
        // memClass 64 gives 4194304 bytes and 2097152 bytes, while memClass 256 gives 32 MB and 16
        // MB.
        if (memClass <= 64) {
            bitMapCacheSize = 1024 * 1024 * memClass / 16;
            smallBitMapCacheSize = 1024 * 1024 * memClass / 32;
        } else {
            bitMapCacheSize = 1024 * 1024 * memClass / 8;
            smallBitMapCacheSize = 1024 * 1024 * memClass / 16;
        }
        // 由此决定图像内存缓存大小 (End)

        final MemoryCacheParams memoryCacheParams = new MemoryCacheParams(bitMapCacheSize, Integer.MAX_VALUE,
                                          smallBitMapCacheSize, Integer.MAX_VALUE, Integer.MAX_VALUE);

        // Returns the same MemoryCacheParams instance on every call, so Fresco never sees the
        // limits change at runtime.
        Supplier<MemoryCacheParams> suppllier = new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                return getMemoryCacheParams();
            }

            public MemoryCacheParams getMemoryCacheParams() {
                return memoryCacheParams;
            }
        };

        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(mContext);
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha. Together with downsampling,
        // this roughly halves the memory used by decoded images.
        builder.setBitmapMemoryCacheParamsSupplier(suppllier).setBitmapsConfig(Bitmap.Config.RGB_565);

        Fresco.initialize(this, builder.setDownsampleEnabled(true).build());
    }

    /**
     * 设置设备信息中的定位信息来源
     */
    private void initDeviceInfo() {
        // Installed from DelayInitThread. Until then, DeviceInfoProvider uses whatever
        // locationProvider was set before.
        DeviceInfoProvider.locationProvider = new DeviceInfoProvider.LocationInfoProvider() {
            @Override
            public HttpUrlParamModel.LocationInfo getLocation() {
                HttpUrlParamModel model = new HttpUrlParamModel();
                HttpUrlParamModel.LocationInfo loc = model.new LocationInfo();
                GalvalioLocation galvalioLocation = LocationManager2.getInstance().getLastLocation();

                // When there is no last location, or it has no BDLocation, an empty LocationInfo
                // is returned with its fields at their defaults.
                BDLocation location = null;
                if (galvalioLocation != null) {
                    location = galvalioLocation.getBdLocation();
                }
                if (location != null) {
                    // locationX holds the latitude and locationY the longitude, each turned into a
                    // String by concatenation.
                    loc.locationX = location.getLatitude() + "";
                    loc.locationY = location.getLongitude() + "";
                    loc.locationCity = location.getCity();
                    loc.locationType = location.getNetworkLocationType();
                    loc.locationProvince = location.getProvince();
                    loc.locationDistrict = location.getDistrict();
                    loc.locationAddress = location.getAddrStr();

                }
                return loc;
            }
        };
    }

    private void initServerEnvironmentStub() {
        // Both interfaces delegate straight to CorePreferences, so environment and silent-mode
        // values are read from and written to the same preference store.
        AppEnvironment.register(new AppEnvironment.AppEnvironmentGetter() {
                                @Override
                                public int getEnvironment() {
                                    return CorePreferences.getEnvironment();
                                }

                                @Override
                                public void setEnvironment(int env) {
                                    CorePreferences.setEnvironment(env);
                                }
                            }, new AppEnvironment.AppEnvironmentSetter() {
                                @Override
                                public void setSilent(boolean fornot) {
                                    CorePreferences.setSilent(fornot);
                                }

                                @Override
                                public boolean isSilent() {
                                    return CorePreferences.isSilent();
                                }
                            });
    }

    private void initDebugMode() {
        DebugManager dmInstance = DebugManager.getDMInstance();
        // DebugManager.getDMInstance() may return null, and in that case debug settings are not
        // loaded from preferences.
        if (dmInstance != null) {
            dmInstance.initFromPreference();
        }
    }

    private String getCurProcessName() {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();
        // Returns null when the running-process list is null or empty, or when no entry matches
        // this pid. Callers then treat the process as not the main one.
        if (runningProcesses == null) {
            return null;
        }
        if (runningProcesses.isEmpty()) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * Synchronized on the class, so concurrent callers go through ImageManagerHolder one at a
     * time.
     */
    public static synchronized ImageManager getImageManager() {
        return ImageManagerHolder.getInstance();
    }

    private void initImageManager() {
        // The provider is looked up each time and delegates to getImageManager, so the image
        // loader always comes from ImageManagerHolder's current instance.
        ImageLoaderRegistry.setConfigProvider(
            new ImageLoaderRegistry.ImageManagerProvider() {
                @Override
                public ImageManager getImageLoader() {
                    return GalvalioApplication.getImageManager();
                }
            });
    }

    private void requestTinkerPatch() {
        // Called only from DelayInitThread, after startup, so Tinker patch work does not slow down
        // launch.
        Intent intent = new Intent(this, TinkerApplyService.class);
        startService(intent);
    }

    private void initStat() {
        // The UDID and a formatted network name are read once at this point and passed to
        // StatManager together with StatHelper's listener.
        StatManager.init(this,
                         UDIDUtil.getUdid(this),
                         NetworkUtil.formatNetworkName(NetworkUtil.getNetworkName(this)),
                         StatHelper.listener);

        initSensorsDataAPI();
    }

    private void initSensorsDataAPI() {
        // The server URL receives events and the configure URL serves remote settings. Both go
        // into SAConfigOptions below.
        String SA_SERVER_URL = "https://analytics.example/sa?project=app_test";
        String SA_CONFIGURE_URL = "https://analytics.example:8106/config?project=app_test";

        // 初始化SDK
        // This SDK version takes the URLs through SAConfigOptions; its debug mode is off by default.
        SensorsDataAPI.startWithConfigOptions(
            this,                                          // 传入 Context
            new SAConfigOptions(SA_SERVER_URL)             // 数据接收的 URL
                .setRemoteConfigUrl(SA_CONFIGURE_URL));    // 远程配置 URL (选填)

        // Only app start, app end and screen view events are tracked automatically; any other
        // event must be tracked explicitly.
        List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
        SensorsDataAPI.sharedInstance(this).enableAutoTrack(eventTypeList);
    }

    private class WorkThread extends HandlerThread {

        public WorkThread(String name, int priority) {
            super(name, priority);
        }

        @Override
        protected void onLooperPrepared() {
            // Runs on the work thread, so these SDK and preference setups do not block onCreate.
            // They are not ordered against the rest of init() on the main thread.
            super.onLooperPrepared();
            // push服务
            PushManager.getInstance().init(GalvalioApplication.this);
            // 广场管理器
            PlazaManager.getInstance().init();
            // 皮肤管理
            initSkinManager();
            // 支付SDK init
            PayManager.initPaySdk(mContext);

            // 加载prefs
            CorePreferences.initPrefs();
            // 地图定位的init
            MapLocationService.getInstance().unpackData();

            // getResources() here goes through the override, so the metrics are read after any
            // font-scale reset. They are copied into the QR scanner's DisplayUtil static fields,
            // and px2dip converts the pixel sizes to dip.
            final DisplayMetrics dm = getResources().getDisplayMetrics();
            com.uuzuche.lib_zxing.DisplayUtil.density = dm.density;
            com.uuzuche.lib_zxing.DisplayUtil.densityDPI = dm.densityDpi;
            com.uuzuche.lib_zxing.DisplayUtil.screenWidthPx = dm.widthPixels;
            com.uuzuche.lib_zxing.DisplayUtil.screenhightPx = dm.heightPixels;
            com.uuzuche.lib_zxing.DisplayUtil.screenWidthDip = com.uuzuche.lib_zxing.DisplayUtil.px2dip(getApplicationContext(), dm.widthPixels);
            com.uuzuche.lib_zxing.DisplayUtil.screenHightDip = com.uuzuche.lib_zxing.DisplayUtil.px2dip(getApplicationContext(), dm.heightPixels);

            // Runs after the push manager has been initialized earlier on this same thread.
            PushInitializer.showCustomNotification(getApplicationContext());
            AdTrackingManager.resumeTrackingService(mContext);
        }
    }

    private class DelayInitThread extends HandlerThread {

        public DelayInitThread(String name, int priority) {
            super(name, priority);
        }

        @Override
        protected void onLooperPrepared() {
            // Runs on DelayInitThread, so location, device info and patch checks happen off the
            // main thread after postInit.
            super.onLooperPrepared();

            /* 初始定位服务 */
            LocationManager2.getInstance();

            /* 关闭地图相关debug */
            LogConfig.setVerbose(false);

            /* other init */
            initDeviceInfo();
            // Launch is marked complete before the Tinker patch service is started.
            AppContextHolder.markLaunched();

            requestTinkerPatch();

            //30s计时，采集数据
            new Handler() {
                @Override
                public void dispatchMessage(Message msg) {
                    HashMap<String, String> paramMap = new HashMap<String, String>();
                    EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
                    EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
                    EventLogIds.getInstance().setPuid(WandaAccountManager.getInstance().getPlatformUserId());
                    // The user id and mobile number are added only when logged in, and longitude
                    // and latitude only when a cached location exists. The event is sent even if
                    // none of them are present.
                    if (WandaAccountManager.getInstance().isLogin()) {
                        EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
                    }
                    EventLogIds.getInstance().setEventTime(DateFormatUtils.formatEventTime(System.currentTimeMillis()));

                    if (WandaAccountManager.getInstance().isLogin())
                        paramMap.put("mobile", WandaAccountManager.getInstance().getUserPhone());

                    GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();

                    if (location != null) {
                        double longitude = location.getLongitude();
                        double latitude = location.getLatitude();
                        paramMap.put("longitude", String.valueOf(longitude));
                        paramMap.put("latitude", String.valueOf(latitude));
                    }

                    StatHelper.trackDefaultWithParams("OPEN_APP_LOCATION", paramMap);
                }
            }.sendEmptyMessageDelayed(0, 30 * 1000);
        }
    }

    private void initSkinManager() {
        // Runs on WorkThread. Calling getSkin loads the skin there, off the main thread.
        SkinService.getInstance().getSkin();
    }

    /**
     * Activity callbacks that count foreground activities and keep ServiceManager's current
     * activity up to date. It is registered at the end of init(), so only activities started after
     * main-process setup are counted.
     */
    class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            foregroundActivities++;
            // A change from 0 to 1 means the app has come to the foreground. An immediate auto
            // event is sent, and a location listener is added with a null WeakReference.
            if (foregroundActivities == 1) {
                // app 切到前台
                AppEventBus.getInstance().sendImmediateAutoEvent();
                LocationManager2.getInstance().addBaiduListener((WeakReference)null);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // The resumed activity becomes ServiceManager's current activity and is released again
            // when it is destroyed.
            ServiceManager.getInstance().setCurrentActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The greater-than-zero guard keeps the count from going negative when a stop is seen
            // without a matching start, for example for an activity started before this tracker
            // was registered.
            if (foregroundActivities > 0) {
                foregroundActivities--;
                if (foregroundActivities == 0) {
                    // 最后一个Activity退到后台
                    StatManager.runProcessors();
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ServiceManager.getInstance().releaseActivity(activity);
        }
    }

    private void startDownloadManager() {
        // The holder is initialized with the application context before the download service is
        // started.
        DownloadManagerHolder.getInstance().init(getApplicationContext());
        DownloadManagerHolder.getInstance().startDownloadServiceIfNeeded();
    }

    private void initThemeManager() {
        ThemeManager.getInstance().setContext(this);
    }

    /**
     * 杀掉整个进程
     */
    public static void killProcess() {
        // PayManager.initFramework runs before the current process is killed. Nothing after
        // killProcess runs, and the call needs mContext to be set already.
        PayManager.initFramework(mContext);
        Process.killProcess(Process.myPid());
    }

    /**
     * 重启进程
     */
    public static void restartProcess() {
        PayManager.initFramework(mContext);
        // The router gets to prepare the restart before the launch activity starts.
        HomeService.getHomeService().getRouter().prepareRestart(mContext);
        try {
            // getLaunchIntentForPackage can return null, and then addFlags throws. That exception,
            // like any failure to start the activity, is caught and printed. NEW_TASK is needed
            // because the activity is started from a non-Activity context. This method does not
            // kill the current process.
            Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

}
