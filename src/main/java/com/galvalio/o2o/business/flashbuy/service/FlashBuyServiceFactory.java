/*
 * Flash-buy service provider. It creates one FlashBuyServiceImpl on the first getApi call and
 * returns that same object after that. It hands out a ScanCodeHandler only for URLs that start
 * with the app's FlashSale scheme prefix. Null or other URLs get null.
 */
package com.galvalio.o2o.business.flashbuy.service;

import android.app.Activity;

import com.galvalio.o2ocommon.ffservice.ao.ScanCodeCapability;
import com.galvalio.o2ocommon.ffservice.flashbuy.FlashBuyApi;
import com.galvalio.o2ocommon.ffservice.flashbuy.FlashBuyService;

public class FlashBuyServiceFactory extends FlashBuyService{
    private FlashBuyApi service;

    @Override
    public FlashBuyApi getApi() {
        if (service == null) {
            service = new FlashBuyServiceImpl();
        }
        return service;
    }

    @Override
    public ScanCodeCapability createDialog(Activity activity,String url) {
        if(url != null && url.startsWith("wandaappfeifan://app/FlashSale")){
            return new ScanCodeHandler(activity,url);
        }
        return null;
    }
}
