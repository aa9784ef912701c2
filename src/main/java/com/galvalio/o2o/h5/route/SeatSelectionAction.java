/*
 * Handles /app/seat_selection by prompting login when no user is logged in, then loading the
 * catering booking page for the storeid query parameter into the same WebView.
 */
package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.H5Loader;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;

/**
 * SeatSelection
 * 
 */
public class SeatSelectionAction extends UrlAction {

    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        if (!WandaAccountManager.getInstance().isLogin()) {
            // The result of the login call is not checked, so the page load below runs right after
            // it either way.
            ServiceLocator.getService().getNavigator().login(ActivityUtils.findActivity(view));
        }
        
        // A missing storeid is passed to getUrl as null.
        H5Loader.loadUrl(view, H5Pages.CATERING_BOOKING.getUrl(uri.getQueryParameter("storeid")));
        return true;
    }

    @Override
    public String getPath() {
        return "/app/seat_selection";
    }
}
