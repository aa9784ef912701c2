/*
 * Bridges page JavaScript to native code: sendMessage parses the JSON request, dispatchAction runs
 * the named function and fills a response, and callJs hands the JSON reply to the page's
 * kuaiqian.callback. NavBridge and ServiceBridge extend this class, and the nested interfaces grow
 * in the same steps. Each override handles its own function names and passes the rest to super, so
 * an unknown name ends in the error branch here. A true result from dispatchAction means the reply
 * is skipped here, either because none is needed or because it is sent elsewhere.
 */
package com.galvalio.pay.sub.main.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.business.share.CustomShareDataModel;
import com.galvalio.o2o.framework.util.ResourceUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.pay.sub.main.model.Bill99GalvalioH5RequestModel;
import com.galvalio.pay.sub.main.model.Bill99GalvalioH5ResponseModel;
import com.galvalio.pay.sub.main.model.Bill99GalvalioH5ResponseModel.ResponseParams;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.GsonProvider;
import com.mirero.udid.UDIDUtil;

@NBSInstrumented
public class JsBridge {
	private static final String TAG = JsBridge.class.getSimpleName();
	
	/**
	 * Minimum host: it supplies the WebView used for replies and string lookups, and it receives
	 * page titles.
	 */
	public static interface BridgeHost {
		void setTitle(String title);
		WebView getWebView();
	}

	public static interface NavCallback extends BridgeHost{
		void onOpenPage(String targetPage);
		void onGoBack();
		void onContactSelected(Bill99GalvalioH5RequestModel requestModel);
	}

	public static interface ServiceCallback extends NavCallback{
		void onFaceVerify(Bill99GalvalioH5RequestModel requestModel);
		void onGetAllContacts(final Bill99GalvalioH5RequestModel requestModel);
		void onFastEasySpendOpen();
	}

	/**
	 * Read by the subclasses to reach the WebView, so it must be non-null on any path that replies
	 * or reads a string resource.
	 */
	BridgeHost host;

	public JsBridge(BridgeHost host) {
		this.host = host;
	}

	/**
	 * WebView calls this on its background JavaScript thread, so all dispatch work runs off the UI
	 * thread.
	 */
	@JavascriptInterface
	public void sendMessage(String param) {
		handleMessage(param);
	}
	
	private void handleMessage(String param){
		Gson gson=GsonProvider.getGson();
		Bill99GalvalioH5RequestModel requestModel = !(gson instanceof Gson) ? gson.fromJson(param, Bill99GalvalioH5RequestModel.class) : NBSGsonInstrumentation.fromJson(gson, param, Bill99GalvalioH5RequestModel.class);
		// Requests without data are dropped with no reply, since both callback ids come from data.
		if (requestModel == null || requestModel.getData() == null) {
			return;
		}

        Bill99GalvalioH5ResponseModel responseModel = new Bill99GalvalioH5ResponseModel();
        Bill99GalvalioH5ResponseModel.ResponseParams responseParams = new ResponseParams();
        // A false result means a reply is sent now, carrying whatever callback id and fields the
        // branch filled in.
        boolean wait = dispatchAction(requestModel, responseModel, responseParams);
        if(!wait){
	       responseModel.setData(responseParams);

	       WebView webViewContext = host.getWebView();
	       Gson gson2 = GsonProvider.getGson();
	       String response = !(gson2 instanceof Gson) ? gson2.toJson(responseModel) :NBSGsonInstrumentation.toJson(gson2, responseModel);
	       callJs(webViewContext, response);
        }
	}
	
	protected boolean dispatchAction(Bill99GalvalioH5RequestModel requestModel,
			Bill99GalvalioH5ResponseModel responseModel,
			ResponseParams responseParams) {
		String functionName = requestModel.getFunctionName();
		// Both ids are read up front, and each branch picks one so the page knows which of its
		// callbacks to run.
		String failCallBackId = requestModel.getData().getErrorCallbackId();
		String successCallBackId = requestModel.getData().getSuccessCallbackId();

		if ("setPageTitle".equals(functionName)) {
			host.setTitle(requestModel.getData().getTitle());
			// A title change gets no reply.
			return true;
		} else if ("getGeoPosition".equals(functionName)) {
			GalvalioLocation location = LocationManager2.getInstance()
					.readCachedLocation();
			// If there is no cached location, the reply is error 3000 with the message from string
			// resource kuaiqian_js_bridge_e_3000; the location is only read from cache and never
			// requested here.
			if (location == null) {
				responseModel.setCallBackId(failCallBackId);
				responseParams.setErrorCode("3000");
				String msg = ResourceUtils.getStringByName(host.getWebView()
						.getContext(), "kuaiqian_js_bridge_e_3000");
				responseParams.setErrorMsg(msg);
			} else {
				responseModel.setCallBackId(successCallBackId);
				responseParams.setLatitude(String.valueOf(location
						.getLatitude()));
				responseParams.setLongitude(String.valueOf(location
						.getLongitude()));
				
			}
		} else if ("getDeviceId".equals(functionName)) {
			responseModel.setCallBackId(successCallBackId);
			String deviceId = UDIDUtil.getUdid(AppContextHolder.getContext());
			responseParams.setDeviceId(deviceId);
		} else if ("copyToClipBoard".equals(functionName)) {
			// Null content answers the error callback id, with no error code or message set.
			if (requestModel.getData().getContent() == null) {
				responseModel.setCallBackId(requestModel.getData()
						.getErrorCallbackId());
			} else {
				// API 11 added android.content.ClipboardManager and ClipData; older releases use
				// the text-only android.text.ClipboardManager.
				if (Build.VERSION.SDK_INT >= 11) {
	                ClipboardManager cmb = (ClipboardManager) AppContextHolder
	                        .getContext().getSystemService(Context.CLIPBOARD_SERVICE);
	                cmb.setPrimaryClip(ClipData.newPlainText("Label", requestModel
	                        .getData().getContent()));
	            } else {
	                android.text.ClipboardManager cmb = (android.text.ClipboardManager) AppContextHolder
	                        .getContext().getSystemService(Context.CLIPBOARD_SERVICE);
	                cmb.setText(requestModel.getData().getContent());
	            }
				responseModel.setCallBackId(requestModel.getData()
						.getSuccessCallbackId());
			}
		} else if("share".equals(functionName)){
			if(requestModel.getData().getFfanContent() != null){
				Gson gson=GsonProvider.getGson();
				CustomShareDataModel dataModel = requestModel.getData().getFfanContent();
				String data = !(gson instanceof Gson) ? gson.toJson(dataModel) :NBSGsonInstrumentation.toJson(gson, dataModel);
				H5Service.getH5Service().getRouter().share(host.getWebView().getContext(), data, null);
			}

        } else {
			// Any function name that no class in the chain handles ends here with error 2000.
			responseModel.setCallBackId(failCallBackId);
			responseParams.setErrorCode("2000");
			String msg = ResourceUtils.getStringByName(host.getWebView()
					.getContext(), "kuaiqian_js_bridge_e_2000");
			responseParams.setErrorMsg(msg);
		}
		return false;
	}

    protected void callJs(final WebView webView, String value) {
        // The escaped JSON sits inside a single-quoted JavaScript string literal, and post moves
        // loadUrl onto the UI thread, where WebView calls must run.
        final String jsString = String.format("javascript:kuaiqian.callback('%s');", escapeJsString(value));
		webView.post(new Runnable() {
		    @Override
		    public void run() {
		        webView.loadUrl(jsString);
		    }
		});
    }

    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '%' || c == '+'
                    || c == '<' || c == '>' || c == '&' || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

}
