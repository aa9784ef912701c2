package com.galvalio.o2ocommon.ffservice.aj;

import android.content.Context;

import com.mirero.jsbridge.api.BridgeHost;

/**
 * 公共服务模块外部操作接口
 */
public interface PublicServiceOperations {

    /**
     * 开启公共服务webview
     *
     * @param context 当前context
     * @param url     服务url
     */
    void openService(Context context, String url, Runnable finish);

    /**
     * 注册JS接口
     * @param host js bridge host
     */
    void registerBridge(BridgeHost host);

}
