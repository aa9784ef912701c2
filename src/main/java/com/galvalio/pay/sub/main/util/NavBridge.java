/*
 * Adds navigation functions on top of JsBridge: openNewPage, goback and getSelectedContact go to
 * the NavCallback, and all other names fall through to JsBridge. These three return true, so no
 * immediate reply is sent. sendContactResult and sendErrorResult let the callback answer later,
 * building the same response JSON with a callback id it supplies.
 */
package com.galvalio.pay.sub.main.util;

import android.webkit.WebView;

import com.galvalio.pay.sub.main.model.Bill99GalvalioH5RequestModel;
import com.galvalio.pay.sub.main.model.Bill99GalvalioH5ResponseModel;
import com.galvalio.pay.sub.main.model.Bill99GalvalioH5ResponseModel.ResponseParams;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.GsonProvider;

@NBSInstrumented
public class NavBridge extends JsBridge {
	/**
	 * The same object as host, kept with its NavCallback type so no cast is needed.
	 */
	NavCallback callback;
	
	public NavBridge(NavCallback callback) {
		super(callback);
		this.callback = callback;
	}
	
	@Override
	protected boolean dispatchAction(Bill99GalvalioH5RequestModel requestModel,
			Bill99GalvalioH5ResponseModel responseModel,
			ResponseParams responseParams) {
		// Starts true because the three branches here reply later or not at all; only the
		// fallthrough can change it.
		boolean handled = true;
		String functionName = requestModel.getFunctionName();
		if ("openNewPage".equals(functionName)) {
			callback.onOpenPage(requestModel.getData().getTargetUrl());
		} else if ("goback".equals(functionName)) {
			callback.onGoBack();
		} else if ("getSelectedContact".equals(functionName)) {
			// The whole request is passed on, so the callback keeps its callback ids for a later
			// sendContactResult or sendErrorResult.
			callback.onContactSelected(requestModel);
		} else {
			handled = super.dispatchAction(requestModel, responseModel,
					responseParams);
		}
		return handled;
	}
	
	/**
	 * 发送联系人结果给WebView
	 */
	public void sendContactResult(String callBackId, String contactName,
			String phoneNumber) {
		Bill99GalvalioH5ResponseModel responseModel = new Bill99GalvalioH5ResponseModel();
		Bill99GalvalioH5ResponseModel.ResponseParams responseParams = new Bill99GalvalioH5ResponseModel.ResponseParams();
		responseModel.setCallBackId(callBackId);
		responseParams.setName(contactName);
		responseParams.setPhoneNo(phoneNumber);
		responseModel.setData(responseParams);

		WebView webViewContext = host.getWebView();
		Gson gson2 = GsonProvider.getGson();
		String response = !(gson2 instanceof Gson) ? gson2.toJson(responseModel) : NBSGsonInstrumentation.toJson(gson2, responseModel);
		callJs(webViewContext, response);
	}
	
	/**
	 * 发送错误信息给WebView
	 */
	public void sendErrorResult(String callBackId, String errorCode){
		Bill99GalvalioH5ResponseModel responseModel = new Bill99GalvalioH5ResponseModel();
		Bill99GalvalioH5ResponseModel.ResponseParams responseParams = new Bill99GalvalioH5ResponseModel.ResponseParams();
		responseModel.setCallBackId(callBackId);
		// Only the code is set here; no message text is added, unlike the error branches in
		// JsBridge.
		responseParams.setErrorCode(errorCode);
		responseModel.setData(responseParams);

		WebView webViewContext = host.getWebView();
		Gson gson2 = GsonProvider.getGson();
		String response = !(gson2 instanceof Gson) ? gson2.toJson(responseModel) : NBSGsonInstrumentation.toJson(gson2, responseModel);
		callJs(webViewContext, response);
	}
}
