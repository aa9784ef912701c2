/*
 * Opens the cinema service's active equity card screen for an app link whose host is
 * filmActiveEquityCard. matches decides whether this handler takes the link, and handle opens the
 * screen from the activity that hosts the WebView; no query parameters are read.
 */
package com.galvalio.o2o.h5.film;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.GalvalioScheme;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;

public class FilmActiveEquityCardHandler extends UrlAction {

    @Override
    public boolean matches(Uri uri) {
        // Host and path are joined and compared to getPath() ignoring case. The scheme, however,
        // must equal one of the three GalvalioScheme strings exactly, letter case included.
        return getPath().equalsIgnoreCase(uri.getHost() + uri.getPath())
                && (GalvalioScheme.WANDAAPP.getString().equals(uri.getScheme())
                    || GalvalioScheme.WANDAAPP_GALVALIO.getString().equals(uri.getScheme())
                    || GalvalioScheme.WANDA_GALVALIO_APP.getString().equals(uri.getScheme()));
    }

    @Override
    protected boolean handle(WebView webView, String viewTitle, Uri uri) {
        Activity activity = ActivityUtils.findActivity(webView);
        if (activity != null) {
            CinemaServiceHolder.getModule().getService().openActiveEquityCard(activity);
        }
        // True is returned even when no activity was found and nothing was opened.
        return true;
    }

    @Override
    public String getPath() {
        return "filmActiveEquityCard";
    }
}
