package com.galvalio.o2ocommon.ffservice.as;

/**
 * 试用报告模块服务提供者
 */
public interface TrialReportProvider {

    /**
     * 获取试用报告模块提供的外部操作接口
     *
     * @return 试用接口实例
     */
    TrialReportOperations getTrialReportOperations();
}
