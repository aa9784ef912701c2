package com.galvalio.o2ocommon.ffservice.n;

/**
 * 微聊服务Provider
 */
public interface FvchatServiceProvider {
    /**
     * 获取微聊服务Router
     * @return
     */
    FvchatRouter getRouter();
}
