/*
 * Opens the cinema service's welfare screen for a filmWeal app link. It needs only the hosting
 * activity and reads no query parameters.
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
* @Description: 超级福利
*/

public class FilmWealHandler extends UrlAction {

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
            CinemaServiceHolder.getModule().getService().openFilmWeal(activity);
        }
        // True comes back whether or not an activity was found.
        return true;
    }

    @Override
    public String getPath() {
        return "filmWeal";
    }
}
