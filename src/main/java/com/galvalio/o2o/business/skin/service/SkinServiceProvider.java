/*
 * Supplies the Skin service, creating one SkinServiceImpl on the first call and returning that
 * same instance on every later call.
 */
package com.galvalio.o2o.business.skin.service;

import com.galvalio.o2ocommon.ffservice.skin.Skin;
import com.galvalio.o2ocommon.ffservice.skin.SkinService;

public class SkinServiceProvider extends SkinService {

    private Skin service;

    @Override
    public Skin getSkin() {
        if (service == null) {
            service = new SkinServiceImpl();
        }
        return service;
    }
}
