package com.galvalio.o2o.business.specialh5.launcher;

import com.galvalio.o2ocommon.ffservice.specialh5.SpecialH5;
import com.galvalio.o2ocommon.ffservice.specialh5.SpecialH5Service;

/**
 * "special_h5" 服务的实现
 */
public class LauncherProvider extends SpecialH5Service {

    private SpecialH5 specialH5;

    @Override
    public SpecialH5 getSpecialH5() {
        // Created on first use and kept for later calls.
        if (specialH5 == null) {
            specialH5 = new SpecialH5Launcher();
        }
        return specialH5;
    }
}
