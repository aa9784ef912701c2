/*
 * Supplies the home router: the first call to either getter creates one HomeNavigationImpl, and
 * every later call returns that same instance.
 */
package com.galvalio.o2o.business.home2.ffservice;

import com.galvalio.o2ocommon.ffservice.s.HomeRouter;
import com.galvalio.o2ocommon.ffservice.s.HomeService;

/**
 * 首页相关服务
 */
public class Home2ServiceImpl extends HomeService{
    private HomeRouter navigator;

    @Override
    public HomeRouter getNavigator() {
        if (navigator == null) {
            navigator = new HomeNavigationImpl();
        }
        return navigator;
    }

    @Override
    public HomeRouter getRouter() {
        return getNavigator();
    }
}
