/*
 * Provides the scanner operations, creating one ScanCodeServiceImpl on the first request.
 */
package com.galvalio.o2o.business.scancode.service;

import com.galvalio.o2ocommon.ffservice.ao.ScanCodeOperations;
import com.galvalio.o2ocommon.ffservice.ao.ScanCodeService;

public class ScanCodeServiceProvider extends ScanCodeService {

    private ScanCodeOperations service;

    @Override
    public ScanCodeOperations getScanOperations() {
        // Created on the first call and returned again on every later call.
        if (service == null) {
            service = new ScanCodeServiceImpl();
        }
        return service;
    }

}
