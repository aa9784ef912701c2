/*
 * Opens the H5 goods comment page for the goodsCode query value via the H5Service builder on the
 * WebView's activity.
 */
package com.galvalio.o2o.h5.route.shopping;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.q.H5Service;

public class GoodsCommentHandler extends UrlAction {

    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        // There is no emptiness check, so a missing goodsCode reaches H5Pages.GOODS_DETAIL_COMMENT
        // as null.
        String goodsCode = uri.getQueryParameter("goodsCode");
        H5Service.getH5Service().from(ActivityUtils.findActivity(view))
                .url(H5Pages.GOODS_DETAIL_COMMENT.getUrl(goodsCode)).open();
        return true;
    }

    @Override
    public String getPath() {
        return "/goodsDetail/showGoodsDetailComments";
    }
}
