/*
 * Receives string messages from page JavaScript and parses each as a JSON request. When the
 * request has data and names the function goback, it tells the listener to go back. Every other
 * message is ignored, and nothing is sent back to the page.
 */
package com.galvalio.pay.sub.main.util;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.galvalio.pay.sub.main.model.Bill99GalvalioH5RequestModel;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.GsonProvider;

@NBSInstrumented
public class BackBridge {
	
	public static interface BackListener {
		void onGoBack();
	}
	
	BackListener listener;
	public BackBridge(BackListener listener){
		this.listener = listener;
    }
	
	/**
	 * WebView calls this on its own background JavaScript thread, so onGoBack does not run on the
	 * UI thread.
	 */
	@JavascriptInterface
    public void sendMessage(String params){
        handleMessage(params);
    }
	
	private void handleMessage(String param) {
		Gson gson = GsonProvider.getGson();
		Bill99GalvalioH5RequestModel requestModel = !(gson instanceof Gson) ? gson.fromJson(param, Bill99GalvalioH5RequestModel.class) : NBSGsonInstrumentation.fromJson(gson, param, Bill99GalvalioH5RequestModel.class);
        if (requestModel != null && requestModel.getData() != null) {
        	String functionName = requestModel.getFunctionName();
        	if(!TextUtils.isEmpty(functionName) && "goback".equals(functionName)){
        		if(listener != null){
        			listener.onGoBack();
        		}
        	}
        }
	}

}
