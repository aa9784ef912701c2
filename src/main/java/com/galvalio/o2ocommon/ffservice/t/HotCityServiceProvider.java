package com.galvalio.o2ocommon.ffservice.t;

/**
 * 热门城市服务Provider
 */
public interface HotCityServiceProvider {
    /**
     * 获取热门城市服务Router
     * @return
     */
    HotCityRouter getRouter();
}
