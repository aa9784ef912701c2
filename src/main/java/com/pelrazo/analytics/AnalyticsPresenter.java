/*
 * Funnels tracking calls into one background HandlerThread, so storage and upload run one after
 * another off the caller's thread. Public methods build or take a BaseLog, wrap it in a Message
 * whose what code picks the action, and post it to the worker's Handler, which is created on first
 * use. start() listens for foreground changes, queues the app-start event and arms a network timer
 * that keeps rescheduling itself and sends cached logs whenever a connection exists. reportCrash
 * and stop instead call AnalyticsManager and ActivityLifecycle directly on the calling thread.
 */
package com.pelrazo.analytics;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.pelrazo.analytics.cache.session.ActivityLifecycle;
import com.pelrazo.analytics.cache.session.SessionRecord;
import com.pelrazo.analytics.log.BaseLog;
import com.pelrazo.analytics.log.CrashLog;
import com.pelrazo.analytics.log.EventLog;
import com.pelrazo.analytics.utils.DeviceUtils;
import com.pelrazo.analytics.utils.FileLogger;

import org.json.JSONObject;

/**
 * 统计的参谋
 */
class AnalyticsPresenter implements ActivityLifecycle.LifecycleListener {
    /**
     * Created when the class loads; the private constructor keeps it the only instance, so there
     * is at most one worker per process.
     */
    private static final AnalyticsPresenter instance = new AnalyticsPresenter();

    /**
     * Read without locking in getWorkerHandler; because it is volatile, seeing true also makes the
     * worker and handler written before it visible.
     */
    private volatile static boolean initialized = false;

    private LogWorker worker;

    private AnalyticsPresenter() {
    }

    public static AnalyticsPresenter getInstance() {
        return instance;
    }

    private static Context getContext() {
        return FFDataAPI.getAppContext();
    }

    /**
     * Returns the worker's Handler and creates and starts the worker on the first call. After that
     * the lock is skipped, and the null check inside the lock makes concurrent first callers share
     * one worker.
     */
    private Handler getWorkerHandler() {
        if (initialized) {
            return worker.getHandler();
        }

        synchronized (this) {
            if (worker == null) {
                worker = new LogWorker();
                // setup finishes before initialized is set, so the unlocked path never returns a
                // handler that is still null.
                worker.setup();
                initialized = true;
            }
        }

        return worker.getHandler();
    }

    private void scheduleNetworkTimer() {
        // The first network check runs 10 seconds after start, and every check then schedules the
        // next, so this one call starts the whole chain.
        getWorkerHandler().sendEmptyMessageDelayed(LogWorker.MESSAGE_NETWORK_TIMER, 10 * 1000);  // 10秒后调用
    }

    private void notifyAppStart() {
        Log.d("FFAnalyticsPresenter", "notifyAppStart(): " + System.currentTimeMillis());
        getWorkerHandler().sendEmptyMessage(LogWorker.MESSAGE_APP_START);
    }

    /**
     * The policy picks the save message, and the worker casts the log to EventLog, so it must be
     * one. A null policy throws NullPointerException from the enum switch.
     */
    void enqueueLog(FFDataAPI.TracePolicy logPolicy, BaseLog log) {
        if (log == null) {
            throw new IllegalArgumentException("log is null");
        }

        FileLogger.debug("FFAnalyticsPresenter", "enqueueLog: \n\t" + log.toString());
        switch (logPolicy) {
            case LOG_IMMEDIATELY:
                getWorkerHandler().sendMessage(
                        Message.obtain(getWorkerHandler(), LogWorker.MESSAGE_SAVE_IMMEDIATELY, log));
                break;
            case LOG_NORMAL:
                getWorkerHandler().sendMessage(
                        Message.obtain(getWorkerHandler(), LogWorker.MESSAGE_SAVE_NORMAL, log));
                break;
        }
    }

    /**
     * Builds the log with the LogType that matches the policy and posts it; an empty type or name
     * throws before anything is queued.
     */
    void traceEvent(FFDataAPI.TracePolicy logPolicy, String eventType, String event, JSONObject properties) {
        if (TextUtils.isEmpty(eventType) || TextUtils.isEmpty(event)) {
            throw new IllegalArgumentException("eventName or eventType is null");
        }

        BaseLog log = null;
        switch (logPolicy) {
            case LOG_IMMEDIATELY:
                log = new BaseLog.Builder(eventType, event, BaseLog.LogType.IMMEDIATELY).setProperties(properties).build();
                getWorkerHandler().sendMessage(
                        Message.obtain(getWorkerHandler(), LogWorker.MESSAGE_SAVE_IMMEDIATELY, log));
                break;
            case LOG_NORMAL:
                log = new BaseLog.Builder(eventType, event, BaseLog.LogType.NORMAL).setProperties(properties).build();
                getWorkerHandler().sendMessage(
                        Message.obtain(getWorkerHandler(), LogWorker.MESSAGE_SAVE_NORMAL, log));
                break;
        }

        if (null != log) {
            FileLogger.debug("FFAnalyticsPresenter", "enqueueLog: \n\t" + log.toString());
        }
    }

    @Override
    public void onForegroundChanged(ActivityLifecycle.ForegroundState state) {
        // Entering the foreground makes a new session id. Leaving it queues an app_session log,
        // built from a SessionRecord stamped with the current time, for immediate sending. Other
        // states are ignored.
        if (ActivityLifecycle.ForegroundState.IN_FOREGROUND == state) {
            // 生成 sessionId
            DeviceUtils.newSessionId(FFDataAPI.getAppContext());
        } else if (ActivityLifecycle.ForegroundState.NOT_IN_FOREGROUND == state) {
            SessionRecord record = new SessionRecord(System.currentTimeMillis());
            BaseLog log = new BaseLog.Builder("user_behaviour", "app_session",
                    BaseLog.LogType.IMMEDIATELY).setProperties(record.toJson()).build();
            getWorkerHandler().sendMessage(Message.obtain(getWorkerHandler(),
                    LogWorker.MESSAGE_SAVE_IMMEDIATELY, log));
        }
    }

    /**
     * Skips the worker queue: the crash log goes to AnalyticsManager on the calling thread, then
     * the same flush and background steps as stop() follow.
     */
    public void reportCrash(JSONObject exception) {
        FileLogger.debug("FFAnalyticsPresenter", "uncaughtException(): " + exception);
        BaseLog log = new BaseLog.Builder("crash", "crash", BaseLog.LogType.CRASH)
                .setProperties(exception).build();

        AnalyticsManager.getInstance().sendCrashLog((CrashLog) log);
        ActivityLifecycle.getInstance().flushPending();
        AnalyticsManager.getInstance().onBackground();
    }

    /**
     * The manager enters the foreground before the listener is added. notifyAppStart is the first
     * call here to create the worker, and it queues app start ahead of the 10-second timer.
     */
    void start() {
        AnalyticsManager.getInstance().onForeground();
        ActivityLifecycle.getInstance().addListener(this);
        notifyAppStart();
        //开启网络定时器
        scheduleNetworkTimer();
    }

    /**
     * A null argument throws IllegalStateException; otherwise the JSON is posted unchanged and
     * becomes an exception crash log on the worker.
     */
    public void onException(JSONObject exception) {
        if (null == exception) {
            throw new IllegalStateException("exception is null");
        }

        FileLogger.debug("FFAnalyticsPresenter", "onException(): " + exception);
        getWorkerHandler().sendMessage(Message.obtain(getWorkerHandler(), LogWorker.MESSAGE_EXCEPTION, exception));
    }

    void stop() {
        ActivityLifecycle.getInstance().flushPending();
        AnalyticsManager.getInstance().onBackground();
    }

    /**
     * A HandlerThread that also serves as its own Handler's callback, so queued messages are
     * handled one at a time on this thread.
     */
    private static final class LogWorker extends HandlerThread implements Handler.Callback {
        private static final int MESSAGE_EXCEPTION = 0x000000;
        private static final int MESSAGE_APP_START = 0x000001;
        private static final int MESSAGE_NETWORK_WIFI = 0x000002;
        private static final int MESSAGE_NETWORK_TIMER = 0x000003;
        private static final int MESSAGE_NETWORK_2GOR3G = 0x000004;
        private static final int MESSAGE_SAVE_IMMEDIATELY = 0x000299;
        private static final int MESSAGE_SAVE_NORMAL = 0x00029A;
        private static final int REPORT_CRASH = 0x000005;

        private final AnalyticsManager store;
        private Handler handler;

        public LogWorker() {
            super("LOG_HANDLER", 5);
            store = AnalyticsManager.getInstance();
        }

        /**
         * start() must come first: getLooper() waits until the started thread has prepared its
         * Looper, and only then can the Handler be bound to it.
         */
        void setup() {
            start();
            handler = new Handler(this.getLooper(), this);
        }

        public Handler getHandler() {
            return handler;
        }

        @Override
        public boolean handleMessage(Message msg) {
            FileLogger.debug("Worker", "handleMessage: what " + msg.what + "\n" + msg.toString());
            switch (msg.what) {
                case MESSAGE_SAVE_IMMEDIATELY: {
                    // 即时发送
                    store.reportImmediately((EventLog) msg.obj);
                    break;
                }

                case MESSAGE_SAVE_NORMAL: {
                    // 非即时发送
                    store.reportBatchCacheLogs((EventLog) msg.obj);
                    break;
                }

                // 异常信息发送
                case MESSAGE_EXCEPTION: {
                    if (msg.obj instanceof JSONObject) {
                        JSONObject exception = (JSONObject) msg.obj;
                        BaseLog log = new BaseLog.Builder("crash", "exception", BaseLog.LogType.CRASH)
                                .setProperties(exception).build();
                        store.sendCrashLog((CrashLog) log);
                    }
                    break;
                }

                // App start is stored like a normal batched event with empty properties, then a
                // flush of cached logs is scheduled 5 seconds later.
                case MESSAGE_APP_START:
                    //用户打开app
                    BaseLog log = new BaseLog.Builder("user_behaviour", "app_start", BaseLog.LogType.NORMAL)
                            .setProperties(new JSONObject()).build();

                    store.reportBatchCacheLogs((EventLog) log);

                    //启动后再执行一次缓存上报
                    Log.d("Worker", "Worker.handleMessage, process:\t" + DeviceUtils.getProcessName(getContext()));
                    getHandler().sendEmptyMessageDelayed(LogWorker.REPORT_CRASH, 5000);
                    break;

                // Wi-Fi, any other connection, or none decide the next message; with no connection
                // the check repeats every 60 seconds.
                case MESSAGE_NETWORK_TIMER:
                    FileLogger.debug("Worker", "handleMessage: MESSAGE_NETWORK_TIMER,\t" +
                            DeviceUtils.getNetworkType(FFDataAPI.getAppContext()));
                    //检查网络状态，如果处于wifi状态下，发送缓存
                    if (DeviceUtils.isWifi(getContext())) {
                        getHandler().sendEmptyMessage(LogWorker.MESSAGE_NETWORK_WIFI);
                    } else if (DeviceUtils.isNetworkConnected(getContext())) {
                        getHandler().sendEmptyMessage(LogWorker.MESSAGE_NETWORK_2GOR3G);
                    } else {
                        //网络处于其他状态，设置60秒后检测
                        getHandler().sendEmptyMessageDelayed(LogWorker.MESSAGE_NETWORK_TIMER,
                                60 * 1000);
                    }
                    break;

                // On Wi-Fi, normal logs go before immediate ones, and the next check is 60 seconds
                // away.
                case MESSAGE_NETWORK_WIFI:
                    //网络是wifi
                    //发送普通和重要的数据
                    store.reportCachedLogs(BaseLog.LogType.NORMAL);
                    store.reportCachedLogs(BaseLog.LogType.IMMEDIATELY);
                    //发送日志后，60秒后检查网络
                    getHandler().sendEmptyMessageDelayed(LogWorker.MESSAGE_NETWORK_TIMER, 60 * 1000);
                    break;

                // On a non-Wi-Fi connection the order flips, so immediate logs are sent before
                // normal ones.
                case MESSAGE_NETWORK_2GOR3G:
                    //网络已连接但不是wifi
                    //先发送重要的数据，再发送普通数据
                    store.reportCachedLogs(BaseLog.LogType.IMMEDIATELY);
                    store.reportCachedLogs(BaseLog.LogType.NORMAL);
                    //发送完数据，等待60秒，再次探测网络情况
                    getHandler().sendEmptyMessageDelayed(LogWorker.MESSAGE_NETWORK_TIMER, 60 * 1000);
                    break;

                // Posted once for each app-start message, 5 seconds later, and flushes all cached
                // logs through the manager.
                case REPORT_CRASH:
                    Log.d("Worker", "Worker.handleMessage.REPORT_CRASH, process:\t" + DeviceUtils.getProcessName(getContext()));
                    store.flushCachedLogs();
                    break;
            }
            //只是有注册的需要，返回值没用
            return false;
        }
    }
}
