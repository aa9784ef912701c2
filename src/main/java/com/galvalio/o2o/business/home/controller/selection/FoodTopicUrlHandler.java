/*
 * URL action for the path "/FoodTopicList". Its handle ignores the URL, opens the food topic list
 * through the home service router with the WebView's context, and returns true.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.s.HomeService;

/**
 * @desc 跳转到美食专题列表
 *
 */
public class FoodTopicUrlHandler extends UrlAction {
    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {
        HomeService.getHomeService().getRouter().openFoodTopicList(webView.getContext());
        return true;
    }

    @Override
    public String getPath() {
        return "/FoodTopicList";
    }
}
