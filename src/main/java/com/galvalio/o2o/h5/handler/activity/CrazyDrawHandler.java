/*
 * Handles /crazyDraw by asking the campaign service for an intent built against the WebView's host
 * activity. It then starts that intent through the navigator and applies the translate-in and
 * translate-out animations.
 */
package com.galvalio.o2o.h5.handler.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.campaign.CampaignService;

/**
 * 疯狂抽奖
 *
 */
public class CrazyDrawHandler extends UrlAction {

    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {
        Intent intent = CampaignService.getInstance().getApi().createCrazyDrawIntent(ActivityUtils.findActivity(webView));
        ServiceLocator.getService().getNavigator().startActivity(ActivityUtils.findActivity(webView), intent);
        // overridePendingTransition comes after the start call because it sets the animation for
        // the transition that was just requested.
        ActivityUtils.findActivity(webView).overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_translate_out);
        return true;
    }

    @Override
    public String getPath() {
        return "/crazyDraw";
    }
}
