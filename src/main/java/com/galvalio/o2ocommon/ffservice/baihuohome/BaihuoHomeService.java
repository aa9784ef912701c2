package com.galvalio.o2ocommon.ffservice.baihuohome;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

/**
 * 尖货首页服务
 */
public abstract class BaihuoHomeService extends ServiceLocator implements BaihuoHomeProvider {

    /**
     * Looks up key "baihuo_home" and returns null when none is registered, so callers must check
     * before use.
     */
    public static BaihuoHomeService getInstance() {
        BaihuoHomeService service = null;
        try {
            service = (BaihuoHomeService) getService("baihuo_home");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
        }
        return service;
    }
}
