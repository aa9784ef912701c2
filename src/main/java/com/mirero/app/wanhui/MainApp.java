/*
 * Application object that stores itself as a process-wide singleton. At start it reads the device
 * id and loads the default preferences, then initialises the REST client, alarms, the global
 * models and push receivers before any activity runs. getInst returns null until onCreate has run.
 * getUDID joins the device id with the OpenUDID once that library reports it is initialised.
 */
package com.mirero.app.wanhui;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.ktv.model.KtvGlobal;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.net.ProxyAuthRequiredHandler;
import com.mirero.app.wanhui.net.WanHuiServerErrorHandler;
import com.mirero.app.wanhui.net.WandaRestClientParameterImpl;
import com.mirero.app.wanhui.net.push.MQTTMessageReceiver;
import com.mirero.app.wanhui.net.push.MQTTNotificationReceiver;
import com.mirero.sdk.log.WLog;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.sdk.openudid.OpenUDIDManager;
import com.mirero.sdk.receiver.RecoverableAlarmReceiver;
import com.calvotor.app.model.CinemaGlobal;

public class MainApp extends Application {

	private static MainApp sInst;

	private SharedPreferences mPrefs;
	/**
	 * Device id from TelephonyManager; it stays null if the lookup throws.
	 */
	private String IMEI = null;

	public MainApp() {	}

	public static MainApp getInst() { return sInst; }

	private static void setInst(MainApp inst) { sInst = inst; }

	/**
	 * For example, device id A and OpenUDID B give "A_B"; before OpenUDIDManager is initialised,
	 * only the device id is returned, which may be null.
	 */
	public String getUDID() {
		if (OpenUDIDManager.isInitialized()) {
			return IMEI + "_" + OpenUDIDManager.getOpenUDID();
		} else {
			return IMEI;
		}
	}

	public SharedPreferences getSharedPreferences() {
		return mPrefs;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		setInst(this);
		// Any exception is swallowed, leaving IMEI null, so startup carries on.
		try {
			TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
			IMEI = tm.getDeviceId();
		} catch (Exception e) {
		}
		mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		// 获取UDID
		OpenUDIDManager.sync(this);
		WandaRestClient.init(getApplicationContext(), new WandaRestClientParameterImpl(getApplicationContext().getResources()), new WanHuiServerErrorHandler(), false);
		WandaRestClient.setWandaRestClientProxyAuthRequiredHandler(new ProxyAuthRequiredHandler());
		// 初始化定时器
		RecoverableAlarmReceiver.init(this);
		// 初始化应用全局数据对象
		Global.init(getApplicationContext());
		// These models are set up from the application context; Home calls Global.getInst in its
		// onCreate, so Global must be ready first.
		CinemaGlobal.init(getApplicationContext());
		KtvGlobal.init(getApplicationContext());

  		// Registered on the application context and not unregistered here, so they receive these
  		// broadcasts for the life of the process.
  		registerReceiver(new MQTTMessageReceiver(), new IntentFilter("com.mirero.sdk.net.mqtt.MSGRECVD"));
		registerReceiver(new MQTTNotificationReceiver(), new IntentFilter("com.mirero.app.wanhui.NOTIFICATIONCLICK"));
		WLog.setReleaseLogLevel();

		// 友盟进行错误收集
		MobclickAgent.setCatchUncaughtExceptions(true); // the analytics jar's form of onError(this)
		// 设置自定义的提交策略
		// The analytics jar takes the report policy (1, at launch) from its server settings; it has no
		// setDefaultReportPolicy(this, 1) any more.
		// 不统计Activity页面时长
		MobclickAgent.openActivityDurationTrack(false);
	}
}
