package com.galvalio.o2ocommon.ffservice.ao;

/**
 * 扫一扫模块服务提供者
 */
interface ScanCodeProvider {

    /**
     * 获取扫一扫模块提供的外部操作接口
     *
     * @return 扫一扫外部操作接口实例
     */
    ScanCodeOperations getScanOperations();
}
