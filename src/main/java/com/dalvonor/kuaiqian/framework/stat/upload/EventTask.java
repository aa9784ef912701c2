/*
 * Event record task that reuses CommonDataTask's flow: common fields, throttled flush, upload or
 * buffering, and session check. It overrides fillDeviceParams to write the event id, flags, source
 * and caller parameters instead of device data. The caller-supplied time, not the construction
 * time, stamps the record.
 */
package com.dalvonor.kuaiqian.framework.stat.upload;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event data task; its JSON carries the event fields in place of the
 * device parameters of {@link CommonDataTask}.
 */
public class EventTask extends CommonDataTask {
    private final String eventId;
    private final boolean isActivity;
    private final boolean isPage;
    private final boolean enterOrLeave;
    private final String from;
    private Map<String, String> parameters;
    /**
     * Stays empty unless isAutoClick is set, so the statType field is written only for auto
     * clicks.
     */
    private String statType = "";

    public EventTask(long time, Context context,
                     String eventId, boolean isActivity, boolean isPage, boolean enterOrLeave,
                     String from, @Nullable Map<String, String> params, boolean isAutoClick) {
        super(time, context);

        this.eventId = eventId;
        this.isActivity = isActivity;
        this.isPage = isPage;
        this.enterOrLeave = enterOrLeave;
        this.from = from;
        this.parameters = params;

        if (isAutoClick) {
            statType = "autoClick";
        }
    }

    /**
     * Shorthand for a plain event: not an activity or page event, enterOrLeave false, and from set
     * to "UX".
     */
    public EventTask(long time, Context context, String eventId, @Nullable Map<String, String> params, boolean isAutoClick) {
        this(time, context, eventId, false, false, false, "UX", params, isAutoClick);
    }

    @Override
    public void fillDeviceParams(JSONObject root) throws JSONException {
        if (root != null) {
            root.put("eventId", eventId);
            root.put("isActivity", isActivity);
            root.put("isPage", isPage);
            root.put("enterOrLeave", enterOrLeave);
            root.put("from", from);
            if (parameters != null) {
                for (Map.Entry<String, String> entry : parameters.entrySet()) {
                    // A parameter whose key is already in root is stored under a parameter_ prefix
                    // instead of replacing it. For example, {channel: x, page: home} yields
                    // parameter_channel=x, since channel is a common field, and page=home.
                    if (!root.has(entry.getKey())) {
                        root.put(entry.getKey(), entry.getValue());
                    } else {
                        root.put("parameter_" + entry.getKey(), entry.getValue());
                    }
                }
            }
            if (!TextUtils.isEmpty(statType)) {
                root.put("statType", statType);
            }
        }
    }
}
