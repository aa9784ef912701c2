/*
 * Provides the freshman router by creating a YiYuanGoodsNavigator on the first getRouter call and
 * returning that same instance afterwards.
 */
package com.galvalio.o2o.business.freshman.navigation;

import com.galvalio.o2ocommon.ffservice.m.FreshmanRouter;
import com.galvalio.o2ocommon.ffservice.m.FreshmanService;

public class YiYuanNavigatorProvider extends FreshmanService {

    private FreshmanRouter navigator;

    @Override
    public FreshmanRouter getRouter() {
        if (navigator == null) {
            navigator = new YiYuanGoodsNavigator();
        }
        return navigator;
    }
}
