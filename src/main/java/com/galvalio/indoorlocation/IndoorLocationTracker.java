/*
 * Static helpers that send location outcomes to FFDataAPI, wrap android.util.Log and keep
 * in-memory debug traces. reportLocationFailure and reportLocationSuccess return at once when
 * LogConfig.isLogEnabled is false. Otherwise each spawns a thread that builds a model, serializes
 * it with GsonUtils and sends it with traceEvent under "indoor_location". A failure is sent only
 * when its code differs from the previous failure's code, and a success resets that memory. Log
 * wrappers and appendTrace do nothing unless LogConfig.isVerbose; when on, they prefix tags with
 * "IndoorLocation" and append the thread name and id.
 */
package com.galvalio.indoorlocation;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.galvalio.indoorlocation.model.Beacon;
import com.galvalio.indoorlocation.model.IndoorLocationBo;
import com.galvalio.indoorlocation.model.IndoorLocationModel;
import com.galvalio.indoorlocation.model.LocateRequestParams;
import com.galvalio.indoorlocation.model.LocateResultParams;
import com.galvalio.indoorlocation.model.LocationInfoBo;
import com.galvalio.indoorlocation.model.LocationRequestModel;
import com.galvalio.indoorlocation.model.LocationResultModel;
import com.galvalio.indoorlocation.model.LocationStatusModel;
import com.galvalio.indoorlocation.util.GsonUtils;
import com.pelrazo.analytics.FFDataAPI;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 把IndoorLocation的统计上报、日志和调试跟踪放在这里统一管理
 */
public class IndoorLocationTracker {

    /********************************        持续跟踪的变量        **********************************/
    private static LocateResultParams currentLocationModel = null;
    /**
     * Parameters of the latest failure, stored by setCurrentLocation, while currentLocationModel
     * holds those of the latest success.
     */
    private static LocateRequestParams currentLocation;

    public static LocateRequestParams getCurrentLocation() {
        return currentLocation;
    }

    public static LocateResultParams getCurrentLocationModel() {
        return currentLocationModel;
    }

    /**
     * Initialization is skipped under the same condition that makes the report methods return
     * early.
     */
    public static void initAnalytics(Context context) {
        if (LogConfig.isLogEnabled()) {
            FFDataAPI.init(context);
        }
    }

    public static void reportLocationFailure(final IndoorLocationManager locationManager, final IndoorLocationError error,
                                             final List<Beacon> beacons, final String source, final String deviceId) {
        if (!LogConfig.isLogEnabled()) {
            return;
        }
        // Serialization and the trace call run on a new thread created for each report, so the
        // caller is not held up.
        new Thread() {
            public void run() {
                try {
                    // 错误信息
                    final String err = "" + error.errorCode;
                    String errMsg = error.errorMsg;
                    // Epoch seconds rounded to the nearest value: 1500 ms gives 1.5, which rounds
                    // to 2.
                    long now = Math.round(new Date().getTime() / 1000.0);
                    Object failure;
                    // Both coordinates at exactly 0 are taken to mean no location was set, so the
                    // status model without coordinates is used; otherwise the result model also
                    // carries longitude and latitude.
                    if (error.latitude == 0 && error.longitude == 0) {
                        failure = LocationStatusModel.create("0", err, errMsg, "Android",
                                beacons, now, source, deviceId);
                    } else {
                        failure = LocationResultModel.create("0", err, errMsg, "Android",
                                beacons, now, source, deviceId, error.longitude, error.latitude);
                    }
                    String failureString = GsonUtils.toJson(failure);
                    // 避免出现定位不到，错误不断重复上传的情况。如果连两次错误码都是一样的，认为是重复的，不上传了
                    if (error.errorCode != lastFailureCode) {
                        JSONObject jsonObject = NBSJSONObjectInstrumentation.init(failureString);
                        FFDataAPI.getInstance().traceEvent("indoor_location", source + "_indoor_location_failed", jsonObject);
                        lastFailureCode = error.errorCode;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * -1 means no failure has been sent since startup or since the last success.
     */
    private static int lastFailureCode = -1;

    public static void reportLocationSuccess(final IndoorLocationManager locationManager,
                                             final IndoorLocationModel model, final List<Beacon> beacons,
                                             final String source, final String deviceId) {
        if (!LogConfig.isLogEnabled()) {
            return;
        }
        new Thread() {
            public void run() {
                // 成功后重置
                lastFailureCode = -1;
                // 定位成功信息
                String cityId = model.locationInfo.cityId;
                String cityName = model.locationInfo.cityName;
                String plazaName = model.locationInfo.plazaName;
                String plazaId = model.locationInfo.plazaId;
                String floor = model.getFloor();
                double x = model.getLocX();
                double y = model.getLocY();
                double ax = model.getMercatorX();
                double ay = model.getMercatorY();
                LocationInfoBo locationInfoBo = new LocationInfoBo(cityId, cityName, plazaId, plazaName);
                IndoorLocationBo indoorLocationBo = new IndoorLocationBo(floor, x, y, ax, ay);
                long now = Math.round(new Date().getTime() / 1000.0);
                try {
                    LocationRequestModel request = LocationRequestModel.create("1", locationInfoBo,
                            "Android", beacons, indoorLocationBo, now, source, deviceId);
                    JSONObject jsonObject = NBSJSONObjectInstrumentation.init(GsonUtils.toJson(request));
                    FFDataAPI.getInstance().traceEvent("indoor_location", source
                            + "_indoor_location_succ", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Keeps the latest success parameters for getCurrentLocationModel; nothing here reports them.
     */
    public static void setCurrentLocationModel(IndoorLocationManager locationManager, IndoorLocationModel model,
                                               List<Beacon> beacons, String source, String deviceId) {
        currentLocationModel = new LocateResultParams(locationManager, model, beacons, source, deviceId);
    }

    public static void setCurrentLocation(IndoorLocationManager locationManager, IndoorLocationError error,
                                          List<Beacon> beacons, String source, String deviceId) {
        currentLocation = new LocateRequestParams(locationManager, error, beacons, source, deviceId);
    }

    /********************************        Log封装        ***************************************/

    public static void logDebug(String message) {
        logDebugWithTag(IL_LOG_TAG, message);
    }

    public static void logInfo(String message) {
        logInfoWithTag(IL_LOG_TAG, message);
    }

    public static void logInfoWithTag(String tag, String message) {
        if (LogConfig.isVerbose()) {
            tag = tagFor(tag);
            Log.i(tag, formatMessage(message));
        }
    }

    public static void logErrorWithTag(String tag, String message) {
        if (LogConfig.isVerbose()) {
            tag = tagFor(tag);
            Log.e(tag, formatMessage(message));
        }
    }

    public static void logDebugWithTag(String tag, String message) {
        if (LogConfig.isVerbose()) {
            tag = tagFor(tag);
            Log.d(tag, formatMessage(message));
        }
    }

    public static void logError(String message) {
        logErrorWithTag(IL_LOG_TAG, formatMessage(message));
    }

    @SuppressWarnings("unused")
    public static void logErrorWithException(String tag, String message, Throwable throwable) {
        if (LogConfig.isVerbose()) {
            tag = tagFor(tag);
            message = formatMessage(message);
            Log.e(tag, message, throwable);
        }
    }

    /**
     * "Scan" becomes "IndoorLocationScan", while a tag already starting with "IndoorLocation" is
     * kept as it is.
     */
    private static String tagFor(String suffix) {
        String result = suffix;
        if (!suffix.startsWith(IL_LOG_TAG)) {
            result = IL_LOG_TAG + suffix;
        }
        return result;
    }

    /**
     * -1 means no timing start is recorded.
     */
    private static long timerStartMillis = -1;

    public static void beginTiming() {
        if (LogConfig.isLogEnabled()) {
            markTimerStart();
        }
    }

    public static void resetTiming() {
        if (LogConfig.isLogEnabled()) {
            timerStartMillis = -1;
        }
    }

    /**
     * A message "start" on a thread named main with id 1 becomes "start, threadName=main,
     * threadId=1".
     */
    private static String formatMessage(String message) {
        Thread currentThread = Thread.currentThread();
        return message + ", threadName=" + currentThread.getName() + ", threadId=" + currentThread.getId();
    }

    /**
     * A new SimpleDateFormat is made per call, giving month-day and 24-hour time without the year,
     * in the default time zone.
     */
    private static String timestamp() {
        long now = new Date().getTime();
        String format = "MM-dd HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(now);
    }

    private static void markTimerStart() {
        if (LogConfig.isLogEnabled()) {
            timerStartMillis = new Date().getTime();
        }
    }

    /********************************        本地调试日志        ***************************************/

    public static void appendTrace(String... text) {
        // At least one argument is required because text[0] is read, and an empty or null first
        // string is dropped. The second argument, if given, picks the buffer: appendTrace("x",
        // "pull") goes to "pull" and appendTrace("x") goes to "common". Further arguments are
        // ignored.
        if (LogConfig.isVerbose()) {
            String traceString = text[0];
            if (!TextUtils.isEmpty(traceString)) {
                String token = "common";
                if (text.length > 1) {
                    token = text[1];
                }
                // Each entry is the timestamp, a colon, the text and a newline.
                String trace = timestamp() + ":" + traceString + "\n";
                StringBuffer tracer = traceBuffers.get(token);
                if (tracer == null) {
                    tracer = new StringBuffer();
                    traceBuffers.put(token, tracer);
                }

                tracer.append(trace);
            }
        }
    }

    /**
     * One buffer per token, created on first use; this class never removes entries.
     */
    private static Map<String, StringBuffer> traceBuffers = new HashMap<>();
    private static boolean enabled = true;
    /**
     * Prefix that tagFor adds to every log tag, and the tag used by the log methods that take no
     * tag.
     */
    private static final String IL_LOG_TAG = "IndoorLocation";
}
