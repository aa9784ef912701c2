/*
 * Handles /app/myTickets by building an explicit intent for the coupon list screen from the
 * WebView's host activity and handing it to the account service navigator.
 */
package com.galvalio.o2o.h5.route;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.business.coupon.activity.MyCouponActivity;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;

/**
 * app/myTickets
 * 我的卡券
 */
public class MyCouponAction extends UrlAction{


    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        Intent intent = new Intent(ActivityUtils.findActivity(view), MyCouponActivity.class);
        // The start goes through the navigator rather than the activity directly, so the navigator
        // decides how the screen is opened.
        ServiceLocator.getService().getNavigator().startActivity(ActivityUtils.findActivity(view), intent);
        return true;
    }

    @Override
    public String getPath() {
        return "/app/myTickets";
    }
}
