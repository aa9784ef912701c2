package com.galvalio.o2ocommon.ffservice.ao;

/**
 * 扫一扫模块能力接口
 */
public interface ScanCodeCapability {

    /**
     * @return 是否支持
     */
    boolean isSupported();
}
