/*
 * Wraps one event's JSON object, either created fresh with an id and time or adopted from parsed
 * JSON, with put helpers that print and swallow JSON errors.
 */
package com.galvalio.o2o.stat.log;

import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.mirero.stat.utils.StatUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {
 *      event_id, 
 *      event_time, 
 *      ...
 * }
 * 
 */
@NBSInstrumented
public class StatEvent {
	
	private JSONObject data = new JSONObject();
	
	/**
	 * 外部构造
	 */
	public StatEvent(String eventId) {
		put("event_id", eventId);
		put("event_time", StatUtils.getTime());
	}
	
	/**
	 * 从JSON解析
	 */
	public StatEvent(JSONObject event) {
		// Keeps the given object itself, not a copy, so later puts also change the caller's
		// object.
		this.data = event;
	}
	
	public void put(String key, String value) {
		try {
			data.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void putIfNotEmpty(String key, String value) {
		// Skips null and "" so optional fields are left out of the JSON instead of being written
		// empty.
		if(!TextUtils.isEmpty(value)){
			try {
				data.put(key, value);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public String toString() {
		return NBSJSONObjectInstrumentation.toString(data);
	}

	/**
	 * Returns the live object, which DeviceEventLog.getEventsJson places directly into its array.
	 */
	public JSONObject getData() {
		return data;
	}
}
