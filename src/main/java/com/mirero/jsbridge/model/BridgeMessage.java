/*
 * Holds one bridge message, either a call (handler name, data, callback id) or a reply (response
 * id, response data), and converts it to and from JSON text using the same five keys. All values
 * are kept as strings. Parsing never throws: JSON errors are printed, and the partly filled result
 * is returned.
 */
package com.mirero.jsbridge.model;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * JSBridge 消息数据结构
 *
 */
@NBSInstrumented
public class BridgeMessage implements Serializable {

    /**
     * Any field may be null, since parsing sets a field to null when its key is absent.
     */
    private String mHandlerName;
    private String mData;
    private String mCallbackId;
    private String mResponseData;
    private String mResponseId;

    public String getResponseId() {
        return mResponseId;
    }

    public void setResponseId(String responseId) {
        this.mResponseId = responseId;
    }

    public String getResponseData() {
        return mResponseData;
    }

    public void setResponseData(String responseData) {
        this.mResponseData = responseData;
    }

    public String getCallbackId() {
        return mCallbackId;
    }

    public void setCallbackId(String callbackId) {
        this.mCallbackId = callbackId;
    }

    public String getData() {
        return mData;
    }

    /**
     * True for null, empty, or the literal text "null", which getString yields for a JSON null
     * value; for example {"data":null} parses to "null" and counts as no data.
     */
    public boolean isDataNull() {
        return mData == null || mData.length() == 0 || "null".equals(mData);
    }

    public void setData(String data) {
        this.mData = data;
    }

    public String getHandlerName() {
        return mHandlerName;
    }

    public void setHandlerName(String handlerName) {
        this.mHandlerName = handlerName;
    }

    /**
     * Null fields are left out of the output, because JSONObject.put with a null value removes the
     * key. Returns null if building the object throws.
     */
    public String toJson() {
        JSONObject jo = new JSONObject();
        String result = null;
        try {
            jo.put("callbackId", getCallbackId());
            jo.put("data", getData());
            jo.put("handlerName", getHandlerName());
            jo.put("responseData", getResponseData());
            jo.put("responseId", getResponseId());
            // jo is a JSONObject here, so the instrumented toString is the one used.
            result = jo instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(jo) : jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Missing keys become null, and non-string values come back as their text. On malformed input
     * the error is printed and a message holding only the fields set before the failure is
     * returned, never null.
     */
    public static BridgeMessage toObject(String jsonStr) {
        BridgeMessage message = new BridgeMessage();
        try {
            JSONObject jo = NBSJSONObjectInstrumentation.init(jsonStr);
            message.setHandlerName(jo.has("handlerName") ? jo.getString("handlerName") : null);
            message.setCallbackId(jo.has("callbackId") ? jo.getString("callbackId") : null);
            message.setResponseData(jo.has("responseData") ? jo.getString("responseData") : null);
            message.setResponseId(jo.has("responseId") ? jo.getString("responseId") : null);
            message.setData(jo.has("data") ? jo.getString("data") : null);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * Parses a JSON array of messages with the same key rules as toObject. On an error the list
     * keeps the messages read before it: with three elements and a non-object second one, the list
     * holds only the first.
     */
    public static List<BridgeMessage> toArrayList(String jsonStr) {
        List<BridgeMessage> list = new ArrayList<>();
        try {
            JSONArray jsonArray = NBSJSONArrayInstrumentation.init(jsonStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                BridgeMessage msg = new BridgeMessage();
                JSONObject jo = jsonArray.getJSONObject(i);
                msg.setHandlerName(jo.has("handlerName") ? jo.getString("handlerName") : null);
                msg.setCallbackId(jo.has("callbackId") ? jo.getString("callbackId") : null);
                msg.setResponseData(jo.has("responseData") ? jo.getString("responseData") : null);
                msg.setResponseId(jo.has("responseId") ? jo.getString("responseId") : null);
                msg.setData(jo.has("data") ? jo.getString("data") : null);
                list.add(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
