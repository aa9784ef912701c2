package com.galvalio.o2ocommon.ffservice.ai;

/**
 * 用户信息模块服务提供者
 */
public interface ProfileProvider {

    /**
     * 获取用户模块提供的外部操作接口
     *
     * @return
     */
    ProfileOperations getProfileOperations();
}
