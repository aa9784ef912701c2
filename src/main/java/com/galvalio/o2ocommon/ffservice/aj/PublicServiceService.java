/*
 * Locates the public service module through ServiceLocator under the key "public_service", giving
 * callers its operations and its bridge handler.
 */
package com.galvalio.o2ocommon.ffservice.aj;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

/**
 * 公共服务模块
 */
public abstract class PublicServiceService extends ServiceLocator implements PublicServiceProvider {

    /**
     * 获取单例
     *
     * @return 单例实例
     */
    public static PublicServiceService getInstance() {

        PublicServiceService service = null;
        try {
            service = (PublicServiceService) ServiceLocator.getService("public_service");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
        }
        // Null when the lookup threw NoServiceExcepion; the trace is only printed.
        return service;
    }
}
