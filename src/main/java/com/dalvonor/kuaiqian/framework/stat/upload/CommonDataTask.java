/*
 * Builds one JSON record of login, app and device fields per task and posts it gzipped to the
 * event URL. When upload is not allowed or the post fails, it appends the record to a static
 * in-memory buffer instead. Once the buffer is large enough, it is written to stat.cache in the
 * app files directory. doExecute drives the flow: it fills the fields, throttles cache flushes
 * through a static timestamp, posts history, and checks the session timeout only on the buffered
 * path. The buffer, the last-post time and the cache file are shared by all instances, and file
 * writes hold StatConfig.cacheLock.
 */
package com.dalvonor.kuaiqian.framework.stat.upload;

import android.content.Context;

import com.dalvonor.kuaiqian.framework.analytics.StatConfig;
import com.dalvonor.kuaiqian.framework.analytics.StatService;
import com.dalvonor.kuaiqian.framework.tracking.analytics.net.CertificateStore;
import com.dalvonor.kuaiqian.framework.data.analytics.util.AppInfo;
import com.dalvonor.kuaiqian.framework.data.analytics.util.HistoryUploader;
import com.dalvonor.kuaiqian.framework.data.analytics.util.StatDeviceInfo;
import com.dalvonor.kuaiqian.framework.data.analytics.util.StatFileStore;
import com.dalvonor.kuaiqian.framework.data.analytics.util.StatLog;
import com.dalvonor.kuaiqian.framework.utils.async.TaskCallback;
import com.dalvonor.kuaiqian.framework.utils.async.TaskRunner;
import com.dalvonor.kuaiqian.framework.utils.device.DeviceInfoProvider;
import com.dalvonor.kuaiqian.framework.utils.device.SimpleDeviceInfo;
import com.dalvonor.kuaiqian.framework.utils.location.LocationProvider;
import com.dalvonor.kuaiqian.framework.utils.location.SimpleLocationInfo;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects the common and device parameters, posts them and buffers them
 * into the stat cache file when they are not sent.
 */
@NBSInstrumented
public class CommonDataTask extends StatTask {
    /**
     * doExecute skips all posting, buffering and session work when this is null.
     */
    final Context context;
    /**
     * Creation time in milliseconds. It becomes the record's time field, so a buffered record
     * keeps when the task was made, not when it ran.
     */
    private final long createdTime;

    /**
     * Cached the params which not uploaded.
     */
    private static final StringBuffer buffer = new StringBuffer();
    /**
     * Shared by all instances. At zero, the first postIfDue call always flushes, because any
     * current time minus zero exceeds 120000.
     */
    private static long lastPostTime = 0;

    public CommonDataTask(Context context) {
        this.context = context;
        this.createdTime = System.currentTimeMillis();
    }

    /**
     * Lets subclasses such as EventTask stamp the record with a given time instead of now.
     */
    CommonDataTask(long time, Context context) {
        this.context = context;
        this.createdTime = time;
    }

    /**
     * Buffer the specific json for uploading later.
     */
    public static void bufferAndSave(final JSONObject json, final Context context) {
        try {
            buffer.append(!(json instanceof JSONObject) ? json.toString()
                    : NBSJSONObjectInstrumentation.toString(json));
            // One record per line: the newline keeps records apart once they reach the cache file.
            buffer.append('\n');
            // Writes only once the buffer passes 20480 characters. For example, twenty-one records
            // of about 1000 characters reach about 21000 and trigger a write, while smaller
            // batches stay in memory.
            if (buffer.length() > 20480) {
                String path = getCacheFilePath(context);
                File file = new File(path);
                // File.length() is 0 for a missing file, so neither size check fires before the
                // first write. Past 10465280 bytes the event and always-upload flags are switched
                // on; past 20971520 bytes (20 MiB) the file is deleted before the new batch is
                // written.
                if (file.length() > 10465280L) {
                    StatConfig.setEventEnabled(true);
                    StatConfig.setAlwaysUpload(true);
                }
                if (file.length() > 1024 * 1024 * 20) {
                    file.delete();
                }
                // The snapshot is taken before the buffer is cleared, so the write posted to
                // TaskRunner gets exactly these records and later appends start a new batch.
                final String data = buffer.toString();
                TaskRunner.post(new TaskCallback() {
                    @Override
                    public void run() {
                        writeCache(data, context);
                    }
                });
                buffer.delete(0, buffer.length());
                buffer.setLength(0);
            }
        } catch (Exception e) {
            StatLog.logException("CommonDataManager", e);
        }
    }

    /**
     * Write all specific json into file for uploading later.
     */
    public static void saveBuffered(Context context) {
        try {
            // Writes on the calling thread, unlike bufferAndSave, and does so even when the buffer
            // is empty. writeCache logs its own failures, so the buffer is cleared even if the
            // write failed.
            writeCache(buffer.toString(), context);
            buffer.delete(0, buffer.length());
            buffer.setLength(0);
        } catch (Exception e) {
            StatLog.logException("CommonDataManager", e);
        }
    }

    /**
     * Flushes the cached data when more than two minutes have passed since
     * the last post.
     */
    public static void postIfDue(Context context) {
        // interval holds the current time in ms. Calls at 0 s and 90 s flush once; a call at 130 s
        // flushes again, because 130000 - 0 > 120000.
        long interval = System.currentTimeMillis();
        if (interval - lastPostTime > 120000L) {
            StatLog.logDebug("CommonDataManager", "postCommonData");
            StatService.flushCache(context);

            lastPostTime = interval;
        }
    }

    public static boolean isUploadAllowed(Context context) {
        // True only when StatConfig.getPendingCount() is exactly 1 and storage is ready. In test
        // mode Wi-Fi must also be connected; outside test mode the Wi-Fi check is skipped.
        return StatConfig.getPendingCount() == 1 && StatFileStore.isStorageReady(context) && (!StatConfig.isTestMode() || StatFileStore.isWifiConnected(context));
    }

    /**
     * Write all specific json into file for uploading.
     */
    public static synchronized void writeCache(String strData, Context context) {
        try {
            String fileCache = getCacheFilePath(context);
            StatLog.logDebug("CommonDataManager", "Save cache file " + fileCache);
            // The static synchronized method serializes writers in this class, and cacheLock also
            // excludes other code holding that lock. Exceptions are logged, not rethrown.
            synchronized(StatConfig.cacheLock) {
                StatFileStore.writeFile(fileCache, strData);
            }
        } catch (Exception e) {
            StatLog.logException("CommonDataManager", e);
        }
    }

    /**
     * Get the file path of cache.
     */
    public static String getCacheFilePath(Context context) {
        String fileCachePath = "";
        // A null context yields an empty path instead of throwing.
        if (context == null) {
            fileCachePath = "";
        } else {
            fileCachePath = context.getFilesDir() + "/stat.cache";
            StatLog.logDebug("CommonDataManager", "getCacheFile:" + fileCachePath);
        }
        return fileCachePath;
    }

    /**
     * Fill the common parameters.
     */
    void fillCommonParams(JSONObject root) throws JSONException {
        if (root != null) {
            // accessToken is read from getAppId of the login state, and memberCode from its
            // getAppKey.
            String accessToken = StatConfig.getLoginState().getAppId();
            String memberCode = StatConfig.getLoginState().getAppKey();
            root.put("deviceId", DeviceInfoProvider.getDeviceInfo(context).getDeviceId());
            root.put("platform", "android");
            root.put("channel", AppInfo.getChannel());
            root.put("osVersion", StatDeviceInfo.getOsVersion());
            root.put("accessToken", accessToken);
            root.put("memberCode", memberCode);
            // Taken from createdTime, so the time reflects task creation even if the record is
            // sent later.
            root.put("time", StatDeviceInfo.formatTime(createdTime));

            root.put("version", AppInfo.getVersion());
            root.put("appkey", AppInfo.getAppKey());
            root.put("DTSApi", "2.0");
        }
    }

    /**
     * Fill the device parameters.
     */
    void fillDeviceParams(JSONObject root) throws JSONException {
        if (root != null) {
            // EventTask overrides this method, so its records carry event fields instead of any of
            // these.
            SimpleDeviceInfo info = DeviceInfoProvider.getDeviceInfo(context);
            String ipAddress = info.getIpAddress();
            SimpleLocationInfo locationInfo = LocationProvider.getLocationInfo(context);

            root.put("language", StatDeviceInfo.getLanguage());
            root.put("resolution", StatDeviceInfo.getResolution());
            root.put("ismobiledevice", true);
            root.put("phonetype", StatDeviceInfo.getPhoneType());
            root.put("imsi", info.getImsi());
            root.put("mccmnc", StatDeviceInfo.getMccMnc());
            root.put("network", StatDeviceInfo.getNetworkType());

            root.put("modulename", StatDeviceInfo.getModuleName());
            root.put("devicename", StatDeviceInfo.getDeviceName());

            root.put("wifimac", StatDeviceInfo.getWifiMac());
            root.put("havewifi", StatDeviceInfo.hasWifi());
            root.put("havegps", StatDeviceInfo.hasGps());
            root.put("havegravity", StatDeviceInfo.hasGravity());
            root.put("imei", info.getImei());
            root.put("ip", ipAddress);
            try {
                // Coordinates are read in their own try. A failure there is printed, and the
                // device fields already put in root stay.
                root.put("latitude", locationInfo.getLatitude());
                root.put("longitude", locationInfo.getLongitude());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void doExecute() {
        JSONObject json = new JSONObject();
        try {
            // Common fields go in first, so fillDeviceParams, including EventTask's override, can
            // see those keys when resolving collisions.
            fillCommonParams(json);
            fillDeviceParams(json);

            if (context != null) {
                // The throttled cache flush and the history posting run before this record's own
                // upload, whether or not that upload is allowed.
                postIfDue(context);
                StatService.postHistoryLog(context);

                String content = !(json instanceof JSONObject) ? json.toString()
                        : NBSJSONObjectInstrumentation.toString(json);

                // A successful post returns at once, skipping buffering and the session check.
                // Every other path buffers the record.
                if (isUploadAllowed(context)) {
                    // Send history json cache
                    HistoryUploader.upload(context);

                    if (CertificateStore.postGzipData(StatConfig.getEventUrl(), content)) {
                        return;
                    }
                }

                bufferAndSave(json, context);
                // Check the session timeout
                checkSession(context);
            }
        } catch (OutOfMemoryError e) {
            // OutOfMemoryError is caught and logged just like ordinary exceptions, so doExecute
            // throws neither.
            StatLog.logError("CommonDataManager", e.toString());
        } catch (Exception e) {
            StatLog.logException("CommonDataManager", e);
        }
    }

    private void checkSession(Context context) {
        long currentTime = System.currentTimeMillis();

        // Fires only once a last run time has been recorded (greater than 0) and the gap exceeds
        // the timeout. For example, 90 s since the last run exceeds the 60 s Wi-Fi limit but not
        // the 300 s limit used otherwise.
        if (StatConfig.getLastRunTime() > 0 && currentTime - StatConfig.getLastRunTime() > getSessionTimeout(context)) {
            StatConfig.setEventEnabled(true);
            StatConfig.setAlwaysUpload(true);
            // Setting the last run time to now makes the next timeout window start from this
            // point.
            StatConfig.setLastRunTime(currentTime);
            StatConfig.resetFailureCount();
        }
    }

    private long getSessionTimeout(Context context) {
        boolean isWifi = StatFileStore.isWifiConnected(context);

        // Timeout in ms: 60000 on Wi-Fi, 300000 otherwise.
        return isWifi ? 60000L : 300000L;
    }
}
