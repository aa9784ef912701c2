/*
 * Logs a shake-page visit with the URI's cityId and plazaId, then asks the navigator to start
 * ShakeActivity behind a login check, using the WebView's own context.
 */
package com.galvalio.o2o.h5.route.shake;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.business.sales.activity.ShakeActivity;
import com.galvalio.o2o.business.sales.util.SalePlazaTracker;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;

public class ShakeHandler extends UrlAction {

    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        // Either value is null when its query key is missing; both are passed through unchecked.
        SalePlazaTracker.logShakeMainActivity(uri.getQueryParameter("cityId"),uri.getQueryParameter("plazaId"));
        ServiceLocator.getService().getNavigator().startActivityWithLogin(view.getContext(), ShakeActivity.createIntent(view.getContext(),
                2));
        return true;
    }

    @Override
    public String getPath() {
        return "/Shake";
    }
}
