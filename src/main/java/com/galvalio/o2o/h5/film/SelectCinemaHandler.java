/*
 * Opens the cinema picker for a selectCinema app link, passing the film number and film title from
 * its query string.
 */
package com.galvalio.o2o.h5.film;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.GalvalioScheme;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;

/**
* @Description: 选择影院
*/

public class SelectCinemaHandler extends UrlAction {

    @Override
    public boolean matches(Uri uri) {
        // Host plus path is compared ignoring case; the scheme must equal one of three
        // GalvalioScheme strings exactly.
        return getPath().equalsIgnoreCase(uri.getHost() + uri.getPath())
                && (GalvalioScheme.WANDAAPP.getString().equals(uri.getScheme())
                    || GalvalioScheme.WANDAAPP_GALVALIO.getString().equals(uri.getScheme())
                    || GalvalioScheme.WANDA_GALVALIO_APP.getString().equals(uri.getScheme()));
    }

    @Override
    protected boolean handle(WebView webView, String viewTitle, Uri uri) {
        Activity activity = ActivityUtils.findActivity(webView);
        if (activity != null) {
            String filmNo = Uri.parse(uri.toString().toLowerCase()).getQueryParameter("filmno");
            // The title is read from the lowercased link, so a title such as Big Film arrives as
            // big film. Absent values give null.
            String filmTitle = Uri.parse(uri.toString().toLowerCase()).getQueryParameter("filmtitle");
            // The final flag is always false here, and either string may be null.
            CinemaServiceHolder.getModule().getService().openSelectCinema(activity, filmNo, filmTitle, false);
        }
        return true;
    }

    @Override
    public String getPath() {
        return "selectCinema";
    }
}
