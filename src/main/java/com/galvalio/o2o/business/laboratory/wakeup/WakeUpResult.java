package com.galvalio.o2o.business.laboratory.wakeup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The result of a wake-up event ("wp.data" or "wp.error") parsed from its JSON params.
 */
public class WakeUpResult {

    private String name;
    private String origalJson;
    private String word;
    private String desc;
    private int errorCode;

    public static WakeUpResult parse(String name, String jsonStr) {
        WakeUpResult result = new WakeUpResult();
        result.name = name;
        result.origalJson = jsonStr;
        if (jsonStr == null) {
            return result;
        }
        try {
            JSONObject json = new JSONObject(jsonStr);
            if ("wp.data".equals(name)) {
                result.errorCode = json.optInt("errorCode");
                result.desc = json.optString("errorDesc");
                if (!result.hasError()) {
                    result.word = json.optString("word");
                }
            } else {
                result.errorCode = json.optInt("error");
                result.desc = json.optString("desc");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean hasError() {
        return errorCode != 0;
    }

    public String getName() {
        return name;
    }

    public String getOrigalJson() {
        return origalJson;
    }

    public String getWord() {
        return word;
    }

    public String getDesc() {
        return desc;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
