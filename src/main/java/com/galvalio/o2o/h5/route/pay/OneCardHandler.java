/*
 * Routes one-card links to payment and public-service screens. A link matches when its host is
 * "FFOneCard" under one of three app schemes, or when the pay navigator says it can handle the
 * URI. handle picks a screen by the URI path; unknown paths go back to the pay navigator, and its
 * answer becomes the result.
 */
package com.galvalio.o2o.h5.route.pay;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.h5.GalvalioScheme;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.aj.PublicServiceService;
import com.galvalio.o2ocommon.ffservice.pay.MapServiceLocator;
import com.mirero.sliding.utils.SlidingActivityUtils;

/**
 * 一卡通
 */
public class OneCardHandler extends UrlAction {
    /**
     * 匹配一卡通协议
     */
    @Override
    public boolean matches(Uri uri) {
        // This replaces the base matching, because here getPath supplies a host rather than a
        // path, so the match is made on host and scheme.
        return matchesHost(uri) || MapServiceLocator.getModule().getPayNavigator().canHandle(uri);
    }
    
    private boolean matchesHost(Uri uri) {
        return getPath().equals(uri.getHost()) && isGalvalioScheme(uri.getScheme());
    }

    private boolean isGalvalioScheme(String scheme) {
        return GalvalioScheme.WANDAAPP.getString().equals(scheme) ||
                GalvalioScheme.WANDAAPP_GALVALIO.getString().equals(scheme) ||
               GalvalioScheme.WANDA_GALVALIO_APP.getString().equals(scheme);
    }

    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        String path = uri.getPath();
        boolean handled = true;
        Activity activity = SlidingActivityUtils.findActivity(view);
        if ("/KuaiyiHua".equals(path)) { // 快意花
            MapServiceLocator.getModule().getPayNavigator().openKuaiyiHua(activity);
        } else if ("/KuaiLiLai".equals(path)) {
            // redirectUrl is null when absent and is passed on as is.
            String redirectUrl = uri.getQueryParameter("redirectUrl");
            MapServiceLocator.getModule().getPayNavigator().openKuaiLiLai(activity, redirectUrl);
        } else if ("/BusCard".equals(path)) { // 公交卡
            PublicServiceService.getInstance().getHandler().openBusCard(activity);
        } else if ("/onecardLifePay".equals(path)) { // 生活缴费
            PublicServiceService.getInstance().getHandler().openLifePay(activity);
        } else if ("/bankCardList".equals(path)) { // 银行卡管理
            MapServiceLocator.getModule().getPayNavigator().openBankCardList(activity);
        } else if ("/onecardZhongyintong".equals(path)) { // 中银通
            MapServiceLocator.getModule().getPayNavigator().openZhongyintong(activity);
        } else {
            // A false answer from the navigator marks the link as not handled.
            handled = MapServiceLocator.getModule().getPayNavigator().handleUri(activity, uri);
        }
        return handled;
    }

    @Override
    public String getPath() {
        // This value is compared against the URI host in matchesHost.
        return "FFOneCard";
    }
}
