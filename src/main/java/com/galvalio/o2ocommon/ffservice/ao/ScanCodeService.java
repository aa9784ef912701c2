/*
 * Locates the scan module under "scan_code" through ServiceLocator and hands out its
 * ScanCodeOperations.
 */
package com.galvalio.o2ocommon.ffservice.ao;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

/**
 * 扫一扫,二维码
 */
public abstract class ScanCodeService extends ServiceLocator implements ScanCodeProvider {

    /**
     * 获取实例
     *
     * @return 实例
     */
    public static ScanCodeService getInstance() {

        ScanCodeService service = null;
        try {
            service = (ScanCodeService) ServiceLocator.getService("scan_code");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
        }

        // Null if no service was registered, after the stack trace is printed.
        return service;
    }


    /**
     * Same as getScanOperations; each call goes to the subclass, with nothing cached.
     */
    public ScanCodeOperations getProvider() {
        return getScanOperations();
    }
}
