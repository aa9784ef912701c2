/*
 * Opens the coin spending screen from the activity hosting the calling WebView, ignoring the
 * request's query parameters, and always reports the request as handled.
 */
package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.coin.CoinService;

public class CoinSpendHandler extends UrlAction{

    @Override
    protected boolean handle(final WebView view, String url, Uri parsedUrl) {
        CoinService.getInstance().getApi().openCoinSpend(ActivityUtils.findActivity(view));
        return true;
    }

    
    @Override
    public String getPath() {
        return "/CoinSpend";
    }
}
