/*
 * Finds the browser module registered with ServiceLocator under "safari"; getSafariOperations and
 * getOperations reach the same implementation.
 */
package com.galvalio.o2ocommon.ffservice.am;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

/**
 * 浏览器
 */
public abstract class SafariService extends ServiceLocator implements SafariProvider {

    /**
     * 获取实例
     *
     * @return 实例
     */
    public static SafariService getInstance() {

        SafariService service = null;
        try {
            service = (SafariService) ServiceLocator.getService("safari");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
        }
        // Null if the lookup failed, so check before calling.
        return service;
    }
}
