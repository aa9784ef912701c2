package com.galvalio.o2ocommon.ffservice.ar;

import com.mirero.jsbridge.api.BridgeHost;

/**
 * 分享模块服务提供者
 */
interface ShareProvider {

    /**
     * 获取分享模块提供的外部操作接口
     *
     * @return 分享外部操作接口提供者实例
     */
    ShareOperations getShareOperations();

    /**
     * 注册JS接口
     * @param bridgeHost BridgeHost实例
     */
    void registerBridge(BridgeHost bridgeHost);
}
