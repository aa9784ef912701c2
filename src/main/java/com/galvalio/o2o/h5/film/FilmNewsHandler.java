/*
 * Opens the news screen for a filmNews app link, using the numeric news id from its query string,
 * once the WebView is found to sit in an activity.
 */
package com.galvalio.o2o.h5.film;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.GalvalioScheme;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;

public class FilmNewsHandler extends UrlAction {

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
        if (activity !=null){
            // The link is lowercased first, so a parameter spelled NewsId is still found.
            String newsId = Uri.parse(uri.toString().toLowerCase()).getQueryParameter("newsid");
            // parseInt needs a decimal int; a missing newsid (null) or non-numeric text throws
            // NumberFormatException, and then no news page is opened.
            try {
                // Values beyond int range, such as 9999999999, also throw and are dropped. A
                // leading sign is accepted, so +42 parses to 42.
                CinemaServiceHolder.getModule().getService().openFilmNews(activity,Integer.parseInt(newsId));
            } catch (NumberFormatException e) {
                // no usable news id in the link
            }
        }
        return true;
    }

    @Override
    public String getPath() {
        return "filmNews";
    }
}
