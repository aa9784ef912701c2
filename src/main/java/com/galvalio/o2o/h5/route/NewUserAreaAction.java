/*
 * Handles /app/NewUserArea by copying adId, cityId and plazaId from the query into fields, then
 * opening the new user area through the freshman service from the WebView's host activity. It
 * returns false.
 */
package com.galvalio.o2o.h5.route;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.m.FreshmanService;

/**
 * app/NewUserArea
 * 新手专区
 * 
 */
public class NewUserAreaAction extends UrlAction {

    /**
     * All three fields are overwritten by storeParams on every call, with null for any absent
     * parameter.
     */
    private String adId;
    private String cityId;
    private String plazaId;
    
    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        
        // Must run before the open call so the current request's values, not the previous ones,
        // are passed.
        storeParams(uri);
        Activity context = ActivityUtils.findActivity(view);
        FreshmanService.getFreshmanService().getService().openNewUserArea(context, adId, cityId, plazaId);
        return false;
    }

    @Override
    public String getPath() {
        return "/app/NewUserArea";
    }
    
    private void storeParams(Uri uri) {
        
        cityId = uri.getQueryParameter("cityId");
        plazaId = uri.getQueryParameter("plazaId");
        adId = uri.getQueryParameter("adId");
    }

}
