// Stand-in for the NetworkBench APM agent (not served by any registry): builds and prints org.json arrays directly.
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONArray;
import org.json.JSONException;

public class NBSJSONArrayInstrumentation {

    public static JSONArray init(String json) throws JSONException {
        return new JSONArray(json);
    }

    public static String toString(JSONArray jsonArray) {
        return jsonArray.toString();
    }
}
