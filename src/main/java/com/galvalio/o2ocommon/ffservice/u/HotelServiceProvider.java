package com.galvalio.o2ocommon.ffservice.u;

/**
 * 酒店服务Provider
 */
public interface HotelServiceProvider {
    /**
     * 获取酒店服务Router
     * @return
     */
    HotelRouter getRouter();
}
