/*
 * Dispatches a link by its urlsort code to an external page, a merchant, a goods page, a coupon or
 * the cinema service, with urlcontent as the target. The merchant, goods and coupon cases build an
 * internal URL and call the matching handler's handle directly. Nothing happens without a hosting
 * activity or with an empty urlsort, and true is returned every time.
 */
package com.galvalio.o2o.h5.shopping;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.H5Loader;
import com.galvalio.o2o.h5.c.merchant.MerchantHandler;
import com.galvalio.o2o.h5.coupon.CouponHandler;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;

public class UrlSortToLinkHandler extends UrlAction {

    @Override
    protected boolean handle(final WebView view, String url, Uri uri) {

        Activity activity = ActivityUtils.findActivity(view);
        if (activity != null) {
            // The whole URI is lowercased only to read urlsort, so its name and value match in any
            // case; urlcontent is read from the original URI so that its value, such as a link,
            // keeps its case.
            String reqeustUrl = uri.toString().toLowerCase();
            String urlSort = Uri.parse(reqeustUrl).getQueryParameter("urlsort");
            String urlContent = getQueryParameterIgnoreCase(uri, "urlcontent");

            if (!TextUtils.isEmpty(urlSort)) {
                if (urlSort.equals("99")) {//外链
                    H5Loader.loadUrl(view, urlContent);
                } else if (urlSort.equals("1")) {//商家
                    String url2 = "sampleapp://app/merchant?storeid=" + urlContent;
                    new MerchantHandler().handle(view, "sampleapp://", Uri.parse(url2));
                } else if (urlSort.equals("2")) {//商品
                    String url2 = "sampleapp:/app/goods_detail?id=" + urlContent;
                    new GoodsDetailHandler().handle(view, "sampleapp://", Uri.parse(url2));
                } else if (urlSort.equals("3")) {//优惠券
                    String url2 = "sampleapp://app/coupon?type=1&cid=" + urlContent;
                    new CouponHandler().handle(view, "sampleapp://", Uri.parse(url2));
                } else  {//电影,演出
                    if (CinemaServiceHolder.getModule().getService().isSupportedUrlSort(urlSort)) {
                        // The original URI string, not the lowercased one, is handed to the cinema
                        // service.
                        CinemaServiceHolder.getModule().getService().openUrl(activity, uri.toString());
                    }
                }
            }
        }
        return true;
    }

    /**
     * Returns the value of the first parameter whose name equals key ignoring case, or null when
     * none does.
     */
    private static String getQueryParameterIgnoreCase(Uri uri, String key) {
        for (String name : uri.getQueryParameterNames()) {
            if (name.equalsIgnoreCase(key)) {
                return uri.getQueryParameter(name);
            }
        }
        return null;
    }

    @Override
    public String getPath() {
        return "/app/urlsort_to_link";
    }

}
