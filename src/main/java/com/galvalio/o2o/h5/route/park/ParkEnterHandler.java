/*
 * Opens the parking entry screen when a web page navigates to the "/app/parkEnter" route, giving
 * the car service module the WebView's context and always reporting the link as handled.
 */
package com.galvalio.o2o.h5.route.park;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.parking.CarServiceHolder;

/**
 * 停车服务入口类
 */
public class ParkEnterHandler extends UrlAction {


    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        CarServiceHolder.getModule().getService().openParkEnter(view.getContext());

        return true;
    }


    @Override
    public String getPath() {
        return "/app/parkEnter";
    }
}
