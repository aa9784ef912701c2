/*
 * Opens the coupon H5 page for the cid query parameter only when the type parameter is 1, adding
 * storeId to the page URL only when it is non-empty. UrlSortToLinkHandler also calls handle
 * directly with a built URL carrying type=1.
 */
package com.galvalio.o2o.h5.coupon;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.h5.route.UrlAction;

public class CouponHandler extends UrlAction {

    @Override
    public boolean handle(WebView view, String url, Uri uri) {
        String cid = uri.getQueryParameter("cid");
        String storeId = uri.getQueryParameter("storeId");
        int code;
        try {
            code = Integer.parseInt(uri.getQueryParameter("type"));
        } catch (NumberFormatException e) {
            // A missing or non-numeric type becomes 0, which, like any value other than 1, opens
            // nothing.
            code = 0;
        }

        switch (code) {
            case 0:
                break;
            case 1:
                if (!TextUtils.isEmpty(storeId)) {
                    ShadowH5Activity.launch(view, H5Pages.COUPON.getUrl(cid, storeId));
                } else {
                    ShadowH5Activity.launch(view, H5Pages.COUPON.getUrl(cid));
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public String getPath() {
        return "/app/coupon";
    }

}
