/*
 * Exposes native phone features to page scripts in a WebView: camera and gallery picks, dialing,
 * SMS composing, network type and location lookup. Each request answers by calling a named
 * JavaScript function. Every reply is built as a CallbackData JSON envelope and passed to
 * callJavascript, which posts a NativeCallJavascript runnable to the UI thread to run the function
 * through a javascript: URL. Dial, SMS and network replies are sent at once. Photo picks answer
 * later through PickFinishedCallback, and location answers come from the location listener or a
 * timeout thread.
 */
package com.mirero.sdk.jsbridge.nativefunction;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.mirero.sdk.utils.FetchImageUtils;
import com.mirero.sdk.utils.IntentUtils;
import com.mirero.sdk.utils.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeFunctionJavascriptInterface {

	private static final String CALLBACK_KEY_PICK_FINISHED_RESULT = "pick_finished_result";
	private static final String CALLBACK_KEY_PICK_LOCATION_ADD = "location_add";
	private static final String CALLBACK_KEY_PICK_LOCATION_LAT = "location_lat";
	private static final String CALLBACK_KEY_PICK_LOCATION_LON = "location_lon";

	private Activity mActivity;
	/**
	 * Optional; when set, it receives the picked bitmap before the page callback is sent.
	 */
	private OnLoadPicListener mOnLoadPicListener;
	/**
	 * Created lazily by init on the first photo request and reused after that; it stays null until
	 * then.
	 */
	private FetchImageUtils mFetchImageUtils;
	private WebView mWebView;

	public NativeFunctionJavascriptInterface(Activity activity, WebView webView) {
		// Both are dereferenced later without checks, so failing fast here keeps those paths from
		// hitting null.
		if (activity == null || webView == null) {
			throw new NullPointerException("The activity or webView is null");
		}
		this.mActivity = activity;
		this.mWebView = webView;
	}

	public interface OnLoadPicListener {
		public void onLoadFinished(Bitmap bm);
	}

	@SuppressLint("JavascriptInterface")
	public void doTakePhoto(String callbackMethodName) {
		// The image helper must exist before use; the callback keeps the name so the result, which
		// arrives later, reaches the right JS function.
		init();
		mFetchImageUtils.doTakePhoto(new PickFinishedCallback(
				callbackMethodName));
	}

	@SuppressLint("JavascriptInterface")
	public void doPickPhotoFromGallery(String callbackMethodName) {
		init();
		mFetchImageUtils.doPickPhotoFromGallery(new PickFinishedCallback(
				callbackMethodName));
	}

	@SuppressLint("JavascriptInterface")
	public void callPhone(String phoneNumber, String callbackMethodName) {
		// The result is FAILED only when startIntentSafe reports it could not start the dial
		// intent; the reply carries no other data.
		int dialResult = CallbackData.RESULT_OK;
		if (!IntentUtils.startIntentSafe(mActivity,
				IntentUtils.getDialItent(phoneNumber), 0)) {
			dialResult = CallbackData.RESULT_FAILED;
		}
		callJavascript(callbackMethodName, new CallbackData(dialResult)
				.getData());
	}

	/**
	 * Flat list read two at a time: each even index holds a package and the next index holds its
	 * activity class.
	 */
	private static final String[] MMS_PACKAGE_AND_CLASS = {
			"com.android.mms",
			"com.android.mms.ui.ComposeMessageActivity",
			"com.sonyericsson.conversations",
			"com.sonyericsson.conversations.ui.ConversationListActivity",
			"com.huawei.message", "com.hotalk.ui.chat.singleChat.SingleChatActivity",
			"com.google.android.talk",
			"com.google.android.apps.babel.phone.ShareIntentActivity",
			"com.lewa.PIM", "com.lewa.PIM.mms.ui.ComposeMessageActivity",
			"com.android.contacts",
			"com.android.mms.ui.ComposeMessageActivity",
			"com.lenovo.ideafriend",
			"com.lenovo.ideafriend.mms.android.ui.ComposeMessageActivity", };

	@SuppressLint("JavascriptInterface")
	public void sendSMS(String phoneNumber, String message,
			String callbackMethodName) {
		int sendResult = CallbackData.RESULT_OK;
		Intent specifiedIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
		// The first candidate targets the package alone; the loop below switches to explicit
		// classes only while the current intent does not resolve.
		specifiedIntent.setPackage("com.android.mms");
		specifiedIntent.putExtra("sms_body", message);
		int index = 0;
		// Each pass first tests the intent as it stands, then sets pair index/index+1. E.g. if
		// only the second pair's activity exists, pass 0 fails and sets pair 0, pass 2 fails and
		// sets pair 1, and pass 4 resolves and breaks. If nothing resolves, the loop ends with the
		// last pair set and startIntentSafe decides the result.
		for (; index < MMS_PACKAGE_AND_CLASS.length; index += 2) {
			if (isActivityExist(mActivity, specifiedIntent)) {
				break;
			} else {
				specifiedIntent.setClassName(MMS_PACKAGE_AND_CLASS[index], MMS_PACKAGE_AND_CLASS[index + 1]);
			}
		}

		if (!IntentUtils.startIntentSafe(mActivity, specifiedIntent, 0)) {
			sendResult = CallbackData.RESULT_FAILED;
		}
		callJavascript(callbackMethodName, new CallbackData(sendResult)
				.getData());
	}

	private static final String CALLBACK_KEY_NETWORK_TYPE = "network_type";

	/**
	 * Codes sent to the page in data.network_type.
	 */
	private static final int NETWORK_TYPE_CONNECT_NONE = 0;
	private static final int NETWORK_TYPE_CONNECT_WIFI = 1;
	private static final int NETWORK_TYPE_CONNECT_MOBILE = 2;

	@SuppressLint("JavascriptInterface")
	public void getNetworkType(String callbackMethodName) {
		int networkType = NETWORK_TYPE_CONNECT_NONE;
		if (NetworkUtils.isNetworkAvaliable(mActivity)) {
			// A value of 1 from NetworkUtils is reported as Wi-Fi; any other value while a network
			// is available is reported as mobile.
			if (NetworkUtils.getNetworkType(mActivity) == 1) {
				networkType = NETWORK_TYPE_CONNECT_WIFI;
			} else {
				networkType = NETWORK_TYPE_CONNECT_MOBILE;
			}
		}
		CallbackData callbackData = new CallbackData(CallbackData.RESULT_OK);
		callbackData.put(CALLBACK_KEY_NETWORK_TYPE, networkType);
		callJavascript(callbackMethodName, callbackData.getData());
	}

	/**
	 * Total polling budget of 30 000 ms; at 2 000 ms per pass the thread makes about 16 passes
	 * before reporting failure.
	 */
	private static final long REQUEST_BD_LOCATION_MAX_TIME_OUT = 30 * 1000;

	@SuppressLint("JavascriptInterface")
	public void getLocation(String callbackMethodName) {
		// Each call creates a new client and listener; the listener holds the client so it can
		// unregister and stop it once it answers.
		LocationClient locationClient = new LocationClient(mActivity.getApplicationContext());
		final MyLocationListener myLocationListener = new MyLocationListener(callbackMethodName);
		final LocationClient lc = locationClient;
		myLocationListener.mLocationClient = lc;
		locationClient.registerLocationListener(myLocationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(false);
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setAddrType("all");
		lc.setLocOption(option);
		// Polling sleeps, so it runs off the UI thread. Each pass quits if the listener has
		// already released. The first pass starts the client; later passes return once
		// requestLocation returns 0. Interrupts are ignored, and when the budget runs out the
		// thread reports failure through onError.
		new Thread(new Runnable() {
			public void run() {
				long startTime = System.currentTimeMillis();
				while (System.currentTimeMillis() - startTime <= REQUEST_BD_LOCATION_MAX_TIME_OUT) {
					if (myLocationListener.mReleased) {
						return;
					}
					if (!lc.isStarted()) {
						lc.start();
					} else if (lc.requestLocation() == 0) {
						return;
					}
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
					}
				}
				myLocationListener.onError();
			}
		}).start();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The helper exists only after a photo method has run; results that arrive before that are
		// dropped.
		if (mFetchImageUtils != null) {
			mFetchImageUtils.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void setOnLoadPicListener(OnLoadPicListener onLoadPicListener) {
		this.mOnLoadPicListener = onLoadPicListener;
	}

	private void init() {
		if (mFetchImageUtils == null) {
			mFetchImageUtils = new FetchImageUtils(mActivity);
		}
	}

	private boolean isActivityExist(Context context, Intent intent) {
		// True when the package manager finds an activity that can handle the intent as it is
		// currently targeted.
		return context.getPackageManager().resolveActivity(intent, 0) != null;
	}

	private void callJavascript(String callbackMethodName, String result) {
		// An empty name means the page wants no reply, so nothing is posted. Posting to the UI
		// thread matters because location replies come from other threads, and WebView calls must
		// run on the UI thread.
		if (!TextUtils.isEmpty(callbackMethodName)) {
			mActivity.runOnUiThread(new NativeCallJavascript(mWebView,
					callbackMethodName, result));
		}
	}

	/**
	 * Reply envelope: getData wraps the put values as data next to result and msg. E.g. a Wi-Fi
	 * network reply becomes an object with result 0, an empty msg and data {"network_type":1}.
	 */
	class CallbackData {

		private static final String KEY_MSG = "msg";
		private static final String KEY_RESULT = "result";
		private static final String KEY_DATA = "data";

		/**
		 * Outcome codes placed in the envelope's result key.
		 */
		static final int RESULT_OK = 0;
		static final int RESULT_FAILED = 1;

		final JSONObject mData;
		final int mResult;
		final String mMsg;

		CallbackData(int result) {
			this(result, "");
		}

		CallbackData(int result, String msg) {
			this.mData = new JSONObject();
			this.mResult = result;
			this.mMsg = msg;
		}

		/**
		 * Every put overload swallows JSONException, so a rejected value, such as a NaN double, is
		 * left out of data instead of failing the reply.
		 */
		void put(String key, boolean value) {
			try {
				mData.put(key, value);
			} catch (JSONException e) {
			}
		}

		void put(String key, int value) {
			try {
				mData.put(key, value);
			} catch (JSONException e) {
			}
		}

		void put(String key, String value) {
			try {
				mData.put(key, value);
			} catch (JSONException e) {
			}
		}

		void put(String key, double value) {
			try {
				mData.put(key, value);
			} catch (JSONException e) {
			}
		}

		/**
		 * Builds a fresh root object on each call, so it is safe to call repeatedly; mData is
		 * embedded as a nested object, not as a string.
		 */
		String getData() {
			JSONObject rootData = new JSONObject();
			try {
				rootData.put(KEY_RESULT, mResult);
				rootData.put(KEY_MSG, mMsg);
				rootData.put(KEY_DATA, mData);
			} catch (JSONException e) {
			}
			return rootData.toString();
		}
	}

	/**
	 * Relays pick outcomes to the page. The envelope result is RESULT_OK in every case;
	 * pick_finished_result tells success, failure and cancel apart with the values 0, 1 and 2.
	 */
	class PickFinishedCallback implements
			FetchImageUtils.OnPickFinishedCallback {

		private static final int PICK_FINISHED_RESULT_SUCCESS = 0;
		private static final int PICK_FINISHED_RESULT_FAILED = 1;
		private static final int PICK_FINISHED_RESULT_CANCEL = 2;

		private String mCallbackMethodName;

		PickFinishedCallback(String callbackMethodName) {
			this.mCallbackMethodName = callbackMethodName;
		}

		@Override
		public void onPickSuccessed(Bitmap bm) {
			// The native listener gets the bitmap first; the page receives only the outcome code,
			// never the image.
			if (mOnLoadPicListener != null) {
				mOnLoadPicListener.onLoadFinished(bm);
			}
			CallbackData callbackData = new CallbackData(
					CallbackData.RESULT_OK);
			callbackData.put(CALLBACK_KEY_PICK_FINISHED_RESULT,
					PICK_FINISHED_RESULT_SUCCESS);
			callJavascript(mCallbackMethodName, callbackData.getData());
		}

		@Override
		public void onPickFailed() {
			CallbackData callbackData = new CallbackData(
					CallbackData.RESULT_OK);
			callbackData.put(CALLBACK_KEY_PICK_FINISHED_RESULT,
					PICK_FINISHED_RESULT_FAILED);
			callJavascript(mCallbackMethodName, callbackData.getData());

		}

		@Override
		public void onPickCancel() {
			CallbackData callbackData = new CallbackData(
					CallbackData.RESULT_OK);
			callbackData.put(CALLBACK_KEY_PICK_FINISHED_RESULT,
					PICK_FINISHED_RESULT_CANCEL);
			callJavascript(mCallbackMethodName, callbackData.getData());
		}

	}

	/**
	 * Answers one getLocation request and tears the client down after the first answer. mReleased
	 * is volatile because the polling thread reads it while the location callback sets it.
	 */
	class MyLocationListener implements BDLocationListener {

		private String mCallbackMethodName;
		LocationClient mLocationClient;
		volatile boolean mReleased;

		MyLocationListener(String callbackMethodName) {
			this.mCallbackMethodName = callbackMethodName;
		}

		@Override
		public void onReceiveLocation(BDLocation location) {
			int locationtype = location.getLocType();
			// Only these three location types count as success and send longitude, latitude and
			// address; any other type sends RESULT_FAILED with empty data.
			if (locationtype == 61
					|| locationtype == 65
					|| locationtype == 161) {
				CallbackData callbackData = new CallbackData(
						CallbackData.RESULT_OK);
				callbackData.put(CALLBACK_KEY_PICK_LOCATION_LON,
						location.getLongitude());
				callbackData.put(CALLBACK_KEY_PICK_LOCATION_LAT,
						location.getLatitude());
				callbackData.put(CALLBACK_KEY_PICK_LOCATION_ADD,
						location.getAddrStr());
				callJavascript(mCallbackMethodName, callbackData.getData());
				release();
				return;
			} else {
				CallbackData callbackData = new CallbackData(
						CallbackData.RESULT_FAILED);
				callJavascript(mCallbackMethodName, callbackData.getData());
				release();
			}
		}

		private void release() {
			// The guard makes release idempotent, since the success, failure and timeout paths
			// each call it.
			if (mReleased) {
				return;
			}
			mReleased = true;
			if (mLocationClient != null) {
				mLocationClient.unRegisterLocationListener(this);
				mLocationClient.stop();
			}
		}

		@Override
		public void onReceivePoi(BDLocation location) {
		}

		/**
		 * Called by the polling thread once the time budget runs out.
		 */
		public void onError() {
			CallbackData callbackData = new CallbackData(
					CallbackData.RESULT_FAILED);
			callJavascript(mCallbackMethodName, callbackData.getData());
			release();
		}
	}

	/**
	 * Runs the page callback by loading a javascript: URL built from the name and the quoted JSON.
	 */
	class NativeCallJavascript implements Runnable {
		private WebView mWebView;
		private String mCallbackMethodName;
		private String mResult;

		NativeCallJavascript(WebView webView, String callbackMethodName,
				String result) {
			this.mWebView = webView;
			this.mCallbackMethodName = callbackMethodName;
			// An empty result gives a call with no argument, e.g. cb();. Otherwise backslashes are
			// doubled before quotes are escaped; in the other order, the backslash added before
			// each quote would be doubled too. E.g. {"m":"it's"} becomes '{"m":"it\'s"}'.
			if (TextUtils.isEmpty(result)) {
				this.mResult = "";
			} else {
				// escape so the JSON text stays inside the single-quoted JS string
				this.mResult = "'" + result.replace("\\", "\\\\").replace("'", "\\'") + "'";
			}
		}

		@Override
		public void run() {
			mWebView.loadUrl("javascript:" + mCallbackMethodName + "("
					+ mResult + ");");
		}

	}
}
