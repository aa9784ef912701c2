/*
 * getInstance casts the ServiceLocator entry keyed "ARSEEKMONSTERS" to MonsterService, printing
 * the exception and returning null if it is absent. getArRouter only returns getApi(), so there is
 * a single facade.
 */
package com.galvalio.o2ocommon.ffservice.monster;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

/**
 * 抓怪
 */
public abstract class MonsterService extends ServiceLocator implements MonsterProvider{

    public static MonsterService getInstance() {
        MonsterService service = null;
        try {
            service = (MonsterService) getService("ARSEEKMONSTERS");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
        }
        return service;
    }

    /**
     * The AR pages are opened through the service's api.
     */
    public MonsterApi getArRouter() {
        return getApi();
    }
}
