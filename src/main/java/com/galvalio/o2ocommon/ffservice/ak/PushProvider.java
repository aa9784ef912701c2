package com.galvalio.o2ocommon.ffservice.ak;

/**
 * 推送服务提供者
 */
interface PushProvider {

    /**
     * 获取消息提示模块提供的外部操作接口
     *
     * @return
     */
    PushOperations getPushOperations();
}
