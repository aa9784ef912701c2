/*
 * Handles /app/ticketcheckintro by opening the mobile ticket page in a new H5 screen built by the
 * H5 service from the WebView's host activity.
 */
package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;

/**
 * "app/ticketcheckintro" 什么叫验票
 *
 */
public class TicketCheckIntroAction extends UrlAction{


    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        // When no host activity is found, nothing opens, but the method still returns true.
        if(ActivityUtils.findActivity(view) != null){
            H5Service.getH5Service().newBuilder(ActivityUtils.findActivity(view))
                    .setUrl(H5Pages.MOBILE_TICKET.getUrl()).start();
        }
        return true;
    }

    @Override
    public String getPath() {
        return "/app/ticketcheckintro";
    }
}
