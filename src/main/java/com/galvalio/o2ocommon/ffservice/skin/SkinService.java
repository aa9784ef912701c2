/*
 * getInstance looks up the "skin" registration and casts it; a NoServiceExcepion is printed and
 * yields null, while a registration of another type throws ClassCastException.
 */
package com.galvalio.o2ocommon.ffservice.skin;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

public abstract class SkinService extends ServiceLocator implements SkinProvider{

    public static SkinService getInstance() {
        SkinService skinService =null;
        try {
            skinService = (SkinService) getService("skin");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
        }
        return skinService;
    }
}
