/*
 * Creates the face-verification API object and sets up shared SDK state. initSdk stores the
 * Context in the AppContextHolder singleton and builds a Volley-style request queue over an SSL
 * stack, with a disk cache in the "volley" folder of the app cache directory. It starts the queue
 * and publishes it, along with the holder's key store, as static NetworkClient fields. It then
 * runs FrameworkConfig.init and creates the FaceSdkManager singleton if none exists yet.
 * createKuaiqianApi does not call initSdk, so callers invoke the two separately.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.sdk;

import android.app.Activity;
import android.content.Context;

import com.dalvonor.kuaiqian.facedetectionsdk.ui.base.AppContextHolder;
import com.dalvonor.kuaiqian.facedetectionsdk.util.FaceSdkManager;
import com.dalvonor.kuaiqian.framework.config.FrameworkConfig;
import com.dalvonor.kuaiqian.framework.network.NetworkClient;
import com.dalvonor.kuaiqian.framework.network.volley.RequestQueue;
import com.dalvonor.kuaiqian.framework.network.volley.VolleyLog;
import com.dalvonor.kuaiqian.framework.network.volley.toolbox.BasicNetwork;
import com.dalvonor.kuaiqian.framework.network.volley.toolbox.DiskBasedCache;

import java.io.File;
import java.security.KeyStore;

/**
 * 创建快钱接口实例以及初始化sdk
 */
public class KuaiqianApiFactory
{

        public static IKuaiqianApi createKuaiqianApi(Activity activity) {
                return new KuaiqianApiImpl(activity);
        }

        public static void initSdk(Context context) {
                AppContextHolder appContext = AppContextHolder.getInstance();
                appContext.context = context;
                // Read back from the holder, so this is the context stored on the previous line.
                Context sdkContext = appContext.context;
                KeyStore keyStore = appContext.getKeyStore();
                VolleyLog.DEBUG = false;
                // 网络请求队列及缓存目录
                File cacheDir = new File(sdkContext.getCacheDir(), "volley");
                com.dalvonor.kuaiqian.framework.network.volley.toolbox.SslHurlStack stack = new com.dalvonor.kuaiqian.framework.network.volley.toolbox.SslHurlStack(NetworkClient.getSocketFactory());
                BasicNetwork network = new BasicNetwork(stack);
                RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir, (byte) 0), network, (byte) 0);
                // The queue is started before it is published on NetworkClient, so later users get
                // a running queue.
                queue.start();
                NetworkClient.requestQueue = queue;
                NetworkClient.keyStore = keyStore;
                FrameworkConfig.init();
                // Any exception while creating the face SDK manager is printed and swallowed, so
                // initSdk still returns normally.
                try {
                        if (FaceSdkManager.instance == null) {
                                FaceSdkManager.getInstance();
                        }
                } catch (Exception e) {
                        e.printStackTrace();
                }
        }
}
