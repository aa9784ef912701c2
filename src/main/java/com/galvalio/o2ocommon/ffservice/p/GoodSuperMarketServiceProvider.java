package com.galvalio.o2ocommon.ffservice.p;

/**
 * GoodSuperMarket服务Provider
 */
public interface GoodSuperMarketServiceProvider {
    /**
     * 获取GoodSuperMarket服务Router
     * @return
     */
    GoodSuperMarketRouter getRouter();
}
