/*
 * Wraps a response body as a parsed JSON object, with the caller's status and a null message.
 */
package com.galvalio.o2o.jsbridge.model.feedback;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.mirero.jsbridge.model.BaseFeedbackModel;

public class RequestModel extends BaseFeedbackModel<JsonObject> {
    
    public RequestModel(int status, String body) {
        super(status, null);
        // Data stays null for a null body, malformed JSON, or valid JSON that is not an object,
        // e.g. "[1,2]" makes getAsJsonObject throw IllegalStateException, which is caught here.
        if (body != null) {
            try {
                super.data = new JsonParser().parse(body).getAsJsonObject();
            } catch (JsonSyntaxException | IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

}
