package com.galvalio.o2ocommon.ffservice.an;

/**
 * 品牌包厢模块服务提供者
 */
public interface SalesProvider {

    /**
     * 获取品牌包厢模块提供的外部操作接口
     *
     * @return 品牌包厢外部操作接口实例
     */
    SalesOperations getSalesOperations();
}
