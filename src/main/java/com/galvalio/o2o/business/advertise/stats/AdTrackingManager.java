/*
 * Keeps failed ad-tracking hits in app preferences so a background service can retry them, and
 * also provides device details for ad requests. When a hit fails, enqueueTracking appends it to a
 * "new" JSON list and starts AdCommercialService if it is not running. migratePendingTrackings
 * moves that list into a "history" list, which savePendingTrackings overwrites. enqueueTracking,
 * savePendingTrackings and migratePendingTrackings are synchronized on the class, so their
 * load-modify-write steps do not interleave between upload threads.
 */
package com.galvalio.o2o.business.advertise.stats;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdTrackingModel;
import com.galvalio.o2o.business.advertise.request.AudienceRequest;
import com.galvalio.o2o.business.advertise.service.AdCommercialService;
import com.galvalio.o2o.ffcommon.utils.AppPrefs;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class AdTrackingManager {

	/**
	 * Each call loads, appends to and rewrites the whole JSON list, and a null model is ignored. A
	 * call made while the service is already running only appends.
	 */
	public synchronized static void enqueueTracking(AdTrackingModel model) {
		if (model == null)
			return;
		List<AdTrackingModel> trackingModels = loadPendingTrackings();
		if (trackingModels == null)
			trackingModels = new ArrayList<>();
		trackingModels.add(model);
		Gson gson = GsonProvider.getGson();
		String json = gson instanceof Gson ? NBSGsonInstrumentation.toJson(gson, trackingModels) : gson.toJson(trackingModels);
		AppPrefs.setAdvertiseNewRequestData(json);
		Context context = AppContextHolder.getContext();
		if (!isServiceRunning()) {
			context.startService(new Intent(context, AdCommercialService.class));
		}
	}

	/**
	 * Returns null when no new list is stored. Otherwise it returns a freshly parsed list that
	 * callers may change.
	 */
	public static List<AdTrackingModel> loadPendingTrackings() {
		String json = AppPrefs.getAdvertiseNewRequestData();
		if (json == null)
			return null;
		Gson gson = GsonProvider.getGson();
		return gson instanceof Gson ? NBSGsonInstrumentation.fromJson(gson, json, (new TypeToken<List<AdTrackingModel>>() {}).getType()) : gson.fromJson(json, (new TypeToken<List<AdTrackingModel>>() {}).getType());
	}

	/**
	 * Replaces the stored history list, and a null argument clears it.
	 */
	public static synchronized void savePendingTrackings(List<AdTrackingModel> models) {
		if (models == null) {
			AppPrefs.setAdvertiseHistoryRequestData(null);
			return;
		}
		Gson gson = GsonProvider.getGson();
		String json = !(gson instanceof Gson) ? gson.toJson(models) : NBSGsonInstrumentation.toJson(gson, models);
		AppPrefs.setAdvertiseHistoryRequestData(json);
	}

	/**
	 * @return null: no data
	 */
	public synchronized static List<AdTrackingModel> migratePendingTrackings() {
		// Merges the new list into history, clears the new list and returns the merged list. With
		// neither stored, it returns null. With only new, that list becomes history. With both,
		// history is followed by new, so history [A,B] and new [C] become [A,B,C]. With only
		// history, it is returned and nothing is written.
		List<AdTrackingModel> preData = null;
		String preJson = AppPrefs.getAdvertiseHistoryRequestData();
		if (preJson != null) {
			Gson gson = GsonProvider.getGson();
			Type type = (new TypeToken<List<AdTrackingModel>>() {}).getType();
			preData = gson instanceof Gson ? NBSGsonInstrumentation.fromJson(gson, preJson, type) : gson.fromJson(preJson, type);
		}

		List<AdTrackingModel> data = loadPendingTrackings();
		if (preData == null) {
			if (data == null) {
				return null;
			} else {
				preData = data;
				Gson gson = GsonProvider.getGson();
				String json = !(gson instanceof Gson) ? gson.toJson(preData) : NBSGsonInstrumentation.toJson(gson, preData);
				AppPrefs.setAdvertiseHistoryRequestData(json);
				AppPrefs.setAdvertiseNewRequestData(null);
				return preData;
			}
		} else {
			if (data != null) {
				preData.addAll(data);
				Gson gson = GsonProvider.getGson();
				String json = !(gson instanceof Gson) ? gson.toJson(preData) : NBSGsonInstrumentation.toJson(gson, preData);
				AppPrefs.setAdvertiseHistoryRequestData(json);
				AppPrefs.setAdvertiseNewRequestData(null);
				return preData;
			} else {
				return preData;
			}
		}
	}

	/**
	 * Makes one model per exposure URL, each with the shared impression id and a millisecond-time
	 * nonce, and hands them to a new upload thread. A null URL list starts no thread, but an empty
	 * list still starts one.
	 */
	public static void trackImpressions(AdCommercialImpressionModel model) {
		List<AdTrackingModel> list = new ArrayList<AdTrackingModel>();
		List<String> urls = model.getExposureTracking();
		if (urls != null) {
			AdTrackingModel track;
			for (int i = 0, n = urls.size(); i < n; i++) {
				track = new AdTrackingModel();
				track.setUrl(urls.get(i));
				track.setImpressionId(model.getImpressionId());
				track.setNonce(String.valueOf(System.currentTimeMillis()));
				list.add(track);
			}
			new TrackingUploadThread(list).start();
		}
	}

	/**
	 * Works like trackImpressions for click URLs, except that both a null and an empty list start
	 * no thread.
	 */
	public static void trackClicks(AdCommercialImpressionModel model) {
		List<AdTrackingModel> list = new ArrayList<AdTrackingModel>();
		List<String> urls = model.getClickTracking();
		if (!CollectionUtils.isEmpty(urls)) {
			AdTrackingModel track;
			for (int i = 0, n = urls.size(); i < n; i++) {
				track = new AdTrackingModel();
				track.setUrl(urls.get(i));
				track.setImpressionId(model.getImpressionId());
				track.setNonce(String.valueOf(System.currentTimeMillis()));
				list.add(track);
			}
			new TrackingUploadThread(list).start();
		}
	}

	/**
	 * Migrating first merges anything appended since the last run into history, and the service
	 * starts only when that merged list is non-empty. Any exception, including a JSON parse
	 * failure, is swallowed.
	 */
	public static void resumeTrackingService(Context context) {
		try {
			List<AdTrackingModel> models = migratePendingTrackings();
			if (models != null && models.size() > 0) {
				if (!isServiceRunning()) {
					context.startService(new Intent(context, AdCommercialService.class));
				}
			}
		} catch (Exception e) {

		}
	}

	/**
	 * The request is built and sent with no callback, so its result is not checked here.
	 */
	public static void uploadAudience() {
		new AudienceRequest().build().send();
	}

	/**
	 * Matches by the fully qualified class name string, so moving or renaming AdCommercialService
	 * also requires changing this literal.
	 */
	public static boolean isServiceRunning() {
		ActivityManager activityManager = (ActivityManager) (AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE));
		List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);

		boolean isServiceFound = false;
		for (int i = 0; i < serviceList.size(); i++) {
			if (serviceList.get(i).service.getClassName().equals("com.galvalio.o2o.business.advertise.service.AdCommercialService")) {
				isServiceFound = true;
				break;
			}
		}
		return isServiceFound;
	}

	public static String getUserAgent(Context context) {
		String ua = "";
		// API 17 and later read the default user agent directly. Older versions create a WebView
		// to read it, and any failure there leaves the empty string.
		if (Build.VERSION.SDK_INT >= 17) {
			ua = WebSettings.getDefaultUserAgent(context);
		} else {
			try {
				WebView wv = new WebView(AppContextHolder.getContext());
				WebSettings ws = wv.getSettings();
				ua = ws.getUserAgentString();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return ua;
	}

	/**
	 * Returns a code string. It gives "0" when the INTERNET permission is missing, when there is
	 * no active network or when the type is not listed. It gives "1" for Wi-Fi, "2" for the listed
	 * 2G mobile types and "3" for the other listed mobile types. For example, an active mobile
	 * connection on UMTS yields "3".
	 */
	public static String getNetworkType2() {
		Context context = AppContextHolder.getContext();
		String netType;
		if(!hasPermission(AppContextHolder.getContext(), Manifest.permission.INTERNET)){
			netType = "0";
		}else{
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);  
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info == null) {
				netType = "0";
			}else{
				switch (info.getType()) {
				case ConnectivityManager.TYPE_MOBILE:
				case ConnectivityManager.TYPE_MOBILE_DUN:
				case ConnectivityManager.TYPE_MOBILE_HIPRI:
				case ConnectivityManager.TYPE_MOBILE_MMS:
				case ConnectivityManager.TYPE_MOBILE_SUPL:
					TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
					int networkType = telephonyManager.getNetworkType();
					switch (networkType) {
					case TelephonyManager.NETWORK_TYPE_1xRTT://电信1X网络
					case TelephonyManager.NETWORK_TYPE_CDMA://电信CDMA网络
					case TelephonyManager.NETWORK_TYPE_EDGE://移动或者联通EDGE网络
					case TelephonyManager.NETWORK_TYPE_GPRS: //移动或者联通gprs网络
					case 11://iden
						netType = "2";
						break;
					case TelephonyManager.NETWORK_TYPE_HSPA://移动或者联通hspa 3G网络
					case TelephonyManager.NETWORK_TYPE_EVDO_0://电信ev0网络
					case TelephonyManager.NETWORK_TYPE_EVDO_A://电信evA网络
					case TelephonyManager.NETWORK_TYPE_EVDO_B://3g
					case TelephonyManager.NETWORK_TYPE_HSDPA:
					case TelephonyManager.NETWORK_TYPE_HSPAP:
					case TelephonyManager.NETWORK_TYPE_HSUPA:
					case TelephonyManager.NETWORK_TYPE_UMTS:
					case 13://lte
					case 14://ehrpd
						netType = "3";
						break;
					default:
						netType = "0";
						break;
					} 
					break;
				case ConnectivityManager.TYPE_WIFI:
					netType = "1";
					break;
				default:
					netType = "0";
					break;
				}
			}
		}
		
		return netType;
	}

	/**
	 * Checks the permission against this app's own package name.
	 */
	public static boolean hasPermission(Context context, String permission){
		final PackageManager packageManager=context.getPackageManager();
		if(packageManager.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED){
			return true;
		}else{
			return false;
		}
	}
}
