/*
 * Opens the native hotel list from an H5 link and passes the whole link on, so the hotel router
 * can read its own query values.
 */
package com.galvalio.o2o.h5.c.hotel;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.business.hotel.HotelServiceError;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.u.HotelService;

/**
 * <p>
 *     Hybrid协议，酒店列表
 *
 * </p>
 * Activity
 */

public class HotelListHandler extends UrlAction {


    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {

        HotelService hotelService = HotelService.getHotelService();

        // A null service leads to the upgrade dialog. Either way the method reports the link as
        // handled.
        if(hotelService!=null) {
            hotelService.getRouter().openHotelList(webView.getContext(), uri);
        }else{
            HotelServiceError.showUpgradeDialog(webView.getContext());
        }

        return true;
    }

    @Override
    public String getPath() {
        return "/hotelweb.quanetro.com/hotel/hotelList";
    }
}
