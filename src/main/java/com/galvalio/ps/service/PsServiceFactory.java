/*
 * Service entry point that returns one shared handler and one shared operations object. Each
 * object lives in its own holder class, so the JVM creates it on the first call to its getter, and
 * exactly once even when callers arrive at the same time.
 */
package com.galvalio.ps.service;

import com.galvalio.o2ocommon.ffservice.aj.PublicServiceHandler;
import com.galvalio.o2ocommon.ffservice.aj.PublicServiceOperations;
import com.galvalio.o2ocommon.ffservice.aj.PublicServiceService;

public class PsServiceFactory extends PublicServiceService {

    @Override
    public PublicServiceHandler getHandler() {
        return ServiceHolder.instance;
    }

    @Override
    public PublicServiceOperations getOperations() {
        return FactoryHolder.instance;
    }

    private static final class ServiceHolder {
        private final static PublicServiceHandler instance = new PsServiceImpl();
    }

    private static final class FactoryHolder {
        private final static PublicServiceOperations instance = new PsJsBridgeServiceImpl();
    }

}
