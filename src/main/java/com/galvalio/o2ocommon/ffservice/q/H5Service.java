package com.galvalio.o2ocommon.ffservice.q;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

/**
 * H5服务
 */
public abstract class H5Service extends ServiceLocator implements H5ServiceProvider {

    /**
     * Returns null when no "h5" service is registered; callers must check before getRouter().
     */
    public static H5Service getH5Service() {
        try {
            return (H5Service) getService("h5");
        } catch (NoServiceExcepion noServiceExcepion) {
            noServiceExcepion.printStackTrace();
            return null;
        }
    }
}
