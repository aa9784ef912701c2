/*
 * Builds a JSON session record from the session start time saved through DeviceUtils and an end
 * time fixed at construction. The callback methods are no-ops returning 0.
 */
package com.pelrazo.analytics.cache.session;

import com.pelrazo.analytics.FFDataAPI;
import com.pelrazo.analytics.cache.ReportCallback;
import com.pelrazo.analytics.utils.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionRecord implements ReportCallback {

    /**
     * End of the session in milliseconds; it is checked against negative values only when toJson
     * runs.
     */
    private final long endMillis;

    public SessionRecord(long endTime) {
        this.endMillis = endTime;
    }

    @Override
    public int onSuccess(String url, String response) {
        return 0;
    }

    @Override
    public int onError(String url, String response) {
        return 0;
    }

    /**
     * Builds the session record from the saved session start time and the end time,
     * or returns null if any of the times is invalid.
     */
    public JSONObject toJson() {
        // Checks start, then end, then duration, and any failure discards the partly built object
        // by returning null. Example: a start of 10000 and an end of 25000 give duration 15000,
        // while an end of 9000 gives -1000 and null.
        JSONObject jsonObj = new JSONObject();
        try {
            // Read on each toJson call, not at construction, so it reflects whatever session start
            // is saved at that moment.
            long sessionStartMillis = DeviceUtils.getSessionSaveTime(FFDataAPI.getAppContext());
            if (sessionStartMillis < 0) {
                throw new IllegalStateException("session time < 0");
            }
            jsonObj.put("start_millis", sessionStartMillis);
            if (endMillis < 0) {
                throw new IllegalStateException("Session End Time In Millis  < 0");
            }
            jsonObj.put("end_millis", endMillis);
            long du = endMillis -  sessionStartMillis;
            if (du < 0) {
                throw new IllegalStateException("session duration < 0");
            }
            jsonObj.put("duration", du);

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return jsonObj;
    }

}
