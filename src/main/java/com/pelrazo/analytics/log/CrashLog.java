/*
 * Crash record serialised as a flat JSON object: the shared common parameters, the timestamp, and
 * every property copied as a string. parseCrashLog rebuilds one from cached JSON and needs
 * timestamp, backtrace, reason and name all present.
 */
package com.pelrazo.analytics.log;

import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class CrashLog extends BaseLog
{
    /**
     * Runs once when the class loads: the memory figures are taken at that moment, not at crash
     * time, and they go into the shared map, so EventLog JSON carries them too from then on.
     */
    static
    {
        commonParams.put("total_memory", Runtime.getRuntime().totalMemory() + "");
        commonParams.put("free_memory", Runtime.getRuntime().freeMemory() + "");
    }

    public CrashLog(String type, String eventId, JSONObject properties)
    {
        super(type, eventId, properties);
    }

    @Override
    public JSONObject toJson()
    {
        // A copy of the common parameters, so per-log keys never leak into the shared map.
        JSONObject ret = new JSONObject(commonParams);
        try
        {
            ret.put("timestamp", timestamp);
            if (properties != null)
            {
                Iterator<String> iterator = properties.keys();
                while (iterator.hasNext())
                {
                    String key = iterator.next();
                    // getString turns non-string values into text, and a property key replaces any
                    // common parameter with the same name.
                    ret.put(key, properties.getString(key));
                }
            }
        }
        catch (JSONException e)
        {
            // Any JSON failure makes the whole record null, and toString then gives an empty
            // string.
            ret = null;
            e.printStackTrace();
        }
        return ret;
    }

    public static BaseLog parseCrashLog(String json)
    {
        BaseLog log = null;
        if (json != null && !TextUtils.isEmpty(json))
        {
            try
            {
                JSONObject logJson = NBSJSONObjectInstrumentation.init(json);
                // A missing required key throws, so the method returns null instead of a partial
                // log.
                long timestamp = logJson.getLong("timestamp");
                String backtrace  = logJson.getString("backtrace");
                String reason = logJson.getString("reason");
                String name = logJson.getString("name");
                JSONObject jobj = new JSONObject();
                jobj.put("name", name);
                jobj.put("reason", reason);
                jobj.put("backtrace", backtrace);
                // Type and event id are both fixed to "crash"; buildAt keeps the stored timestamp,
                // subject to the 5000 ms future clamp.
                log = new Builder("crash", "crash", LogType.CRASH).setProperties(jobj)
                    .buildAt(timestamp);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return log;
    }
}
