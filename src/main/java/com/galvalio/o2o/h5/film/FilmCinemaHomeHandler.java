/*
 * Opens the cinema home screen for a filmCinemaHome app link, passing the plaza, film, cinema and
 * date values from its query string. Unlike the other film handlers here, its scheme test ignores
 * case.
 */
package com.galvalio.o2o.h5.film;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.GalvalioScheme;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;

/**
* @Description: 影院详情h5页面
*/

public class FilmCinemaHomeHandler extends UrlAction {

    @Override
    public boolean matches(Uri uri) {
        // Both host-plus-path and scheme are compared ignoring case, so a scheme that differs only
        // in letter case still matches.
        return getPath().equalsIgnoreCase(uri.getHost() + uri.getPath())
            && (GalvalioScheme.WANDAAPP.getString().equalsIgnoreCase(uri.getScheme())
            || GalvalioScheme.WANDAAPP_GALVALIO.getString().equalsIgnoreCase(uri.getScheme())
            || GalvalioScheme.WANDA_GALVALIO_APP.getString().equalsIgnoreCase(uri.getScheme()));
    }

    @Override
    protected boolean handle(WebView webView, String viewTitle, Uri uri) {
        if (ActivityUtils.findActivity(webView) != null) {
            // The whole link is lowercased before parsing, so parameter names match in any case.
            // Values are lowercased too: cinemaId=AB12 is found as cinemaid and comes back as
            // ab12. A missing parameter gives null.
            String cinemaId = Uri.parse(uri.toString().toLowerCase()).getQueryParameter("cinemaid");
            //广场Id
            String plazaId = Uri.parse(uri.toString().toLowerCase()).getQueryParameter("plazaid");
            //影片id
            String filmIO = Uri.parse(uri.toString().toLowerCase()).getQueryParameter("filmio");
            //日期
            String date = Uri.parse(uri.toString().toLowerCase()).getQueryParameter("selecteddate");
            // At least one of cinema id or plaza id must be present; film and date may still be
            // null when passed on.
            if(!TextUtils.isEmpty(cinemaId) || !TextUtils.isEmpty(plazaId)){
                CinemaServiceHolder.getModule().getService().openCinemaHome(webView.getContext(), plazaId, filmIO, cinemaId, date);
            }
        }
        return true;
    }

    @Override
    public String getPath() {
        return "filmCinemaHome";
    }
}
