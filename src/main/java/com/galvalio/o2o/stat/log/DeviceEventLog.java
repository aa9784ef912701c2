/*
 * Represents one stored statistics record: a log type plus a list of StatEvent objects, read from
 * and written to a type=...&content=... string. Device and environment attributes are fetched on
 * first use through StatUtils and StatManager and kept in static fields shared by all instances,
 * so each cached lookup runs again only while it yields the empty value. buildPayload and
 * getDeviceInfoMap gather those attributes, with or without an event list. parse, toLogString and
 * getEventsJson move events between text and objects, and LogBatch merges several records through
 * getEventsJson.
 */
package com.galvalio.o2o.stat.log;

import android.text.TextUtils;

import com.galvalio.o2o.stat.StatManager;
import com.galvalio.o2o.stat.StatMessageUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.mirero.stat.entity.IWandaLog;
import com.mirero.stat.utils.StatUtils;
import com.wbtech.ums.model.EventLogIds;
import com.wbtech.ums.model.HomeType;
import com.wbtech.ums.util.GetDeviceInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class DeviceEventLog implements IWandaLog {

    /**
     * Static caches: an empty string means not yet fetched, so a source that returns "" or null is
     * asked again on the next call.
     */
    private static String deviceId = "";
    private static String screenResolution = "";
    /**
     * -1 marks the int caches as unfilled; a source returning -1 is queried again each time.
     */
    private static int horizontalFlag = -1;
    private static String osVersion = "";
    private static String mobileOperators = "";
    private static String networkDesc = "";
    private static int sdkVersion = -1;
    private static String deviceDesc = "";
    private static String appSource = "";
    private static String appVersion = "";
    private static String localIp = "";
    private static String wifiMac = "";
    private static String imsi = "";
    private static String imei = "";
    private static String routerMac = "";
    private static String cellId = "";

    /**
     * Set by parse from the type= field or by setLogType; toLogString writes it as given,
     * including the text "null" when it was never set.
     */
    private String logType;
    /**
     * Replaced wholesale by loadEvents on a successful parse; addEvent appends to it.
     */
    private List<StatEvent> events = new ArrayList<StatEvent>();

    public static String getDeviceId() {
        if(TextUtils.isEmpty(deviceId)) {
            deviceId = StatManager.getAppId();
        }
        return deviceId;
    }

    public static String getScreenResolution() {
        if(TextUtils.isEmpty(screenResolution)) {
            // Width and height joined by " * ", e.g. a 1080 by 1920 screen gives "1080 * 1920".
            screenResolution = StatUtils.getScreenWidth(StatManager.getContext()) + " * " + StatUtils.getScreenHeight(StatManager.getContext());
        }
        return screenResolution;
    }

    public static int getHorizontalFlag() {
        if(-1 == horizontalFlag) {
            horizontalFlag = StatUtils.getHorizontalFlag(StatManager.getContext());
        }
        return horizontalFlag;
    }

    public static String getOsVersion() {
        if(TextUtils.isEmpty(osVersion)) {
            osVersion = "Android " + StatUtils.getOsVersion(StatManager.getContext());
        }
        return osVersion;
    }

    public static String getMobileOperators() {
        if(TextUtils.isEmpty(mobileOperators)) {
            mobileOperators = StatUtils.getMobileOperators(StatManager.getContext());
        }
        return mobileOperators;
    }

    public static String getNetworkDesc() {
        if(TextUtils.isEmpty(networkDesc)) {
            // Wifi takes precedence over the mobile type; once a non-empty result is cached, later
            // network changes do not alter the text.
            networkDesc = StatUtils.isNetworkTypeWifi(StatManager.getContext()) ? "Wifi" : StatUtils.getNetworkType(StatManager.getContext());
        }
        return networkDesc;
    }

    public static int getSdkVersion() {
        if(-1 == sdkVersion) {
            sdkVersion = StatUtils.getSDKVersion();
        }
        return sdkVersion;
    }

    public static String getDeviceDesc() {
        if(TextUtils.isEmpty(deviceDesc)) {
            deviceDesc = StatUtils.getDeviceDesc(StatManager.getContext());
        }
        return deviceDesc;
    }

    public static String getAppSource() {
        if(TextUtils.isEmpty(appSource)) {
            appSource = StatManager.getChannel();
        }
        return appSource;
    }

    public static String getLocalIp() {
        if(TextUtils.isEmpty(localIp)) {
            localIp = GetDeviceInfoUtil.getLocalIpAddress();
        }
        return localIp;
    }

    public static String getWifiMac() {
        if(TextUtils.isEmpty(wifiMac)) {
            wifiMac = StatUtils.getPhoneWifiMac(StatManager.getContext());
        }
        return wifiMac;
    }

    public static String getImsi() {
        if(TextUtils.isEmpty(imsi)) {
            imsi = StatUtils.getIMSI(StatManager.getContext());
        }
        return imsi;
    }

    public static String getImei() {
        if(TextUtils.isEmpty(imei)) {
            imei = StatUtils.getDeviceID(StatManager.getContext());
        }
        return imei;
    }

    public static String getRouterMac() {
        if(TextUtils.isEmpty(routerMac)) {
            routerMac = StatUtils.getRouterMac(StatManager.getContext());
        }
        return routerMac;
    }

    public static String getAppVersion() {
        if(TextUtils.isEmpty(appVersion)) {
            appVersion = StatUtils.getAppVersion(StatManager.getContext());
        }
        return appVersion;
    }

    public static String getCellId() {
        if(TextUtils.isEmpty(cellId)) {
            // getCellInfoJson yields the text "null" when no cell is known; that text is
            // non-empty, so it is cached like a real reading.
            cellId = getCellInfoJson().toString();
        }

        return cellId;
    }

    // 无基站信息时返回"null"
    public static String getCellInfoJson() {
        // Stays null unless a cell reading exists; only cid, lac, mnc, mcc and strength are
        // written, and radioType is left out.
        JSONObject jsonObject = null;
        try {
            CellInfo cellInfo = StatUtils.getCellInfo(StatManager.getContext());
            if (null != cellInfo) {
                JSONObject cObject = new JSONObject();
                cObject.put("cid", cellInfo.cid);
                cObject.put("lac", cellInfo.lac);
                cObject.put("mnc", cellInfo.mnc);
                cObject.put("mcc", cellInfo.mcc);
                cObject.put("strength", cellInfo.strength);

                JSONArray jsonArray = new JSONArray();
                int i = 0;
                // A one-element array: the single reading sits at index 0 under the cells key.
                jsonArray.put(i, cObject);
                jsonObject = new JSONObject();
                jsonObject.put("cells", jsonArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // String concatenation turns a null object into the text "null" instead of throwing.
        return "" + jsonObject;
    }

    /**
     * Same device keys as buildPayload minus event_log, and ABType always comes from the current
     * home edition. Any exception stops filling, so the map holds only the keys put before the
     * failure.
     */
    public static Map<String, Object> getDeviceInfoMap(){
        Map<String, Object> deviceMap = new HashMap<String, Object>();

        try {
            deviceMap.put("device_id", getDeviceId());
            deviceMap.put("screen_resolution_desc", getScreenResolution());
            deviceMap.put("horizontal_flag", getHorizontalFlag());
            deviceMap.put("os_version", getOsVersion());
            deviceMap.put("mobile_operators_desc", getMobileOperators());
            deviceMap.put("network_desc", getNetworkDesc());
            deviceMap.put("sdk_version", getSdkVersion());
            deviceMap.put("device_desc", getDeviceDesc());
            deviceMap.put("app_source", getAppSource());
            deviceMap.put("app_version", getAppVersion());

            deviceMap.put("IP", getLocalIp());
            deviceMap.put("IMSI", getImsi());
            deviceMap.put("imei", getImei());
            deviceMap.put("PHONE_WIFI_MAC", getWifiMac());
            deviceMap.put("ROUTER_MAC", getRouterMac());
            // Read fresh from EventLogIds on each call, unlike the cached fields above, so
            // edition, position and city follow the latest values there.
            deviceMap.put("ABType", EventLogIds.getInstance().getHomeEdition().getType());
            deviceMap.put("geo_position", EventLogIds.getInstance().getGeoPosition());
            deviceMap.put("cell_id", getCellId());
            deviceMap.put("location_city_name", EventLogIds.getInstance().getLocationName());
            deviceMap.put("location_city_id", EventLogIds.getInstance().getLocationId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return deviceMap;
    }

    /**
     * payload must be JSON array text of events; it becomes event_log next to the device keys. If
     * it does not parse, the first step throws and the result is an object with no keys.
     */
    public static String buildPayload(String payload, HomeType type) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray eventLog = NBSJSONArrayInstrumentation.init(payload);
            jsonObject.put("event_log", eventLog);
            jsonObject.put("device_id", getDeviceId());
            jsonObject.put("screen_resolution_desc", getScreenResolution());
            jsonObject.put("horizontal_flag", getHorizontalFlag());
            jsonObject.put("os_version", getOsVersion());
            jsonObject.put("mobile_operators_desc", getMobileOperators());
            jsonObject.put("network_desc", getNetworkDesc());
            jsonObject.put("sdk_version", getSdkVersion());
            jsonObject.put("device_desc", getDeviceDesc());
            jsonObject.put("app_source", getAppSource());
            jsonObject.put("app_version", getAppVersion());

            jsonObject.put("IP", getLocalIp());
            jsonObject.put("IMSI", getImsi());
            jsonObject.put("imei", getImei());
            jsonObject.put("PHONE_WIFI_MAC", getWifiMac());
            jsonObject.put("ROUTER_MAC", getRouterMac());
            // An explicit type overrides the current home edition; null falls back to it.
            jsonObject.put("ABType", type == null ? EventLogIds.getInstance().getHomeEdition().getType() : type.getType());
            jsonObject.put("geo_position", EventLogIds.getInstance().getGeoPosition());
            jsonObject.put("cell_id", getCellId());
            jsonObject.put("location_city_name", EventLogIds.getInstance().getLocationName());
            jsonObject.put("location_city_id", EventLogIds.getInstance().getLocationId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return NBSJSONObjectInstrumentation.toString(jsonObject);
    }

    /**
     * Only adds to the in-memory list; toLogString and getEventsJson then include the event.
     */
    public void addEvent(StatEvent event) {
        this.events.add(event);
    }
    
    @Override
    public IWandaLog parse(String log) {
        // Any exception from extractContent is not caught here and reaches the caller.
        String eventLogString = extractContent(log);
        try {
            // Set before the content is parsed, so the type is kept even when the content turns
            // out unreadable.
            this.logType = extractType(log);
            // content直接是event list
            JSONArray jsonEvents = NBSJSONArrayInstrumentation.init(eventLogString);
            loadEvents(jsonEvents);
        } catch (Exception e) {
            // Fallback for content that is a whole buildPayload object: the array is taken from
            // event_log. If neither shape fits, the stack trace is printed and this instance is
            // still returned, with events as the failed attempt left them.
            try {
                // content是payload，event list在event_log中
                JSONObject eventLogObject = NBSJSONObjectInstrumentation.init(eventLogString);
                if(eventLogObject.has("event_log")) {
                    JSONArray jsonEvents = eventLogObject.getJSONArray("event_log");
                    loadEvents(jsonEvents);
                } else {
                    e.printStackTrace();
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        return this;
    }

    private void loadEvents(JSONArray jsonEvents) throws JSONException {
        // Clears first so parse replaces rather than appends; a bad element throws mid-loop,
        // leaving the events read before it.
        events.clear();
        for (int i = 0; i < jsonEvents.length(); i++) {
            StatEvent e = new StatEvent(jsonEvents.getJSONObject(i));
            events.add(e);
        }
    }
    
    private String extractType(String deviceLog) {
        return StatMessageUtils.extractField(deviceLog, "type=");
    }
    
    private String extractContent(String deviceLog) {
        return StatMessageUtils.extractField(deviceLog, "content=");
    }

    @Override
    public String toLogString() {
        StringBuilder sb = new StringBuilder();
        // Content is the raw JSON array text, not encoded, e.g. type t with one event gives
        // type=t&content=[{...}].
        sb.append("type=").append(this.logType).append("&");
        sb.append("content=");
        sb.append(getEventsJson());
        return sb.toString();
    }
    
    public String getEventsJson(){
        // Stays "" if building the array fails; LogBatch.merge then fails to parse that text and
        // adds no events.
        String eventsJson = "";
        try {
            JSONArray jsonArray = new JSONArray();
            for(StatEvent event : this.events){
                jsonArray.put(event.getData());
            }
            // Each event's live JSON object is serialized, so changes made to a StatEvent show up
            // in the next call.
            eventsJson = NBSJSONArrayInstrumentation.toString(jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eventsJson;
    }
    
    @Override
    public String getLogType() {
        return this.logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }
}
