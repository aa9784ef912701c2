package com.galvalio.o2o.business.fvchart.ffservice;

import com.galvalio.o2ocommon.ffservice.n.FvchatRouter;
import com.galvalio.o2ocommon.ffservice.n.FvchatService;

/**
 * The live service registered as "fvchat"; its pages open through FVChatNavigator.
 */
public class FVChatServiceImpl extends FvchatService {

    private final FvchatRouter router = new FVChatNavigator();

    @Override
    public FvchatRouter getRouter() {
        return router;
    }
}
