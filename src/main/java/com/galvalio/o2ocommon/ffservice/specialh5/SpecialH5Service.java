/*
 * getInstance resolves the "special_h5" registration and casts it; a missing service is logged
 * through printStackTrace and comes back as null, so guard every getSpecialH5 call.
 */
package com.galvalio.o2ocommon.ffservice.specialh5;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

public abstract class SpecialH5Service extends ServiceLocator implements SpecialH5Provider{

    public static SpecialH5Service getInstance() {
        SpecialH5Service specialH5Service = null;
        try {
            specialH5Service = (SpecialH5Service) getService("special_h5");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
        }
        return specialH5Service;
    }
}
