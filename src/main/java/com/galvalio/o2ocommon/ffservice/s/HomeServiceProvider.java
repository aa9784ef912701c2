package com.galvalio.o2ocommon.ffservice.s;

/**
 * Home服务Provider
 */
public interface HomeServiceProvider {
    /**
     * 获取Home服务Router
     * @return
     */
    HomeRouter getRouter();
}
