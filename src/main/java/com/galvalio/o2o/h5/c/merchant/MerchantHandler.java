/*
 * Builds the hybrid store page URL from the storeid and fspmid query values and opens it in a
 * ShadowH5Activity.
 */
package com.galvalio.o2o.h5.c.merchant;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.route.UrlAction;

/**
 * 门店页面入口
 *
 */

public class MerchantHandler extends UrlAction {


    @Override
    public boolean handle(WebView webView, String url, Uri uri) {

        String storeid = uri.getQueryParameter("storeid");
        String fspmid = uri.getQueryParameter("fspmid");

        StringBuilder urlBuilder = new StringBuilder();

        urlBuilder.append(ApiVersionProvider.getBaseUrl()).append("/hybrid/#/store/");

        // Both values are appended raw after the hash. For example, storeid=12 and fspmid=ab give
        // base + "/hybrid/#/store/12?fspmid=ab"; without a storeid the path ends at "/store/".
        if(!TextUtils.isEmpty(storeid)) {
            urlBuilder.append(storeid);
        }

        if(!TextUtils.isEmpty(fspmid)) {
            urlBuilder.append("?fspmid=").append(fspmid);
        }

        ShadowH5Activity.launch(webView.getContext(),urlBuilder.toString());

        return true;
    }

    @Override
    public String getPath() {
        return "/app/merchant";
    }
}
