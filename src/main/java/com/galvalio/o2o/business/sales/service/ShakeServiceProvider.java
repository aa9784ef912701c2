/*
 * Supplies the sales operations to callers, creating one ShakeServiceImpl on first request and
 * returning that same object afterwards.
 */
package com.galvalio.o2o.business.sales.service;

import com.galvalio.o2ocommon.ffservice.an.SalesOperations;
import com.galvalio.o2ocommon.ffservice.an.SalesService;

/**
 * 提供外部调用的服务实现
 * 
 */
public class ShakeServiceProvider extends SalesService {

    private SalesOperations service;

    @Override
    public SalesOperations getSalesOperations() {
        if (service == null) {
            service = new ShakeServiceImpl();
        }
        return service;
    }

}
