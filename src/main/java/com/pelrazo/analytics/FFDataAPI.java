/*
 * Public entry point of the analytics SDK. init stores the context, installs the crash handler,
 * builds the AppConfig and, only in the main process, starts AnalyticsPresenter. Event, exception
 * and page calls check their arguments and forward to AnalyticsPresenter, PageTracker or
 * ActivityLifecycle, while the tuning setters write to the config held by AnalyticsManager's
 * environment. The static configuration methods read the AppConfig made by init, so they must be
 * called after it.
 */
package com.pelrazo.analytics;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.pelrazo.analytics.cache.session.ActivityLifecycle;
import com.pelrazo.analytics.cache.session.PageTracker;
import com.pelrazo.analytics.config.AppConfig;
import com.pelrazo.analytics.log.BaseLog;
import com.pelrazo.analytics.utils.DeviceUtils;
import com.pelrazo.analytics.utils.FileLogger;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

@NBSInstrumented
public final class FFDataAPI {

    private static final FFDataAPI INSTANCE = new FFDataAPI();

    /**
     * 初始化标示
     */
    private static volatile boolean initialized = false;

    private static Context appContext;

    /**
     * Null until init runs; isDebugMode, setDebugMode and setForceLogcatMode dereference it, so
     * calling them earlier throws NullPointerException.
     */
    private static AppConfig configure = null;

    public enum TracePolicy {
        LOG_IMMEDIATELY,
        LOG_NORMAL
    }

    private FFDataAPI() {
    }

    /**
     * Checks, logs and forwards; AnalyticsPresenter.traceEvent repeats the empty check and builds
     * the actual log.
     */
    private void traceEventInternal(TracePolicy logPolicy, String eventType, String event,
                                    JSONObject properties) {
        if (TextUtils.isEmpty(eventType) || TextUtils.isEmpty(event)) {
            throw new IllegalArgumentException("Param eventType or eventName can't be null!");
        }

        String msg = "traceEvent with policy " + logPolicy.name() + " and \n\tevent_type:" +
                eventType + "\n\tevent_name:" + event + "\n\t" +
                (!(properties instanceof JSONObject) ? properties.toString()
                        : NBSJSONObjectInstrumentation.toString(properties));

        FileLogger.debug("FFDataAPI", msg);

        AnalyticsPresenter.getInstance().traceEvent(logPolicy, eventType, event, properties);
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * 获取SDK配置
     */
    public static AppConfig getFFConfigure() {
        return configure;
    }

    public static FFDataAPI getInstance() {
        return INSTANCE;
    }

    public static String getLibVersion() {
        return "1.0.3";
    }

    /**
     * 初始化SDK，强烈建议在Application或者第一个Activity的OnCreate()中调用此函数
     */
    public static void init(Context context) {
        // Empty strings make init fall back to the PELRAZO_APPKEY and PELRAZO_CHANNEL metadata
        // lookups.
        init(context, "", "");
    }

    /**
     * 初始化SDK，强烈建议在Application或者第一个Activity的OnCreate()中调用此函数
     */
    public static void init(Context context, String appKey, String channel) {

        Log.d("FFDataAPI", "FFDataApi.init, process:\t" + DeviceUtils.getProcessName(getAppContext()) +
                "\n\tsInitialized: " + initialized);
        if (!initialized) {
            synchronized (FFDataAPI.class) {
                // Only the first context passed is kept, and it is stored as given.
                if (appContext == null) {
                    appContext = context;
                }

                Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getInstance());

                // If either value is empty, both are read again from metadata: appKey "k" with an
                // empty channel ends up with the PELRAZO_APPKEY value, not "k".
                if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(channel)) {
                    appKey = DeviceUtils.getMetaData(context, "PELRAZO_APPKEY");
                    channel = DeviceUtils.getMetaData(context, "PELRAZO_CHANNEL");
                }

                FileLogger.initialize(context);

                configure = new AppConfig(appKey, channel);
                // Every init builds the config with setDebugIf(false, false) and an empty user;
                // setDebugMode and setForceLogcatMode change it afterwards.
                configure.setDebugIf(false, false);
                configure.setUser("", "");

                initialized = true;
                Log.d("FFDataAPI", "init():appKey\t" + appKey + ",channel:\t" + channel);

                // Other processes still get the config, logger and crash handler, but no worker
                // thread, network timer or lifecycle listener.
                if (DeviceUtils.isMainProcess(context)) {
                    Log.d("FFDataAPI", "FFDataApi.init, process:\t" + DeviceUtils.getProcessName(getAppContext()) +
                            "\n\tisMainProcess: true");

                    AnalyticsPresenter.getInstance().start();
                } else {
                    Log.d("FFDataAPI", "FFDataApi.init, process:\t" + DeviceUtils.getProcessName(getAppContext()) +
                            "\n\tisMainProcess: false");
                }
            }
        }
    }

    public static boolean isDebugMode() {
        return configure.isDebug();
    }

    /**
     * 打开Debug模式，请勿在线上版本开启！
     *
     * @param enable 值为true时开启debug模式，否则关闭
     */
    public static void setDebugMode(boolean enable) {
        // Changes the shared AppConfig at runtime; isDebugMode reads the same object.
        configure.setDebug(enable);
    }

    /**
     * 打开Logcat模式，请勿在线上版本开启！
     *
     * @param enable 值为true时开启强制Logcat输出，否则关闭
     */
    public static void setForceLogcatMode(boolean enable) {
        configure.setForceLogcatMode(enable);
    }

    /**
     * 删除指定类型的缓存日志
     *
     * @param logType 日志类型
     */
    public int deleteCaches(BaseLog.LogType logType) {
        // Returns whatever count AnalyticsManager.deleteCachedLogs reports for that type.
        return AnalyticsManager.getInstance().deleteCachedLogs(logType);
    }

    /**
     * 清除本地日志文件缓存
     */
    public void deleteLogCaches() {
        FileLogger.clearCache();
    }

    /*——————————————————————————公共方法————————————————————————*/
    public void onKillProcess(Context context) {
        // 退出应用的时候，结束统计
        AnalyticsPresenter.getInstance().stop();
    }

    // 记录页面结束
    public void onPageEnd(String pageId) {
        // An empty id throws before PageTracker is reached; the context used is the one stored by
        // init, not one from the caller.
        if (TextUtils.isEmpty(pageId)) {
            throw new IllegalArgumentException("pageId is empty!");
        }

        PageTracker.trackPageSession(appContext, pageId);
    }

    // 记录页面开始
    public void onPageStart(String pageId) {
        // Same check as onPageEnd, then the entry is saved through PageTracker.savePageEntry.
        if (TextUtils.isEmpty(pageId)) {
            throw new IllegalArgumentException("pageId is empty!");
        }

        PageTracker.savePageEntry(appContext, pageId);
    }

    /**
     * Activity/Fragment 的OnPause方法
     *
     * 跟onResume联合使用
     *
     * 参数： context 应该传递Activity，在别的地方无效
     */
    public void onPause(Context context) {
        // Only an Activity is accepted; anything else, null included, throws before
        // ActivityLifecycle sees it.
        if (context == null || !(context instanceof Activity)) {
            throw new IllegalArgumentException("context == null || !(context instanceof Activity)");
        }
        ActivityLifecycle.getInstance().onActivityPaused((Activity) context);
    }

    /**
     * Activity/Fragment 的OnResume方法
     *
     * 跟onPause联合使用
     *
     * @param context -- 应该传递Activity，在别的地方无效
     *
     */
    public void onResume(Context context) {
        // Same Activity-only rule as onPause; the two calls reach ActivityLifecycle as resumed and
        // paused.
        if (context == null || !(context instanceof Activity)) {
            throw new IllegalArgumentException("context == null || !(context instanceof Activity)");
        }
        ActivityLifecycle.getInstance().onActivityResumed((Activity) context);
    }

    /**
     * 设置是否自动获取经纬度
     *
     * @param autoLocation 是否自动获取
     */
    public void setAutoLocation(boolean autoLocation) {
        // This and the setters below write to AnalyticsManager's environment config, not to the
        // AppConfig built in init.
        AnalyticsManager.getInstance().getEnvironment().getConfig()
                .setAutoLocation(autoLocation);
    }

    /**
     * 设置每次批量上传的事件条数
     * 请在App启动时进行调用
     *
     * @param count 上传阀值
     */
    public void setCountPerBulkReport(int count) {
        AnalyticsManager.getInstance().getEnvironment().getConfig()
                .setCountPerBulkReport(count);
    }

    public void setLocation(double latitude, double longitude) {
        AnalyticsManager.getInstance().getEnvironment().getConfig().saveLocation(latitude,
                longitude);
    }

    public void setMaxCacheItemCount(int count) {
        AnalyticsManager.getInstance().getEnvironment().getConfig()
                .setMaxCacheItemCount(count);
    }

    /**
     * 设置每隔多少时间上传事件数据
     * 请在App启动时进行调用
     */
    public void setPostIntervalMillis(long intervalMillis) {
        AnalyticsManager.getInstance().getEnvironment().getConfig()
                .setReportIntervalMillis(intervalMillis);
    }

    /**
     * 设置触发新会话的时间，当应用退到后台后，经过的时长超过了这个值，便会在下一次启动应用时触发新会话
     *
     * @param time 单位毫秒
     */
    public void setSessionContinueMillis(long time) {
        AnalyticsManager.getInstance().getEnvironment().getConfig()
                .setSessionContinueTime(time);
    }

    /**
     * Queued under LOG_NORMAL, which the worker stores as a batched cached log.
     */
    public void traceEvent(String eventType, String event, JSONObject properties) {
        traceEventInternal(TracePolicy.LOG_NORMAL, eventType, event, properties);
    }

    /**
     * Queued under LOG_IMMEDIATELY, which the worker hands to reportImmediately.
     */
    public void traceEventRealtime(String eventType, String event, JSONObject properties) {
        traceEventInternal(TracePolicy.LOG_IMMEDIATELY, eventType, event, properties);
    }

    /**
     * Posts to the worker queue; a null argument throws IllegalStateException from
     * AnalyticsPresenter.
     */
    public void traceException(JSONObject exception) {
        AnalyticsPresenter.getInstance().onException(exception);
    }
}
