/*
 * Base for log records that hold a type, event id, JSON properties, timestamp and session id, with
 * subclasses defining toJson. The nested Builder chooses the concrete class from LogType:
 * IMMEDIATELY and NORMAL give an EventLog, and CRASH gives a CrashLog. build stamps the current
 * time, while parseLog and buildAt restore cached JSON and keep its stored time. Both paths go
 * through setTimestamp, which also fills in a missing session id.
 */
package com.pelrazo.analytics.log;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.pelrazo.analytics.FFDataAPI;
import com.pelrazo.analytics.utils.DeviceUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public abstract class BaseLog
{
    /**
     * Static and shared by all subclasses: each toJson starts from a copy of this map, so any key
     * added here appears in every later serialised log of any type.
     */
    protected static Map<String, String> commonParams = new ArrayMap<>();

    private final String type;
    private final String eventId;
    protected final JSONObject properties;
    protected long timestamp = System.currentTimeMillis();
    protected String sessionId;

    protected BaseLog(String type, String eventId, JSONObject properties)
    {
        this.type = type;
        this.eventId = eventId;
        this.properties = properties;
    }

    BaseLog setTimestamp(long millis)
    {
        // Out-of-range times become 0: non-positive values, or values more than 5000 ms ahead of
        // now. For example, now+10000 becomes 0 while now+3000 is kept. A device session id is
        // filled in only when none is set, so one given earlier through setSessionId survives.
        timestamp = millis <= 0 || millis > System.currentTimeMillis() + 5000 ? 0L : millis;
        if (TextUtils.isEmpty(sessionId)) sessionId = DeviceUtils.getSessionId(FFDataAPI.getAppContext());
        return this;
    }

    BaseLog setTimestampNow()
    {
        return setTimestamp(System.currentTimeMillis());
    }

    public String getEventId()
    {
        return eventId;
    }

    public String getType()
    {
        return type;
    }

    public BaseLog setSessionId(String sessionId)
    {
        // Null or empty ids are ignored and the current session id is kept.
        if (!TextUtils.isEmpty(sessionId)) this.sessionId = sessionId;
        return this;
    }

    @Override
    public String toString()
    {
        JSONObject json = toJson();
        // toJson returns null on a JSON error, which is turned into an empty string here.
        return json == null ? "" : NBSJSONObjectInstrumentation.toString(json);
    }

    public abstract JSONObject toJson();

    public enum LogType
    {
        IMMEDIATELY(0), NORMAL(1),
        CRASH(255),
        ;

        private final int code;

        LogType(int code)
        {
            this.code = code;
        }
    }

    public static class Builder
    {
        private final LogType logType;
        private final String type;
        private final String eventId;
        private JSONObject properties = new JSONObject();
        /**
         * Defaults to empty, so a restored EventLog with no session id gets the device session
         * from setTimestamp.
         */
        private String sessionId = "";

        public Builder(String type, String eventId, LogType logType)
        {
            this.logType = logType;
            this.type = type;
            this.eventId = eventId;
        }

        public static BaseLog parseLog(LogType logType, String json)
        {
            BaseLog log = null;
            // A null type or null or empty JSON yields null rather than throwing.
            if (logType != null && json != null && !TextUtils.isEmpty(json))
            {
                switch (logType)
                {
                    case IMMEDIATELY:
                    case NORMAL:
                        log = EventLog.parseEventLog(logType, json);
                        break;
                    case CRASH:
                        log = CrashLog.parseCrashLog(json);
                        break;
                }
            }
            return log;
        }

        public Builder setProperties(JSONObject properties)
        {
            this.properties = properties;
            return this;
        }

        public Builder setSessionId(String sessionId)
        {
            this.sessionId = sessionId;
            return this;
        }

        public BaseLog build()
        {
            BaseLog log = null;
            // A null logType makes build return null.
            if (logType != null)
            {
                switch (logType)
                {
                    case IMMEDIATELY:
                    case NORMAL:
                        log = new EventLog(logType, type, eventId, properties).setTimestampNow();
                        break;
                    case CRASH:
                        // The builder's sessionId is not applied for crashes; setTimestamp
                        // supplies the device session instead.
                        log = new CrashLog(type, eventId, properties).setTimestampNow();
                        break;
                }
            }
            return log;
        }

        public BaseLog buildAt(long timestamp)
        {
            BaseLog log = null;
            if (logType != null)
            {
                switch (logType)
                {
                    case IMMEDIATELY:
                    case NORMAL:
                        // setSessionId must run before setTimestamp, so the restored session is
                        // kept and not replaced by the current device session.
                        log = new EventLog(logType, type, eventId, properties).setSessionId(sessionId).setTimestamp(timestamp);
                        break;
                    case CRASH:
                        log = new CrashLog(type, eventId, properties).setTimestamp(timestamp);
                        break;
                }
            }
            return log;
        }
    }

}
