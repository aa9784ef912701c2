/*
 * For the productno query parameter, fetches goods detail and then opens the spec chooser dialog
 * from ActivityUrlHandler; with an empty productno no request is made. True is returned either
 * way.
 */
package com.galvalio.o2o.h5.shopping;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.o2o.business.shopping.entity.Data;

public class ChooseAttrsHandler extends ActivityUrlHandler {

    /**
     * One instance per handler, shared by every request it starts.
     */
    private SpecChooseCallback callback = new SpecChooseCallback() {
        @Override
        public void handle(WebView view, Data data, Uri uri) {
            openSpecChooser(view, data, uri);
        }
    };

    @Override
    protected boolean handle(WebView view, String url, Uri uri) {

        String code = uri.getQueryParameter("productno");

        if (!TextUtils.isEmpty(code)) {
            loadGoodsDetail(view, code, uri, callback);
        }

        return true;
    }

    @Override
    public String getPath() {
        return "/app/choose_attrs";
    }

}
