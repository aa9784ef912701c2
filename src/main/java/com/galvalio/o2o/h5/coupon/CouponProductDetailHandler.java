/*
 * Opens an H5 page for the cid query parameter, choosing the coupon or goods page by the type
 * parameter; without a cid nothing opens, and true is returned either way.
 */
package com.galvalio.o2o.h5.coupon;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.h5.route.UrlAction;

public class CouponProductDetailHandler extends UrlAction {

    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        String code = uri.getQueryParameter("cid");
        String param = uri.getQueryParameter("type");
        if (!TextUtils.isEmpty(code)) {
            // Type is compared as a string: empty or "1" opens the coupon page and "3" the goods
            // page, while anything else, such as "01" or "2", opens nothing.
            if (TextUtils.isEmpty(param)) {
                ShadowH5Activity.launch(view, H5Pages.COUPON.getUrl(code));
            } else if ("1".equals(param)) { //劵
                ShadowH5Activity.launch(view, H5Pages.COUPON.getUrl(code));
            } else if ("3".equals(param)) { //商品
                ShadowH5Activity.launch(view, H5Pages.GOODS.getUrl(code));
            }

        }
        return true;
    }

    @Override
    public String getPath() {
        return "/app/coupon_product_detail";
    }

}
