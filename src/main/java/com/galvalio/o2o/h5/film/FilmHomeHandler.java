/*
 * Opens the film home screen for a filmHome app link, turning the index and type query values into
 * the number passed to openFilmHome. A missing or unknown index falls back to 0.
 */
package com.galvalio.o2o.h5.film;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.GalvalioScheme;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;

/**
* @Description: 影院首页
*/

public class FilmHomeHandler extends UrlAction {

    @Override
    public boolean matches(Uri uri) {
        // Host plus path is compared ignoring case; the scheme must match one of three
        // GalvalioScheme strings exactly.
        return getPath().equalsIgnoreCase(uri.getHost() + uri.getPath())
                && (GalvalioScheme.WANDAAPP.getString().equals(uri.getScheme())
                    || GalvalioScheme.WANDAAPP_GALVALIO.getString().equals(uri.getScheme())
                    || GalvalioScheme.WANDA_GALVALIO_APP.getString().equals(uri.getScheme()));
    }

    @Override
    protected boolean handle(WebView webView, String viewTitle, Uri uri) {
        Activity activity = ActivityUtils.findActivity(webView);
        if (activity != null){
            String index = Uri.parse(uri.toString().toLowerCase()).getQueryParameter("index");
            //index = 0 时只有 type = 0 才跳转
            String type = Uri.parse(uri.toString().toLowerCase()).getQueryParameter("type");

            if (TextUtils.isEmpty(index)) {
                CinemaServiceHolder.getModule().getService().openFilmHome(webView.getContext(), 0);
            } else {
                // Index 0 with type 0 gives 1, index 1 gives 2, index 2 gives 3, and anything
                // else, such as 7, gives 0. For example, ?index=1 calls openFilmHome(context, 2).
                switch (index) {
                    case "0":
                        // With index 0 and any other or missing type, nothing opens. This is also
                        // the only branch that passes the activity rather than the WebView
                        // context.
                        if (!TextUtils.isEmpty(type) && "0".equals(type)) {
                            CinemaServiceHolder.getModule().getService().openFilmHome(activity,1);
                        }
                        break;
                    case "1":
                        CinemaServiceHolder.getModule().getService().openFilmHome(webView.getContext(), 2);
                        break;
                    case "2":
                        CinemaServiceHolder.getModule().getService().openFilmHome(webView.getContext(), 3);
                        break;
                    default:
                        CinemaServiceHolder.getModule().getService().openFilmHome(webView.getContext(), 0);
                        break;
                }
            }
        }

        // True is returned whichever branch ran, including when nothing opened.
        return true;
    }

    @Override
    public String getPath() {
        return "filmHome";
    }
}
