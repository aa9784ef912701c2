/*
 * getInstance asks ServiceLocator for its entry and casts it to LauncherService. A
 * NoServiceExcepion is printed and yields null, so callers must check the result before calling
 * getApi.
 */
package com.galvalio.o2ocommon.ffservice.launcher;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

/**
 * 描述：Launcher轮播业务分发器
 */
public abstract class LauncherService extends ServiceLocator implements LauncherProvider{

    /**
     * 获取服务实例
     */
    public static LauncherService getInstance() {
        LauncherService service = null;
        try {
            service = (LauncherService) getService("");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
        }
        return service;
    }
}
