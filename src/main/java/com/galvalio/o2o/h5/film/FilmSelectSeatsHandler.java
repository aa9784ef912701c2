/*
 * Opens the seat selection screen for a filmSelectSeats app link, handing over the play id,
 * promotion number and card id from its query string.
 */
package com.galvalio.o2o.h5.film;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.GalvalioScheme;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;

public class FilmSelectSeatsHandler extends UrlAction {

    @Override
    public boolean matches(Uri uri) {
        // Host plus path is compared ignoring case; the scheme must be one of three GalvalioScheme
        // strings, case included.
        return getPath().equalsIgnoreCase(uri.getHost() + uri.getPath())
                && (GalvalioScheme.WANDAAPP.getString().equals(uri.getScheme())
                || GalvalioScheme.WANDAAPP_GALVALIO.getString().equals(uri.getScheme())
                || GalvalioScheme.WANDA_GALVALIO_APP.getString().equals(uri.getScheme()));
    }

    @Override
    protected boolean handle(WebView webView, String viewTitle, Uri uri) {
        Activity activity = ActivityUtils.findActivity(webView);
        if (activity !=null){
            // Each value comes from the lowercased link, so names match in any case and values
            // arrive lowercased; playId=X9 yields x9.
            String playId = Uri.parse(uri.toString().toLowerCase()).getQueryParameter("playid");
            String promotionNum = Uri.parse(uri.toString().toLowerCase()).getQueryParameter("promotionnum");
            String cardId = Uri.parse(uri.toString().toLowerCase()).getQueryParameter("cardid");
            // Any of the three may be null when its parameter is missing, since nothing is checked
            // before this call.
            CinemaServiceHolder.getModule().getService().openSelectSeats(activity,playId,promotionNum,cardId);
        }
        return true;
    }

    @Override
    public String getPath() {
        return "filmSelectSeats";
    }
}
