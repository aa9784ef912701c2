package com.galvalio.o2ocommon.ffservice.p;

import android.content.Context;

/**
 * GoodSuperMarket服务Router
 */
public interface GoodSuperMarketRouter {
    /**
     * 打开GoodSuperMarket
     * @param context
     */
    void openMarket(Context context);

}
