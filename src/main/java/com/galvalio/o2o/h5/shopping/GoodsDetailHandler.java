/*
 * Opens the goods H5 page for the id query parameter without checking it for emptiness, and
 * returns true; UrlSortToLinkHandler also calls handle directly for urlsort 2.
 */
package com.galvalio.o2o.h5.shopping;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.h5.route.UrlAction;

/**
 * 商品详情
 *
 */
public class GoodsDetailHandler extends UrlAction {
    @Override
    public boolean handle(WebView view, String url, Uri uri) {
        String id = uri.getQueryParameter("id");
        ShadowH5Activity.launch(view, H5Pages.GOODS.getUrl(id));
        return true;
    }

    @Override
    public String getPath() {
        return "/app/goods_detail";
    }
}
