/*
 * Lets one-shot hooks be attached to a WandaServerAPI before it is sent. Aspects live in a static
 * map guarded by the class lock. execute removes the aspect before using it, so each registered
 * aspect applies to at most one execution.
 */
package com.mirero.sdk.deprecated.http;

import java.util.HashMap;
import java.util.Map;

public class WandaMobileClientProxy {

    /**
     * Keys are matched by WandaServerAPI's equals and hashCode. getIProxyAspect returns null for a
     * null key, but the set and remove methods pass a null key straight to the map.
     */
    private static Map<WandaServerAPI, IProxyAspect> mMapProxyAspect = new
            HashMap<WandaServerAPI, WandaMobileClientProxy.IProxyAspect>();


    public interface IProxyAspect {
        boolean beforeExecute();

        boolean afterExecute();
    }

    public synchronized static IProxyAspect getIProxyAspect(final WandaServerAPI key) {
        if (key == null) return null;
        return mMapProxyAspect.get(key);
    }

    /**
     * 设置接口切面
     */
    public synchronized static void setIProxyAspect(final WandaServerAPI key, final IProxyAspect aspect) {
        mMapProxyAspect.put(key, aspect);
    }

    /**
     * 删除接口切面
     */
    public synchronized static void removeIProxyAspect(final WandaServerAPI key) {
        mMapProxyAspect.remove(key);
    }

    /**
     * 发起网络请求
     */
    public static RequestHandle execute(final WandaServerAPI api) {
        IProxyAspect ipa = getIProxyAspect(api);
        RequestHandle requestHandle = null;
        if (ipa != null) {
            removeIProxyAspect(api);
            // If beforeExecute returns false, the request is skipped entirely. If afterExecute
            // returns false, the handle is discarded even though the request has already been
            // started.
            if (ipa.beforeExecute()) {
                requestHandle = WandaRestClient.executeRequest(api);
                if (!ipa.afterExecute()) {
                    requestHandle = null;
                }
            } else {
                requestHandle = null;
            }

        } else {
            requestHandle = WandaRestClient.executeRequest(api);
        }
        return requestHandle;
    }

}
