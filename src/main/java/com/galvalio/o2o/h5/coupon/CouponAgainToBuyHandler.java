/*
 * Maps the id and producttype query parameters to a detail screen: producttype 7009 opens the
 * cinema service's product detail for the id, 7010 opens the coupon H5 page, and any other type
 * opens nothing. True is returned on every path.
 */
package com.galvalio.o2o.h5.coupon;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;

/**
 * 卖券再销售
 */
public class CouponAgainToBuyHandler extends UrlAction {

    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        String code = uri.getQueryParameter("id");
        String producttype = uri.getQueryParameter("producttype");
        // Stays -1 when producttype is missing or non-numeric, since Integer.valueOf(null) also
        // throws NumberFormatException; -1 then falls to default.
        int type = -1;
        try {
            type = Integer.valueOf(producttype);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        switch (type) {
            case 7009:
                CinemaServiceHolder.getModule().getService().openProductDetail(ActivityUtils.findActivity(view), code, null);
                break;
            case 7010:
                ShadowH5Activity.launch(view, H5Pages.COUPON.getUrl(code));
                break;
            default:
                break;

        }

        return true;
    }

    @Override
    public String getPath() {
        return "/app/coupon_again_to_buy";
    }

}
