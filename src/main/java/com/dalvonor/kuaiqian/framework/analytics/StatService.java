/*
 * Records analytics events. The public entry points normalize the event id and arguments, add the
 * current login state, pass the event to StatDispatcher and queue a task for later upload. Work
 * runs on two lowest-priority HandlerThreads started in the static initializer. The handler thread
 * serves ordinary events, cache flushes, traffic data, history uploads and the log-file callback;
 * realTimeHandler serves EventRcTask work, so a slow task on one queue does not delay the other.
 * init2 must run first, since it stores the Context used by the overloads that take none and fills
 * StatConfig and CertificateStore. The event, cache, history and traffic paths check
 * StatFileStore.isEnabled() and do nothing when it is false.
 */
package com.dalvonor.kuaiqian.framework.analytics;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.text.TextUtils;

import com.dalvonor.kuaiqian.framework.tracking.analytics.net.CertificateStore;
import com.dalvonor.kuaiqian.framework.tracking.analytics.log.ConfigSync;
import com.dalvonor.kuaiqian.framework.stat.upload.CommonDataTask;
import com.dalvonor.kuaiqian.framework.stat.upload.EventRcTask;
import com.dalvonor.kuaiqian.framework.stat.upload.EventTask;
import com.dalvonor.kuaiqian.framework.stat.upload.StatTask;
import com.dalvonor.kuaiqian.framework.data.analytics.util.AppInfo;
import com.dalvonor.kuaiqian.framework.data.analytics.util.HistoryUploader;
import com.dalvonor.kuaiqian.framework.data.analytics.util.StatDeviceInfo;
import com.dalvonor.kuaiqian.framework.data.analytics.util.StatFileStore;
import com.dalvonor.kuaiqian.framework.data.analytics.util.StatLog;
import com.dalvonor.kuaiqian.framework.utils.AssetReader;
import com.dalvonor.kuaiqian.framework.utils.IoUtils;

import java.io.InputStream;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

public class StatService {

     /**
      * Set only by init2. onEvent, onEventRC and the other overloads without a Context pass this
      * value, so calling them before init2 hands them null.
      */
     private static Context appContext;

     private static boolean debugMode;


     //应用处理线程
     private static final Handler handler;
     //实时事件处理线程
     private static final Handler realTimeHandler;

     static {
          // Both threads are started here and never quit in this class, so their Loopers exist
          // before any post. Tasks on each Handler run one at a time in the order they were
          // posted.
          HandlerThread thread = new HandlerThread("Stat", Process.THREAD_PRIORITY_LOWEST);
          thread.start();
          handler = new Handler(thread.getLooper());

          HandlerThread realTimeThread = new HandlerThread("StatRealTime",
                    Process.THREAD_PRIORITY_LOWEST);
          realTimeThread.start();
          realTimeHandler = new Handler(realTimeThread.getLooper());
     }

     /**
      * 使用配置初始化统计服务
      */
     public static void init2(StatConfig2 config) {
          StatLog.info("StatAgent", "Call init()");
          debugMode = config.isVerbose();
          // StatDispatcher.start runs before appContext is assigned, so during that call
          // getAppContext() still returns the earlier value, which is null on the first init.
          StatDispatcher.start(config);
          appContext = config.getContext();
          StatConfig.setDebugRealTime(true);
          if(StatFileStore.isEnabled()){
               StatDeviceInfo.init(config.getContext());
               AppInfo.init(appContext, config.getAppKey(), config.getChannel());
               StatService.initErrorReporting(appContext);
               // With both verbose and enabled set, the log file is opened on the stat thread with
               // no callback to notify.
               if(config.isVerbose() && config.isEnabled()){
                    StatService.runUploadCallback((UploadCallback)null);
               }
               StatConfig.setEventUrl(config.getVersion());
               StatConfig.setRmcUrl(config.getSecret());
               StatConfig.setLastRunTime(System.currentTimeMillis());
               StatConfig.setLoginState(config.getListener());
               StatConfig.setLogLevel(config.getRetryCount());
               // A key store supplied in the config takes precedence. Otherwise the bundled one
               // from loadCertificate is used, which may be null or unloaded if loading failed.
               if(config.getKeyStore() != null){
                    CertificateStore.setKeyStore(config.getKeyStore());
               }else {
                    CertificateStore.setKeyStore(loadCertificate());
               }
               ConfigSync.setEnabled(config.isEnabled());
               // Called last, so the traffic event is built on the stat thread after every setting
               // above is in place.
               postTrafficData();
          }
     }

     /**
      * Builds a key store of the platform default type and loads it from the stream that
      * AssetReader.openStream returns for the given arguments. Any exception is only logged: if
      * getInstance fails the result is null, and if load fails a non-null but unloaded store is
      * returned. The stream is closed in finally on both paths.
      */
     private static KeyStore loadCertificate(){
          KeyStore keyStore = null;
          InputStream in = null;
          try {
               keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
               in = AssetReader.openStream("AAAAAQAAABReCgpv7pXSDq7DSLhLv8S2wUeDOAAABqgBAAh2ZXJpc2lnbgAAAVIgMc8/AAAAAAAFWC41MDkAAATXMIIE0zCCA7ugAwIBAgIQGNrRniZ96LtKIVjNzGs7SjANBgkqhkiG9w0BAQUFADCByjELMAkGA1UEBhMCVVMxFzAVBgNVBAoTDlZlcmlTaWduLCBJbmMuMR8wHQYDVQQLExZWZXJpU2lnbiBUcnVzdCBOZXR3b3JrMTowOAYDVQQLEzEoYykgMjAwNiBWZXJpU2lnbiwgSW5jLiAtIEZvciBhdXRob3JpemVkIHVzZSBvbmx5MUUwQwYDVQQDEzxWZXJpU2lnbiBDbGFzcyAzIFB1YmxpYyBQcmltYXJ5IENlcnRpZmljYXRpb24gQXV0aG9yaXR5IC0gRzUwHhcNMDYxMTA4MDAwMDAwWhcNMzYwNzE2MjM1OTU5WjCByjELMAkGA1UEBhMCVVMxFzAVBgNVBAoTDlZlcmlTaWduLCBJbmMuMR8wHQYDVQQLExZWZXJpU2lnbiBUcnVzdCBOZXR3b3JrMTowOAYDVQQLEzEoYykgMjAwNiBWZXJpU2lnbiwgSW5jLiAtIEZvciBhdXRob3JpemVkIHVzZSBvbmx5MUUwQwYDVQQDEzxWZXJpU2lnbiBDbGFzcyAzIFB1YmxpYyBQcmltYXJ5IENlcnRpZmljYXRpb24gQXV0aG9yaXR5IC0gRzUwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCvJAgIKXo1nmAMqudLO07cfLw8RRy7K+D+KQL5VwijZIUVJ/XxrcgxiV0i6CqqpkKzj/i5Vbext0uz/o9+B1fs70PbZmIVYc9gDaTY3vjgw2IIPVQT60nKWVSFJuUrjxuf6/WhkcIzSdhDY2pSS9KP6HBRTdGJaXvHcPaz3BJ023tdS1bTlr8Vd6Gw9KIl8q8ckmcY5fQGBO+QueQA5N06tRn/Arr0PO7gi+s3i+z016zy9vA9r911kTMZHRxAy3QkGSGT2RT+rCpSx4/VBEnkjWNHiDxpg8v+R70rfk/Fla4OndTRQ8Bnc+MUCH7lP59zuDMKz10/NIeWiu5T6CUVAgMBAAGjgbIwga8wDwYDVR0TAQH/BAUwAwEB/zAOBgNVHQ8BAf8EBAMCAQYwbQYIKwYBBQUHAQwEYTBfoV2gWzBZMFcwVRYJaW1hZ2UvZ2lmMCEwHzAHBgUrDgMCGgQUj+XTGoasjY5rw8+AatRIGCx7GS4wJRYjaHR0cDovL2xvZ28udmVyaXNpZ24uY29tL3ZzbG9nby5naWYwHQYDVR0OBBYEFH/TZafC3ey78DAJ80M5+gKvMzEzMA0GCSqGSIb3DQEBBQUAA4IBAQCTJEowX2LP2BqYLz3q3JktvXf2pXkiOOzEp6B4Eq1iDkVwZMXnl2YtmAl+X6/WzChl8gGqCBpH3vn5fJJaCGkgDdk+bW48DW7Y5gaRQBi5+MHt39tBquCWIMnNZBU4gcmU7qKEKQsTb47bDN0lAtukixlE0kF6BWlKWE9gyn6CagsCqiUXObXbf+eEZSqVir2G3l6BFoMtEMze/aiCKm0oHw0LxOXnGiYZ4fQRbxC1lfznQgUy286dUV4otp6F01vvpX1FQHKOtw5rDgb7MzVIcbidJ4vEZV8NhnacRHr2lVz2XTIIM6RUthg/aFzyQkqFOFSDX9HoLPKsEdao7WNqACa/nYekMnj7gJOKOrp4gNh3bMbd", "UTF-8", true);
               keyStore.load(in, "KEYSTORE_PASSWORD".toCharArray());
          } catch (Exception e) {
               StatLog.error("StatAgent",e);
          }finally {
               IoUtils.closeQuietly(in);
          }

          return keyStore;
     }

     /**
      * 统计流量数据，应用启动时记录一次
      */
     private static void postTrafficData() {
          // Queued instead of run inline, so the traffic data is read from StatFileStore on the
          // stat thread; the event then goes through recordEvent like any other.
          if(StatFileStore.isEnabled()) {
               handler.post(new Runnable() {
                    @Override
                    public void run() {
                         StatService.recordEvent(appContext, "traffic_data", StatFileStore.getTrafficData(appContext));
                    }
               });
          }
     }

     /**
      * 将缓存的事件或数据上传到服务器
      */
     public static void flushCache(Context context) {
          if(StatFileStore.isEnabled()) {
               postTask(handler, new CommonDataTask(context));
          }
     }

     /**
      * 上传历史消息
      */
     public static void postHistoryLog(final Context context) {

          if(StatFileStore.isEnabled()) {
               // Each gate must pass in turn: events enabled, fewer than three recorded failures,
               // uploads allowed by StatFileStore, and a non-empty event URL.
               if (StatConfig.isEventEnabled() && (!StatConfig.hasTooManyFailures())) {
                    if (StatFileStore.isUploadAllowed(context)) {
                         if (!TextUtils.isEmpty(StatConfig.getEventUrl())) {

                              // Outside test mode this passes. In test mode it needs alwaysUpload
                              // or StatFileStore.isTestUploadAllowed.
                              if (StatConfig.isAlwaysUpload() || (!StatConfig.isTestMode()) || (StatConfig.isTestMode() && StatFileStore.isTestUploadAllowed(context))) {
                                   StatLog.info("StatAgent", "postHistoryLog");
                                   // Events are disabled before posting, so a second
                                   // postHistoryLog call returns at the first gate instead of
                                   // scheduling a duplicate upload.
                                   StatConfig.setEventEnabled(false);
                                   long delayTime = 0;
                                   // Example: with sendImmediately true and historyDelay 5000, the
                                   // upload runs about five seconds later on the stat thread; with
                                   // sendImmediately false the delay stays 0.
                                   if (StatConfig.isSendImmediately()) {
                                        delayTime = StatConfig.getHistoryDelay();
                                   }

                                   handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                             // Checked again when the runnable fires, since the
                                             // enabled state read at scheduling time may have
                                             // changed during the delay.
                                             if (StatFileStore.isEnabled()) {
                                                  HistoryUploader.upload(context);
                                             }
                                        }
                                   }, delayTime);
                              }
                         }
                    }
               }
          }
     }

     private static void initErrorReporting(Context context) {
          if(StatFileStore.isEnabled()){
               StatLog.info("StatAgent", "Call onErrorInit()");
          }
     }

     /**
      * 记录用户自定义事件事件
      */
     public static void recordEvent(Context context, String eventId) {
          recordEvent(context, eventId, "");
     }


     /**
      * 记录用户自定义事件事件
      */
     public static void onEventWithPrefix(String eventId) {
          recordEventWithLoginPrefix(appContext, eventId);
     }

     /**
      * 记录用户自定义事件事件
      */
     public static void recordEventWithLoginPrefix(Context context, String eventId) {
          // When the login provider reports not enabled, the id gets an underscore prefix, so
          // "pay" becomes "_pay"; otherwise it passes unchanged.
          if (!StatConfig.getLoginState().isEnabled()) {
               eventId = "_" + eventId;
          }
          recordEvent(context, eventId);
     }

     /**
      * @param appContext 上下文
      **/
     public static void shutdown(Context appContext) {
          // All three calls run directly on the caller's thread instead of being posted. Only the
          // buffered CommonDataTask save depends on StatFileStore being enabled.
          StatDispatcher.flush(appContext);
          if(StatFileStore.isEnabled()) {
               CommonDataTask.saveBuffered(appContext);
          }
          ConfigSync.flush();
     }

     /**
      * @param eventId 事件类别
      */
     public static void onEvent(String eventId) {
          recordEvent(appContext,eventId,"");
     }

     /**
      * @see #recordEvent(Context, String, Map)
      */
     public static void recordEvent(String eventId, Map<String, String> argMap) {
          recordEvent(appContext, eventId, argMap);
     }

     /**
      * 记录用户自定义事件事件
      */
     public static void recordEvent(Context context, String eventId, String message) {
          Map<String, String> argMap = new HashMap<String, String>();
          // A null or empty message adds no "message" key, so the map reaches the next overload
          // empty.
          if (!TextUtils.isEmpty(message)) {
               argMap.put("message", message);
          }

          recordEvent(context, eventId, argMap);
     }





     /**
      * 记录事件信息
      */
     public static void recordEvent(Context context, String eventId, Map<String, String> argMap) {
          // Null or empty event ids are dropped silently. A non-null argMap is changed in place:
          // the login-state key is added with a logged-in or not-logged-in value from the
          // provider, and that same map object goes to both StatDispatcher and the queued
          // EventTask.
          if (!TextUtils.isEmpty(eventId)) {
               if (argMap == null) {
                    argMap = new HashMap<String, String>();
               }

               argMap.put("登录状态", StatConfig.getLoginState().isEnabled() ? "已登录" : "未登录");
               StatDispatcher.logEvent(context,eventId,argMap);
               enqueueEvent(context, eventId, argMap, false);

          }
     }


     /**
      * 将事件投递到处理线程
      */
     private static void enqueueEvent(Context ctx,String eventId, Map<String, String> argMap, boolean withRc) {
          if(StatFileStore.isEnabled()) {
               // The timestamp is taken when the event is recorded, not when the task runs, so
               // time spent in the queue does not shift it.
               long timestamp = System.currentTimeMillis();
               StatService.postTask(handler, new EventTask(timestamp, ctx, eventId, argMap, withRc));
          }
     }




     //EventRc相关方法

     /**
      * 记录实时事件
      */
     public static void onEventRC(String eventId) {
          recordRealTimeEvent(appContext, eventId, false);
     }

     /**
      * 记录实时事件
      */
     public static void recordRealTimeEvent(Context context, String eventId, boolean diffTime) {
          if (!TextUtils.isEmpty(eventId) && StatFileStore.isEnabled()) {
               StatLog.info("StatAgent", "Call Real time onEventRC(" + eventId + ")");
               long timestamp = System.currentTimeMillis();
               // Posted to realTimeHandler rather than handler, so real-time events do not wait
               // behind history uploads or cache flushes.
               postTask(realTimeHandler, new EventRcTask(context, eventId, timestamp, diffTime));
          }

     }

     /**
      * @param callback 回调接口 null 表示不需要
      */
     public static void runUploadCallback(final UploadCallback callback) {
          handler.post(new Runnable() {
               @Override
               public void run() {
                    // The callbacks run on the stat thread, not on the caller's thread. Failure
                    // always reports an empty response string, and a null callback makes both
                    // outcomes silent.
                    if (ConfigSync.openLogFile()) {
                         notifySuccess(callback);
                    } else {
                         notifyFailure(callback, "");
                    }
               }
          });
     }

     /**
      * 投递任务到队列
      */
     public static void postTask(Handler handler, final StatTask task) {
          // A null handler drops the task without running it; a null task still posts a runnable
          // that does nothing.
          if (handler != null) {
               handler.post(new Runnable() {
                    @Override
                    public void run() {
                         if (task != null) {
                              task.execute();
                         }
                    }
               });
          }
     }

     private static void notifySuccess(final UploadCallback callback) {
          if (callback != null) {
               callback.onSuccess();
          }
     }

     private static void notifyFailure(final UploadCallback callback, final String response) {
          if (callback != null) {
               callback.onFailure(response);
          }
     }

     public static boolean isDebugMode() {
          return debugMode;
     }

     public static Context getAppContext() {
          return appContext;
     }

     public interface UploadCallback {
          public void onSuccess();

          public void onFailure(String response);
     }

}
