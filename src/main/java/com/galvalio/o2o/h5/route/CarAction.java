/*
 * Handles the /app/car route by asking the parking service module to open its car service, using
 * neither the WebView nor the query, and always returns true.
 */
package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2ocommon.ffservice.parking.CarServiceHolder;

/**
 * app/car
 * 车场服务
 * 
 */
public class CarAction extends UrlAction {

    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        CarServiceHolder.getModule().getService().openCarService();
        return true;
    }

    @Override
    public String getPath() {
        return "/app/car";
    }

}
