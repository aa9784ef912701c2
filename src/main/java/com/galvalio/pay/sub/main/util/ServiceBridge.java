/*
 * Top of the bridge chain: it adds face verification, contact listing, risk-control data and the
 * fastEasySpendOnOpen notice, and hands other names to NavBridge and then JsBridge. Face
 * verification and contact requests go to the ServiceCallback, which answers later through
 * sendFaceVerifyResult or sendContactsResult. Risk-control data is gathered from cached location,
 * device and screen state and sent at once as a RiskControlModel.
 */
package com.galvalio.pay.sub.main.util;

import android.os.Build;
import android.webkit.WebView;

import com.baidu.location.BDLocation;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.pay.sub.kuaiyihua.model.RiskControlModel;
import com.galvalio.pay.sub.main.model.Bill99GalvalioH5RequestModel;
import com.galvalio.pay.sub.main.model.Bill99GalvalioH5ResponseModel;
import com.galvalio.pay.sub.main.model.Bill99GalvalioH5ResponseModel.ResponseParams;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.base.deviceinfo.DeviceInfoProvider2;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.SystemUtil;

import java.util.UUID;

@NBSInstrumented
public class ServiceBridge extends NavBridge {
	/**
	 * The same object as host and NavBridge's callback, typed as ServiceCallback so its extra
	 * methods can be called.
	 */
	ServiceCallback callback2;

	public ServiceBridge(ServiceCallback callback) {
		super(callback);
		this.callback2 = callback;
	}

	@Override
	protected boolean dispatchAction(Bill99GalvalioH5RequestModel requestModel,
			Bill99GalvalioH5ResponseModel responseModel,
			ResponseParams responseParams) {
		// 处理 ServiceCallback 定义的方法调用
		String functionName = requestModel.getFunctionName();
		boolean handled = true;
		// faceVerify and getAllContacts leave handled true, so their answer comes only from the
		// later send methods.
		if ("faceVerify".equals(functionName)) {
			callback2.onFaceVerify(requestModel);
		} else if ("getAllContacts".equals(functionName)) {
			callback2.onGetAllContacts(requestModel);
		} else if ("getRiskControlData".equals(functionName)) {
			// This branch replies here with its own model and always uses the success callback id.
			// It then returns true so handleMessage does not send a second reply.
			RiskControlModel model = new RiskControlModel();
			model.setCallBackId(requestModel.getData().getSuccessCallbackId());
			model.setData(buildRiskParams());

			WebView webViewContext = host.getWebView();
			Gson gson2 = GsonProvider.getGson();
			String response = !(gson2 instanceof Gson) ? gson2.toJson(model) : NBSGsonInstrumentation.toJson(gson2, model);
			callJs(webViewContext, response);
		} else if ("fastEasySpendOnOpen".equals(functionName)) {
			// This is a notice only, and no reply is sent.
			callback2.onFastEasySpendOpen();
		} else {
			handled = super.dispatchAction(requestModel, responseModel,
					responseParams);
		}
		return handled;
	}

	/**
	 * 返回人脸识别的结果
	 */
	public void sendFaceVerifyResult(String callBackId, String verifyStatus) {
		Bill99GalvalioH5ResponseModel responseModel = new Bill99GalvalioH5ResponseModel();
		Bill99GalvalioH5ResponseModel.ResponseParams responseParams = new Bill99GalvalioH5ResponseModel.ResponseParams();
		responseModel.setCallBackId(callBackId);
		// The status string is passed to the page unchanged.
		responseParams.setFaceVerifyStatus(verifyStatus);
		responseModel.setData(responseParams);

		WebView webViewContext = host.getWebView();
		Gson gson2 = GsonProvider.getGson();
		String response = !(gson2 instanceof Gson) ? gson2.toJson(responseModel) : NBSGsonInstrumentation.toJson(gson2, responseModel);
		callJs(webViewContext, response);
	}
	
	/**
	 * 返回所有联系人
	 */
	public void sendContactsResult(String callBackId ,String params){
		Bill99GalvalioH5ResponseModel responseModel = new Bill99GalvalioH5ResponseModel();
		Bill99GalvalioH5ResponseModel.ResponseParams responseParams = new Bill99GalvalioH5ResponseModel.ResponseParams();
		responseModel.setCallBackId(callBackId);
		// params is passed through as is, so the caller must supply the contacts already
		// serialised as one string; callJs then escapes it along with the rest of the reply.
		responseParams.setContacts(params);
		responseModel.setData(responseParams);

		WebView webViewContext = host.getWebView();
		Gson gson2 = GsonProvider.getGson();
		String response = !(gson2 instanceof Gson) ? gson2.toJson(responseModel) : NBSGsonInstrumentation.toJson(gson2, responseModel);
		callJs(webViewContext, response);
	}
	
	/**
	 * Builds a new parameter object on each call. Location fields are filled only when a cached
	 * location with a BDLocation exists; otherwise they are left unset, and no location request is
	 * made.
	 */
	private RiskControlModel.RiskResponseParams buildRiskParams() {
		DeviceInfoProvider2 provider2 = new DeviceInfoProvider2();
		RiskControlModel.RiskResponseParams responseParams = new RiskControlModel.RiskResponseParams();

		GalvalioLocation location = LocationManager2.getInstance()
				.readCachedLocation();
		if (location != null) {
			BDLocation bdLocation = location.getBdLocation();

			if (bdLocation != null) {
				// 标示坐标X
				responseParams.setLocationX("" + bdLocation.getLatitude());
				// 标示坐标Y
				responseParams.setLocationY("" + bdLocation.getLongitude());
				// 当前城市
				responseParams.setLocationCity(bdLocation.getCity());
				// 百度定位SDK定位时的网络模式
				responseParams
						.setLocationType(bdLocation.getNetworkLocationType());
				// 当前省份
				responseParams.setLocationProvince(bdLocation.getProvince());
				// 当前区县
				responseParams.setLocationDistrict(bdLocation.getDistrict());
				// 当前地址信息描述
				responseParams.setLocationAddress(bdLocation.getAddrStr());
			}
		}

		responseParams.setMac(provider2.getTimeZone());
		// 当前WIFI状态
		responseParams.setWifi(SystemUtil.getWifiState(AppContextHolder.getContext()));
		responseParams.setWifiMac(provider2.getWifiName());
		// 当前应用屏幕尺寸
		responseParams.setSize(ScreenUtils.getScreenWidth(AppContextHolder.getContext())
				+ " * " + ScreenUtils.getScreenHeight(AppContextHolder.getContext()));
		responseParams.setImei(provider2.getNetworkType());
		responseParams.setImsi(provider2.getMacAddress());

		// A fresh random UUID is made for each request, so every call gets a new token number.
		responseParams.setTokenNo(generateTokenNo());
		// 当前GMT格式时间
		responseParams.setGmttime(DeviceIdProvider.getGmtTime());

		responseParams.setPlatform(provider2.getOsVersion());

		responseParams.setModel(android.os.Build.BRAND);

		responseParams.setDeviceId(provider2.getUdid());

		return responseParams;
	}

	private String generateTokenNo() {
		return UUID.randomUUID().toString();
	}
	

}
