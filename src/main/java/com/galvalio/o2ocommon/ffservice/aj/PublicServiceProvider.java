package com.galvalio.o2ocommon.ffservice.aj;

/**
 * 公共服务模块服务提供者
 */
interface PublicServiceProvider {

    /**
     * 获取公共服务模块提供的外部操作接口
     *
     * @return 公共服务外部操作接口实例
     */
    PublicServiceOperations getOperations();

    /**
     * 获取公共服务模块提供的外部Bridge接入接口
     *
     * @return 公共服务外部接入接口实例
     */
    PublicServiceHandler getHandler();
}
