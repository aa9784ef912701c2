/*
 * Router implementation that answers openMarket by launching GoodsuperActivity with the given
 * context.
 */
package com.galvalio.o2o.business.goodsupermarket.service;

import android.content.Context;

import com.galvalio.o2o.business.goodsupermarket.activity.GoodsuperActivity;
import com.galvalio.o2ocommon.ffservice.p.GoodSuperMarketRouter;

public class GoodsuperLauncher implements GoodSuperMarketRouter {
    @Override
    public void openMarket(Context context) {
        GoodsuperActivity.launch(context);
    }
}
