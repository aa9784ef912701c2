/*
 * Wraps a share result whose data is the JSON text of a one-entry map from "channel" to the given
 * channel id.
 */
package com.mirero.jsbridge.model.feedback;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.mirero.base.utils.GsonProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义分享响应模型
 */
public class CustomShareToModel extends BaseFeedbackModel<String> {

    public CustomShareToModel(int code, String channelID) {
        super(code, null);
        Map<String, String> map = new HashMap<>();
        map.put("channel", channelID);
        final Gson gson = GsonProvider.getGson();
        // Example: channel id "7" gives data {"channel":"7"}.
        data = gson instanceof Gson ? NBSGsonInstrumentation.toJson(gson, map) : gson.toJson(map);
    }
}
