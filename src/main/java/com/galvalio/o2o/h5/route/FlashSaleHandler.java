/*
 * Opens the flash sale screen for the request's sceneId and cityId query parameters, starting it
 * from the activity that hosts the WebView.
 */
package com.galvalio.o2o.h5.route;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.flashbuy.FlashBuyService;

/**
 * 限时抢购
 * 
 */
public class FlashSaleHandler  extends UrlAction{
    /**
     * Overwritten by readQueryParams on every call; UrlRouter keeps one instance per handler
     * class, so these fields hold only the latest request's values, null when absent.
     */
    private String cityId;
    private String sceneId;
    
    @Override
    protected boolean handle(final WebView webView, String url, Uri parsedUrl) {
        readQueryParams(parsedUrl);
        Activity activity  = ActivityUtils.findActivity(webView);
        FlashBuyService.getInstance().getApi().openFlashSale(activity, sceneId, cityId);
        // UrlRouter.dispatch ignores this value, so a matched request still counts as handled.
        return false;
        
    }
    
    @Override
    public String getPath() {
        return "/app/FlashSale";
    }
    
    private void readQueryParams(Uri url) {
        cityId = url.getQueryParameter("cityId");
        sceneId = url.getQueryParameter("sceneId");
    }
}
