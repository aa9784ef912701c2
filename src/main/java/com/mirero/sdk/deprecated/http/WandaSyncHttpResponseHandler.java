/*
 * A response handler that passes each message straight to handleMessage, so results are handled on
 * the thread that sends them, for use with synchronous requests.
 */
package com.mirero.sdk.deprecated.http;

import com.mirero.sdk.net.http.BasicResponse;

import android.os.Message;

/**
 * 同步接口处理，消息直接在当前线程处理<br>
 * 
 */
public class WandaSyncHttpResponseHandler extends WandaHttpResponseHandler{
	
	public WandaSyncHttpResponseHandler(WandaServerAPI wandaServerAPI,BasicResponse.APIFinishCallback handler) {
		super(wandaServerAPI,handler);
	}

	@Override
	protected void sendMessage(Message msg) {
		handleMessage(msg);
	}

}
