/*
 * Opens the native hotel home page from an H5 link. When no hotel service is available, it shows
 * an upgrade dialog instead.
 */
package com.galvalio.o2o.h5.c.hotel;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.business.hotel.HotelServiceError;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.u.HotelService;

/**
 * <p>
 *     Hybrid协议，酒店首页
 *
 * </p>
 * Activity
 */

public class HotelHomeHandler extends UrlAction {


    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {

        HotelService hotelService = HotelService.getHotelService();

        // getHotelService may return null. The link still counts as handled in that case, with the
        // dialog shown in place of the page.
        if(hotelService!=null) {
            hotelService.getRouter().openHome(webView.getContext());
        }else{
            HotelServiceError.showUpgradeDialog(webView.getContext());
        }

        return true;
    }

    @Override
    public String getPath() {
        return "/hotelweb.quanetro.com/home";
    }
}
