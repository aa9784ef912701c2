package com.cytalin.face.livenessdetectorsdk.detector.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the per-frame result JSON of the native session: return code, action list, progress
 * list, current action index, face status and current id.
 */
public class FrameResultParser {
    public int returnCode;
    public List<Integer> actionTypeList = new ArrayList<>();
    public List<Integer> progressList = new ArrayList<>();
    public int currentActionIndex;
    public int status;
    public int currentId;

    /**
     * False for null or malformed input, or when the lists do not cover the current action.
     */
    public boolean parse(String json) {
        if (json == null || json.length() == 0) {
            return false;
        }
        try {
            JSONObject obj = new JSONObject(json);
            returnCode = obj.optInt("returnCode");
            currentActionIndex = obj.optInt("currentActionIndex");
            status = obj.optInt("status");
            currentId = obj.optInt("currentId");
            actionTypeList = toList(obj.optJSONArray("actionTypeList"));
            progressList = toList(obj.optJSONArray("progressList"));
        } catch (JSONException e) {
            return false;
        }
        return currentActionIndex >= 0 && currentActionIndex < actionTypeList.size()
                && !progressList.isEmpty();
    }

    private static List<Integer> toList(JSONArray array) throws JSONException {
        List<Integer> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getInt(i));
            }
        }
        return list;
    }
}
