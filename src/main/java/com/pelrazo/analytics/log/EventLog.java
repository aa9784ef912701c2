/*
 * Event record that carries its own LogType, IMMEDIATELY or NORMAL, which AnalyticsManager reads
 * to decide on immediate reporting. toJson writes a nested object, and parseEventLog reads the
 * same keys back, so the key names in the two methods must stay in sync. The common parameters,
 * library version and current location are added when the record is serialised.
 */
package com.pelrazo.analytics.log;

import android.text.TextUtils;

import com.pelrazo.analytics.FFDataAPI;
import com.pelrazo.analytics.utils.DeviceUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class EventLog extends BaseLog
{
    /**
     * Not final, unlike the base fields: setLogType can move an event between the immediate and
     * normal paths after it is built.
     */
    private LogType logType;

    public EventLog(LogType logType, String type, String eventId, JSONObject properties)
    {
        super(type, eventId, properties);
        this.logType = logType;
    }

    public static BaseLog parseEventLog(LogType logType, String json)
    {
        BaseLog log = null;
        if (logType != null && json != null && !TextUtils.isEmpty(json))
        {
            try
            {
                JSONObject logJson = NBSJSONObjectInstrumentation.init(json);
                // event_type, event_id, session_id and timestamp are required, and a missing one
                // throws, so the method returns null.
                String eventType = logJson.getString("event_type");
                String eventId = logJson.getString("event_id");
                String sessionId = logJson.getString("session_id");
                long timestamp = logJson.getLong("timestamp");
                // properties is optional: optJSONObject gives null when it is absent, and toJson
                // then writes an empty object.
                JSONObject properties = logJson.optJSONObject("properties");
                log = new Builder(eventType, eventId, logType).setProperties(properties)
                        .setSessionId(sessionId)
                        .buildAt(timestamp);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return log;
    }

    @Override
    public JSONObject toJson()
    {
        // Starts from a copy of the shared common parameters, so keys written below override any
        // entry with the same name.
        JSONObject ret = new JSONObject(commonParams);
        try
        {
            ret.put("event_id", getEventId());
            // If sessionId is still null, org.json's put removes the key instead of writing a
            // null.
            ret.put("session_id", sessionId);
            ret.put("lib_version", FFDataAPI.getLibVersion());
            ret.put("event_type", getType());
            ret.put("timestamp", timestamp);
            // The coordinates come from DeviceUtils at serialisation time, so an event serialised
            // later carries the location of that later moment.
            ret.put("latitude", DeviceUtils.getLatitude());
            ret.put("longitude", DeviceUtils.getLongitude());
            // The properties key is always present, holding an empty object when there are none.
            ret.put("properties", properties == null ? new JSONObject() : properties);
        }
        catch (JSONException e)
        {
            ret = null;
            e.printStackTrace();
        }
        return ret;
    }

    public void setLogType(LogType logType)
    {
        this.logType = logType;
    }

    public LogType getLogType()
    {
        return logType;
    }
}
