package com.galvalio.o2ocommon.ffservice.am;

/**
 * 浏览器模块服务提供者
 */
public interface SafariProvider {

    /**
     * 获取浏览器模块提供的外部操作接口
     *
     * @return 浏览器外部操作接口实例
     */
    default SafariOperations getSafariOperations() {
        return getOperations();
    }

    /** The operations, under the name the providers implement. */
    SafariOperations getOperations();
}
