/*
 * Handles /NewShoppingDetail by reading cityId, plazaId and plazaName from the query and opening
 * the plaza detail screen through the plaza service with the WebView's context.
 */
package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2ocommon.ffservice.plaza.PlazaServiceHolder;
import com.mirero.base.utils.ViewContextUtils;

/**
 * NewShoppingDetail
 */
public class NewShoppingDetailAction extends UrlAction {

    @Override
    protected boolean handle(WebView view, String url, Uri uri) {

        String cityId = uri.getQueryParameter("cityId");
        String plazaId = uri.getQueryParameter("plazaId");
        String plazaName = uri.getQueryParameter("plazaName");
        // Parameters absent from the query reach openPlazaDetail as null; nothing here checks
        // them.
        PlazaServiceHolder.getModule().getService()
                .openPlazaDetail(ViewContextUtils.getContext(view), cityId, plazaId, plazaName);
        return true;
    }

    @Override
    public String getPath() {
        return "/NewShoppingDetail";
    }

}
