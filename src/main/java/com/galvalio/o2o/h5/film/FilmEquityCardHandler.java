/*
 * Opens the equity card detail screen for a filmEquityCard app link, using the card id from its
 * query string.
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
* @Description: 权益卡详情
*/

public class FilmEquityCardHandler extends UrlAction {

    @Override
    public boolean matches(Uri uri) {
        // The link matches only when host plus path equals getPath() in any case and the scheme is
        // exactly one of the three GalvalioScheme strings.
        return getPath().equalsIgnoreCase(uri.getHost() + uri.getPath())
                && (GalvalioScheme.WANDAAPP.getString().equals(uri.getScheme())
                    || GalvalioScheme.WANDAAPP_GALVALIO.getString().equals(uri.getScheme())
                    || GalvalioScheme.WANDA_GALVALIO_APP.getString().equals(uri.getScheme()));
    }

    @Override
    protected boolean handle(WebView webView, String viewTitle, Uri uri) {
        Activity activity = ActivityUtils.findActivity(webView);
        if (activity != null) {
            // cardid is read from the lowercased link, so its value arrives lowercased. If it is
            // absent, null is passed to openEquityCard.
            String cardId = Uri.parse(uri.toString().toLowerCase()).getQueryParameter("cardid");
            CinemaServiceHolder.getModule().getService().openEquityCard(activity, cardId);
        }
        // True is returned whether or not an activity was found.
        return true;
    }

    @Override
    public String getPath() {
        return "filmEquityCard";
    }
}
