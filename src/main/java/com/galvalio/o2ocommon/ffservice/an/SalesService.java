/*
 * Resolves the brand box module under the key "sales" through ServiceLocator.
 */
package com.galvalio.o2ocommon.ffservice.an;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

public abstract class SalesService extends ServiceLocator implements SalesProvider {

    /**
     * 获取实例
     *
     * @return 实例
     */
    public static SalesService getInstance() {

        SalesService service = null;
        try {
            service = (SalesService) ServiceLocator.getService("sales");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
        }
        // Null when NoServiceExcepion was caught.
        return service;
    }

    /**
     * Alias of getSalesOperations; each call delegates afresh to the subclass, with nothing cached
     * here.
     */
    public SalesOperations getProvider() {
        return getSalesOperations();
    }
}
