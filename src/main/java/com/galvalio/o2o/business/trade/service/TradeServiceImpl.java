/*
 * Supplies the trade navigator and picks a scan handler for a scanned URL. Each scan method
 * returns a handler only when the URL passes its test and null otherwise, so callers must check
 * for null before calling isSupported.
 */
package com.galvalio.o2o.business.trade.service;

import android.app.Activity;

import com.galvalio.o2o.business.trade.utils.PromotionUrlUtils;
import com.galvalio.o2ocommon.ffservice.ao.ScanCodeCapability;
import com.galvalio.o2ocommon.ffservice.trade.Trade;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;

public class TradeServiceImpl extends TradeService {

    private Trade tradeNavigator;

    @Override
    public Trade getTrade() {
         // Created on the first call and reused afterwards.
         if (tradeNavigator == null){

             tradeNavigator = new TradeNavigator();
         }
        return tradeNavigator;
    }

    @Override
    public ScanCodeCapability getCartView(Activity activity, String url) {
        ScanCodeCapability capability = null;
        //闪付码
        if (url != null && url.startsWith("exampleapp://app/flashPay")) {
            // Reached only for URLs that start with the flashPay prefix; a null URL is filtered
            // out first.
            capability = new ScanCodeHandler(activity, url);
        }
        return capability;
    }

    @Override
    public ScanCodeCapability getOrderView(Activity activity, String url) {
        ScanCodeCapability capability = null;
        //营销码
        if (url != null && PromotionUrlUtils.isPromotionMaidan(url)) {
            capability = new FlashPayHandler(activity, url);
        }
        return capability;
    }
}
