/*
 * Static entry point of the stat module; init stores the app context, app id, channel and an
 * optional listener. sendEvent2 wraps a StatEvent in a DeviceEventLog tagged with the report type,
 * hands it to EventManager, then passes the event to the listener if one is set. sendAutoEvent
 * does the same through AutoEventManager and never calls the listener. sendMonitor builds a
 * MonitorModel from device info and caller data and hands a TYPE_15 JSON payload to
 * MapReportProcessor. The onEvent and track methods delegate to StatHelper.
 */
package com.galvalio.o2o.stat;

import android.content.Context;
import android.text.TextUtils;

import com.galvalio.o2o.stat.log.DeviceEventLog;
import com.galvalio.o2o.stat.log.StatEvent;
import com.galvalio.o2o.stat.model.MonitorModel;
import com.galvalio.o2o.stat.processor.AutoEventCacheSender;
import com.galvalio.o2o.stat.processor.LogFileSendProcessor;
import com.galvalio.o2o.stat.processor.MapReportProcessor;
import com.galvalio.o2o.stat.strategy.ReportTypes;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.stat.api.AutoEventManager;
import com.mirero.stat.api.EventManager;
import com.wbtech.ums.common.UmsConstants;

import java.util.Map;

/**
 * Main stat module class.
 * 
 * Provides access to sending stat events, auto-stat events and monitor reports.
 */

@NBSInstrumented
public class StatManager {

    /**
     * Stays null until init sets it; while null, events reach EventManager only.
     */
    private static StatListener listener;
    private static Gson gson = new Gson();

    private static Context appContext;
    private static String appId;
    /**
     * Used as "0" until init replaces it; SensorsTracker sends this value as app_source.
     */
    private static String channel = "0";

    public static int quantitativeNumber = UmsConstants.QUANTITATIVE_NUMBER;//定向数量分发量
    public static int quantitativeAutoNumber = UmsConstants.QUANTITATIVE_AUTO_NUMBER;//自动打点定向数量分发量

    public static void sendEvent2(StatEvent event, String type) {
        DeviceEventLog deviceEventLog = new DeviceEventLog();
        deviceEventLog.addEvent(event);
        deviceEventLog.setLogType(type);

        // EventManager receives the log before the listener is called, so a listener such as
        // StatHelper.listener runs after the main send.
        EventManager.getInstance().sendEvent(deviceEventLog);

        if (listener != null) {
            listener.onEvent(event, type);
        }
    }

    public static void sendAutoEvent(StatEvent event, String type) {
        DeviceEventLog deviceEventLog = new DeviceEventLog();
        deviceEventLog.addEvent(event);
        deviceEventLog.setLogType(type);

        AutoEventManager.getInstance().sendEvent(deviceEventLog);//自动打点处理
    }

    public static String getChannel() {
        return channel;
    }

    public static void sendMonitor(String appName, String magic, String traceID, boolean aggregate, String version,
                                   Map<String, Object> eventData) {
        // Caller entries are put after the device info, so a key present in both takes the
        // caller's value.
        Map<String, Object> eventLog = DeviceEventLog.getDeviceInfoMap();
        if (eventData != null) {
            for (Map.Entry<String, Object> data : eventData.entrySet()) {
                eventLog.put(data.getKey(), data.getValue());
            }
        }
        MonitorModel model = new MonitorModel();
        // Null or empty strings become "", so the model never holds null for these four fields.
        appName = TextUtils.isEmpty(appName) ? "" : appName;
        magic = TextUtils.isEmpty(magic) ? "" : magic;
        traceID = TextUtils.isEmpty(traceID) ? "" : traceID;
        version = TextUtils.isEmpty(version) ? "" : version;
        model.setAppName(appName);
        model.setMagic(magic);
        model.setTraceID(traceID);
        model.setAggregate(String.valueOf(aggregate));
        model.setVersion(version);
        model.setEvent_log(eventLog);
        model.setTimestamp(String.valueOf(System.currentTimeMillis()));
        model.setIp(DeviceEventLog.getLocalIp());
        // The field is always a Gson, so the model is serialized through
        // NBSGsonInstrumentation.toJson.
        String content = (gson instanceof Gson ? NBSGsonInstrumentation.toJson(gson, model) : gson.toJson(model));
        Map<String, Object> map = StatMessageUtils.buildPayload(ReportTypes.TYPE_15, content);
        MapReportProcessor.getInstance().processMap(map);//日志上报统一处理
    }

    public static void runProcessors() {
        // Sends the log files first and then the cached auto events, each processor called with
        // null.
        new LogFileSendProcessor().process(null);//日志发送
        new AutoEventCacheSender().process(null);
    }

    /**
     * Nothing is validated, so a null channel replaces the "0" default and later reports carry
     * null as app_source.
     */
    public static void init(Context context, String appId, String channel, StatListener listener) {
        StatManager.appContext = context;
        StatManager.appId = appId;
        StatManager.channel = channel;
        StatManager.listener = listener;
    }

    public static Context getContext() {
        return appContext;
    }

    public static String getAppId() {
        return appId;
    }

    /**
     * Custom event by id, sent as StatHelper.trackEvent sends it.
     */
    public static void onEvent(String eventId) {
        StatHelper.trackEvent(eventId);
    }

    /**
     * The context is ignored here and in onContextEvent; both behave like onEvent(eventId).
     */
    public static void onEvent(Context context, String eventId) {
        StatHelper.trackEvent(eventId);
    }

    public static void onContextEvent(Context context, String eventId) {
        StatHelper.trackEvent(eventId);
    }

    public static void trackCustomEvent(String eventId) {
        StatHelper.trackEvent(eventId);
    }

    public static void trackEvent(String eventId) {
        StatHelper.trackEvent(eventId);
    }

    public static void trackEventWithParams(String eventId, Map<String, String> params) {
        StatHelper.trackEventWithParams(eventId, params);
    }
}
