/*
 * Handles /coin/coinArea by opening the coin area through the coin service with the WebView's
 * context. This happens only when the WebView is hosted by an activity.
 */
package com.galvalio.o2o.h5.handler.coin;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.coin.CoinService;

/**
 * 进入金币专区
 *
 */
public class CoinAreaHandler extends UrlAction {

    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {
        if (ActivityUtils.findActivity(webView) != null) {
            CoinService.getInstance().getApi().openCoinArea(webView.getContext());
        }
        return true;
    }

    @Override
    public String getPath() {
        return "/coin/coinArea";
    }
}
