/*
 * Share feedback with the caller's status, a null message, and data that is a JSON string holding
 * the share channel.
 */
package com.galvalio.o2o.jsbridge.model.feedback;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.GsonProvider;
import com.mirero.jsbridge.model.BaseFeedbackModel;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class CustomShareToModel extends BaseFeedbackModel<String> {

    public CustomShareToModel(int status, String channel) {
        super(status, null);
		// A raw map with one key, so channel "sms" turns into the data {"channel":"sms"}.
		Map map = new HashMap();
		map.put("channel", channel);
        Gson gson = GsonProvider.getGson();
        // Serialization goes through NBSGsonInstrumentation when the shared provider returns a
        // Gson instance, otherwise through the plain toJson call.
        super.data = !(gson instanceof Gson) ? gson.toJson(map) : NBSGsonInstrumentation.toJson(gson, map);
    }

}
