/*
 * Holds process-wide analytics settings and counters as static fields with plain getters and
 * setters, which the upload path in StatService reads. The two URL getters fall back to built-in
 * endpoints when their field is null or empty. The login-state provider is created lazily. A
 * failure counter blocks history uploads once it reaches three, until it is reset.
 */
package com.dalvonor.kuaiqian.framework.analytics;

import android.text.TextUtils;

import com.dalvonor.kuaiqian.framework.info.DefaultLoginState;
import com.dalvonor.kuaiqian.framework.info.LoginStateProvider;

public class StatConfig {
     private static LoginStateProvider loginStateProvider;
     /**
      * Public static final monitors, so every class that synchronizes on one of them shares the
      * same lock instance.
      */
     public static final Object cacheLock = new Object();
     public static final Object realTimeLock = new Object();
     public static final Object uploadLock = new Object();
     private static final String tag = StatConfig.class.getSimpleName();
     /**
      * Defaults to android.util.Log.INFO; StatService.init2 overwrites it through setLogLevel.
      */
     public static int logLevel = android.util.Log.INFO;
     /**
      * 常规统计事件错误次数
      * */
     private static int failureCount = 0;

     /**
      * When false, StatService.postHistoryLog does nothing. postHistoryLog itself sets it to false
      * before scheduling an upload, so repeat calls are ignored until something sets it true
      * again.
      */
     private static boolean eventEnabled = true;
     private static boolean alwaysUpload = false;
     /**
      * StatService.postHistoryLog applies historyDelay only when this is true; otherwise the
      * history upload is posted with zero delay.
      */
     private static boolean sendImmediately = true;
     private static boolean testMode = false;
     // 上传延时时间
     private static long historyDelay = 0;
     private static long lastRunTime = 0;
     private static int pendingCount = 0;
     private static String eventUrl = "";
     private static String rmcUrl = "https://203.0.113.198/bg-channel/rmcdata";
     private static boolean cacheEnabled = true;

     private static boolean debugRealTime = false;

     private static boolean autoCollect = true;

     public static boolean isEventEnabled() {
          return eventEnabled;
     }

     public static void setEventEnabled(boolean eventEnabled) {
          StatConfig.eventEnabled = eventEnabled;
     }

     public static boolean isAlwaysUpload() {
          return alwaysUpload;
     }

     public static void setAlwaysUpload(boolean alwaysUpload) {
          StatConfig.alwaysUpload = alwaysUpload;
     }

     public static boolean isSendImmediately() {
          return sendImmediately;
     }

     public static void setSendImmediately(boolean sendImmediately) {
          StatConfig.sendImmediately = sendImmediately;
     }

     public static boolean isTestMode() {
          return testMode;
     }


     public static long getHistoryDelay() {
          return historyDelay;
     }

     public static long getLastRunTime() {
          return lastRunTime;
     }

     public static void setLastRunTime(long lastRunTime) {
          StatConfig.lastRunTime = lastRunTime;
     }



     public static int getPendingCount() {
          return pendingCount;
     }

     public static String getEventUrl() {
          // TextUtils.isEmpty covers both null and the empty string, so setEventUrl(null) restores
          // the built-in default instead of leaving the URL blank.
          return TextUtils.isEmpty(eventUrl) ? "https://stats.example/bg-channel/ffdata" : eventUrl;
     }

     public static void setEventUrl(String eventUrl) {
          StatConfig.eventUrl = eventUrl;
     }

     public static String getRmcUrl() {
          return TextUtils.isEmpty(rmcUrl) ? "https://stats.example/bg-channel/rmcdata" : rmcUrl;
     }

     public static void setRmcUrl(String rmcUrl) {
          StatConfig.rmcUrl = rmcUrl;
     }


     public static boolean isCacheEnabled() {
          return cacheEnabled;
     }

     public static boolean isDebugRealTime() {
          return debugRealTime;
     }

     public static void setDebugRealTime(boolean debugRealTime) {
          StatConfig.debugRealTime = debugRealTime;
     }



     public static LoginStateProvider getLoginState() {
          // Installs a DefaultLoginState on first use. Passing null to setLoginState makes the
          // next call create a fresh default.
          if (loginStateProvider == null) {
               loginStateProvider = new DefaultLoginState();
          }
          return loginStateProvider;
     }

     public static void setLoginState(LoginStateProvider loginStateProvider) {
          StatConfig.loginStateProvider = loginStateProvider;
     }


     public static void setLogLevel(int level) {
          logLevel = level;
     }

     public static void incrementFailureCount() {
          failureCount++;
     }

     public static void resetFailureCount() {
          failureCount = 0;
     }

     /**
      * 失败次数是否已达上限
      */
     public static boolean hasTooManyFailures() {
          // Counts failures since the last reset. After three incrementFailureCount calls with no
          // resetFailureCount between them, the count is 3 and this returns true, which stops
          // StatService.postHistoryLog at its first gate.
          return failureCount >= 3;
     }

}
