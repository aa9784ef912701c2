package com.galvalio.o2ocommon.ffservice.m;

/**
 * Freshman服务Provider
 */
public interface FreshmanServiceProvider {
    /**
     * 获取Freshman服务Router
     * @return
     */
    FreshmanRouter getRouter();
}
