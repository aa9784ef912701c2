package com.galvalio.o2o.business.goodsupermarket.helper;

import com.galvalio.o2o.business.goodsupermarket.statistics.GoodsuperStatistics;

/**
 * Supermarket (商超) entry used by the convenience store pages.
 */
public class GoodSupermarketHelper {

    /**
     * Records that the supermarket store of the given merchant was entered.
     */
    public static void open(String merchantId, int storeId) {
        GoodsuperStatistics.trackStoreClick(merchantId, storeId);
    }
}
