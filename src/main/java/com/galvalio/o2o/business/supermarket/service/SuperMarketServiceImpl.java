/*
 * Implements the Supermarket service by opening supermarket screens: open shows the shopping zone
 * list, and openPage shows one store's goods list.
 */
package com.galvalio.o2o.business.supermarket.service;

import android.content.Context;

import com.galvalio.o2o.business.supermarket.activity.MarketGoodsListActivity;
import com.galvalio.o2o.business.supermarket.activity.ShoppingZoneListActivity;
import com.galvalio.o2ocommon.ffservice.supermarket.Supermarket;

/**
 * 生鲜服务 
 */
public class SuperMarketServiceImpl implements Supermarket {

    @Override
    public void open(Context context) {
        ShoppingZoneListActivity.launch(context);
    }

    @Override
    public void openPage(Context context, String storeId, String marketName, String source) {
        // launch takes marketName before storeId, the reverse of openPage's parameter order.
        MarketGoodsListActivity.launch(context, marketName, storeId);
    }
}
