/*
 * Sends one event record, gzipped, to the RMC URL: the event id, time and device id, optionally
 * with login, app, device and location fields. Before each send it uploads the whole statRC.cache
 * file to the event URL and deletes that file on success. A record whose own send fails is written
 * to that file for a later task. Reads and writes of the file in this class both hold
 * StatConfig.realTimeLock, so they do not overlap.
 */
package com.dalvonor.kuaiqian.framework.stat.upload;

import android.content.Context;

import com.dalvonor.kuaiqian.framework.analytics.StatConfig;
import com.dalvonor.kuaiqian.framework.tracking.analytics.net.CertificateStore;
import com.dalvonor.kuaiqian.framework.data.analytics.util.AppInfo;
import com.dalvonor.kuaiqian.framework.data.analytics.util.StatDeviceInfo;
import com.dalvonor.kuaiqian.framework.data.analytics.util.StatFileStore;
import com.dalvonor.kuaiqian.framework.data.analytics.util.StatLog;
import com.dalvonor.kuaiqian.framework.utils.IoUtils;
import com.dalvonor.kuaiqian.framework.utils.device.DeviceInfoProvider;
import com.dalvonor.kuaiqian.framework.utils.device.SimpleDeviceInfo;
import com.dalvonor.kuaiqian.framework.utils.location.LocationProvider;
import com.dalvonor.kuaiqian.framework.utils.location.SimpleLocationInfo;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event task that posts to the RC address and keeps unsent JSON in
 * statRC.cache.
 */
@NBSInstrumented
public class EventRcTask extends StatTask {
    private static final String CONTENT_TYPE = String.format("application/octet-stream; charset=%s", "utf-8");
    /**
     * doExecute skips all network and file work when this is null.
     */
    private final Context context;
    private final long time;
    private final String eventId;
    /**
     * When false, the record carries only time, eventId and deviceId.
     */
    private final boolean withUserParams;

    public EventRcTask(Context context, String eventId, long time, boolean withUserParams) {
        this.context = context;
        this.time = time;
        this.eventId = eventId;
        this.withUserParams = withUserParams;
    }

    /**
     * Fill the user info parameters.
     */
    private void fillUserParams(JSONObject root) throws JSONException {
        if (root != null) {
            String accessToken = StatConfig.getLoginState().getAppId();
            String memberCode = StatConfig.getLoginState().getAppKey();
            root.put("accessToken", accessToken);
            root.put("memberCode", memberCode);
            root.put("platform", "android");
            root.put("osVersion", StatDeviceInfo.getOsVersion());

            root.put("version", AppInfo.getVersion());
            root.put("appkey", AppInfo.getAppKey());

            SimpleDeviceInfo info = DeviceInfoProvider.getDeviceInfo(context);
            String ipAddress = info.getIpAddress();
            root.put("imei", info.getImei());
            root.put("ip", ipAddress);

            SimpleLocationInfo locationInfo = LocationProvider.getLocationInfo(context);
            // Location fields sit in their own try. A failure is printed, and every field put
            // before it stays in root.
            try {
                root.put("latitude", locationInfo.getLatitude());
                root.put("longitude", locationInfo.getLongitude());
                root.put("city", locationInfo.getCity());
                root.put("province", locationInfo.getProvince());
                root.put("street", locationInfo.getStreet());
                root.put("address_description", locationInfo.getAddrStr());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fill the event parameters.
     */
    private void fillEventParams(JSONObject root) throws JSONException {
        if (root != null) {
            root.put("time", StatDeviceInfo.formatTime(time));
            root.put("eventId", eventId);
            root.put("deviceId", DeviceInfoProvider.getDeviceInfo(context).getDeviceId());
        }
    }

    @Override
    public void doExecute() {
        JSONObject json = new JSONObject();
        try {
            fillEventParams(json);
            if (withUserParams) {
                fillUserParams(json);
            }

            if (context != null) {
                String content = !(json instanceof JSONObject) ? json.toString()
                        : NBSJSONObjectInstrumentation.toString(json);

                // Cached records go out before this one. If that upload fails, the file is kept
                // for the next task.
                uploadCached(context);

                // On false, the record is written to statRC.cache instead of being lost.
                boolean postResult = CertificateStore.postGzipData(StatConfig.getRmcUrl(), content);
                if (!postResult) {
                    saveToCache(json, context);
                }
            }
        } catch (OutOfMemoryError e) {
            StatLog.logError("EventRCManager", e.toString());
        } catch (Exception e) {
            StatLog.logException("EventRCManager", e);
        }
    }

    /**
     * Uploading all the cached params as stream parameters.
     */
    private void uploadCached(Context context) {
        ByteArrayOutputStream os = null;
        try {
            String fileName = getCacheFilePath(context);

            synchronized(StatConfig.realTimeLock) {
                // Reads at most 10485760 bytes under the same lock that saveToCache writes with.
                // When the read returns null, the post is skipped.
                os = StatFileStore.readFile(fileName, 10485760);
            }
            if (os != null) {
                // The cache goes to the event URL, not the RMC URL used for single records. The
                // file is deleted only after a successful post.
                boolean succ = CertificateStore.post(StatConfig.getEventUrl(), os);
                if (succ) {
                    File file = new File(fileName);
                    StatLog.logDebug("EventRCManager", "remove cache file:" + fileName);
                    file.delete();
                }
            }
        } catch (Exception e) {
            StatLog.logException("EventRCManager", e);
        } finally {
            // Runs after success, failure and exceptions alike.
            IoUtils.close(os);
        }
    }

    /**
     * Get the file path of cache.
     */
    private String getCacheFilePath(Context context) {
        // Reached only after doExecute has checked that context is not null.
        return context.getFilesDir() + "/statRC.cache";
    }

    /**
     * Write all specific json into file for uploading.
     */
    private synchronized void saveToCache(JSONObject json, Context context) {
        try {
            String fileName = getCacheFilePath(context);
            File file = new File(fileName);
            // A file over 10485760 bytes is deleted before this record is written, so the cache
            // does not keep growing past that size.
            if (file.length() > 10485760L) {
                file.delete();
            }
            StatLog.logDebug("EventRCManager", "Save cache file " + fileName);
            synchronized(StatConfig.realTimeLock) {
                // The trailing newline keeps one JSON record per line.
                StatFileStore.writeFile(fileName, (!(json instanceof JSONObject) ? json.toString()
                        : NBSJSONObjectInstrumentation.toString(json)) + "\n");
            }
        } catch (Exception ex) {
            StatLog.logException("EventRCManager", ex);
        }
    }
}
