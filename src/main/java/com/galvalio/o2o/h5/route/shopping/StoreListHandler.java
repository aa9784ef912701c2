/*
 * Opens the H5 store list page, forwarding goods, city, plaza and coordinate query values
 * unchanged from the URI.
 */
package com.galvalio.o2o.h5.route.shopping;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.q.H5Service;

public class StoreListHandler extends UrlAction {

    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        String goodsCode = uri.getQueryParameter("goodsCode");
        String cityId = uri.getQueryParameter("cityId");
        // The plaza key is read as spelled, plazzaId.
        String plazzaId = uri.getQueryParameter("plazzaId");
        String longitude = uri.getQueryParameter("longitude");
        String latitude = uri.getQueryParameter("latitude");
        // getUrl takes goodsCode, cityId, longitude, latitude, then plazzaId, which differs from
        // the order in which the values are read.
        H5Service.getH5Service().from(ActivityUtils.findActivity(view))
                .url(H5Pages.STORE_LIST.getUrl(goodsCode, cityId,longitude,latitude,plazzaId)).open();
        return true;
    }

    @Override
    public String getPath() {
        return "/goodsDetail/showStoreList";
    }
}
