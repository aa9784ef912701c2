/*
 * Concatenates the event arrays of several DeviceEventLog records into one array and writes them
 * as a single type=...&content=... line. The type is the one from the most recently merged log.
 */
package com.galvalio.o2o.stat.log;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.mirero.stat.entity.IWandaLog;
import com.mirero.stat.utils.StatUtils;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 合并多条日志的event list
 * 
 */
@NBSInstrumented
public class LogBatch implements IWandaLog {

	private String logType;
	private JSONArray events = new JSONArray();
	
	/**
	 * The argument must be a DeviceEventLog; any other IWandaLog throws ClassCastException, which
	 * is not caught here. Events are parsed from the log's JSON text and appended in order.
	 */
	public void merge(IWandaLog log){
		try {
			this.logType = log.getLogType();
			JSONArray jsonArray = NBSJSONArrayInstrumentation.init(((DeviceEventLog) log).getEventsJson());
			int count = jsonArray.length();
			for(int i=0, size = count; i < size; i++){
				events.put(jsonArray.get(i));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public IWandaLog parse(String log) {
		// Always returns null, so a batch cannot be rebuilt from its string.
		return null;
	}

	@Override
	public String toLogString() {
		// An empty batch yields "" rather than a line with an empty array.
		if(this.events.length() == 0) return "";
		StringBuilder sb = new StringBuilder();
		sb.append("type=").append(this.logType).append("&").append("content=");
		// Unlike DeviceEventLog.toLogString, the content here passes through StatUtils.encode with
		// UTF-8.
		sb.append(StatUtils.encode(NBSJSONArrayInstrumentation.toString(this.events), "UTF-8"));
		return sb.toString();
	}
	
	@Override
	public String getLogType() {
		return this.logType;
	}
}
