/*
 * Handles /FlashSalePlaza by copying cityId from the query into a field and then opening the flash
 * sale screen from the WebView's host activity with that value. It returns false.
 */
package com.galvalio.o2o.h5.route;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.s.HomeService;

/**
 * FlashSalePlaza
 * 限时惠
 * 
 */
public class FlashSalePlazaAction extends UrlAction {

    /**
     * Holds the cityId of the latest request. storeCityId overwrites it, with null if the
     * parameter is absent, before each use.
     */
    private String cityId;
    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        
        // This must run before the open call, or the previous request's cityId would be passed on.
        storeCityId(uri);
        Activity context = ActivityUtils.findActivity(view);
        HomeService.getHomeService().getService().openFlashSalePlaza(context, cityId);
        return false;
    }

    @Override
    public String getPath() {
        return "/FlashSalePlaza";
    }
    
    private void storeCityId(Uri uri) {
        
        cityId = uri.getQueryParameter("cityId");
    }

}
