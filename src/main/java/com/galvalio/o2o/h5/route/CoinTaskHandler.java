/*
 * Opens the coin task screen from the WebView's activity, passing the refer query parameter
 * through as-is (null when absent), and always reports the request as handled.
 */
package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.coin.CoinService;

public class CoinTaskHandler extends UrlAction{

    @Override
    protected boolean handle(final WebView view, String url, Uri parsedUrl) {
        CoinService.getInstance().getApi().openCoinTask(ActivityUtils.findActivity(view), parsedUrl.getQueryParameter("refer"));
        return true;
    }

    
    @Override
    public String getPath() {
        return "/CoinTask";
    }
}
