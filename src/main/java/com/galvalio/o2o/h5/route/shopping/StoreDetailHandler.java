/*
 * Opens the H5 store detail page for the store id from the URI via the H5Service builder.
 */
package com.galvalio.o2o.h5.route.shopping;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.q.H5Service;

public class StoreDetailHandler extends UrlAction {

    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        // The key is lowercase storeid; query lookup is case-sensitive, so storeId would yield
        // null here.
        String storeId = uri.getQueryParameter("storeid");
        H5Service.getH5Service().from(ActivityUtils.findActivity(view))
                .url(H5Pages.STORE_DETAIL.getUrl(storeId)).open();
        return true;
    }

    @Override
    public String getPath() {
        return "/goodsDetail/showStoreDetail";
    }
}
