/*
 * Opens the hot-city picker for the calling page and, when the current city changes, tells the
 * page about it through the JS bridge. The listener registered with PlazaManager keeps the
 * WebView, and the handler field holds that listener until the first change arrives.
 */
package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2ocommon.ffservice.t.HotCityService;
import com.mirero.jsbridge.view.BridgeWebView;

/**
 * 城市选择
 * 
 */
public class CitySelectHandler  extends UrlAction{
    private PlazaManager.CurrentChangeAdapter mChangeAdapter = null;

    @Override
    protected boolean handle(final WebView webView, String url, Uri parsedUrl) {
        
        if(webView != null) {
            mChangeAdapter = new PlazaManager.CurrentChangeAdapter(){
                @Override
                public void onCurrentCityChanged(String cityName) {
                    // Only a BridgeWebView has the call function used to notify the page, so a
                    // plain WebView gets no notice.
                    if(webView instanceof BridgeWebView){
                        ((BridgeWebView)webView).getWebViewCallFunction().notifyCitySelected();
                    }
                    mChangeAdapter = null;
                }
                
            };
            PlazaManager.getInstance().addListener(mChangeAdapter);
            HotCityService.getHotCityService().getRouter().openHotCityWithFlag(webView.getContext(), true);
        }
        // Returns true even for a null WebView, in which case nothing is opened.
        return true;
    }


    @Override
    public String getPath() {
        return "/citySelect";
    }

}
