/*
 * Opens a product detail screen for the productno query parameter, chosen by the numeric type
 * parameter, and does nothing when productno is empty. Types 0 and 7010 open the coupon H5 page,
 * 7009 the cinema service's product detail and 7013 the goods H5 page; other types open nothing.
 * True is returned on every path.
 */
package com.galvalio.o2o.h5.coupon;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;

public class MyCouponDetailHandler extends UrlAction {

    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        String code = uri.getQueryParameter("productno");
        String type = uri.getQueryParameter("type");
        if (!TextUtils.isEmpty(code)) {
            // 0 is kept when type is missing or non-numeric, so such links land on the coupon page
            // through case 0.
            int productType = 0;
            try {
                productType = Integer.valueOf(type);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            switch (productType) {
                case 0:
                case 7010:
                    ShadowH5Activity.launch(view, H5Pages.COUPON.getUrl(code));
                    break;
                case 7009:
                    CinemaServiceHolder.getModule().getService().openProductDetail(ActivityUtils.findActivity(view), code, null);
                    break;
                case 7013:
                    ShadowH5Activity.launch(view, H5Pages.GOODS.getUrl(code));
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    @Override
    public String getPath() {
        return "/app/my_coupon_detail";
    }

}
