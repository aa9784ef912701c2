/*
 * Opens the film detail screen for a filmDetail app link, using the film number from its query
 * string.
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
* @Description: 影片详情
*/

public class FilmDetailHandler extends UrlAction {

    @Override
    public boolean matches(Uri uri) {
        // Host plus path is compared ignoring case, while the scheme must equal one of the three
        // GalvalioScheme strings exactly.
        return getPath().equalsIgnoreCase(uri.getHost() + uri.getPath())
                && (GalvalioScheme.WANDAAPP.getString().equals(uri.getScheme())
                    || GalvalioScheme.WANDAAPP_GALVALIO.getString().equals(uri.getScheme())
                    || GalvalioScheme.WANDA_GALVALIO_APP.getString().equals(uri.getScheme()));
    }

    @Override
    protected boolean handle(WebView webView, String viewTitle, Uri uri) {
        Activity activity = ActivityUtils.findActivity(webView);
        if (activity !=null){
            // Lowercasing the link first lets FilmNo or filmno both match, but it also lowercases
            // the number itself. The value is null when the parameter is absent and is still
            // passed on.
            String filmNo = Uri.parse(uri.toString().toLowerCase()).getQueryParameter("filmno");
            CinemaServiceHolder.getModule().getService().openFilmDetail(activity,filmNo,null);
        }
        return true;
    }

    @Override
    public String getPath() {
        return "filmDetail";
    }
}
