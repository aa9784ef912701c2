/*
 * Opens a brand store's goods list through the shopping service, mapping the URI's storeId,
 * cityId, plazaId and merchantId query values onto it.
 */
package com.galvalio.o2o.h5.route.shopping;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.as.ShoppingService;

public class ShoppingBrandStoreGoodListHandler extends UrlAction {

    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        String storeId = uri.getQueryParameter("storeId");
        String cityId = uri.getQueryParameter("cityId");
        String plazeId = uri.getQueryParameter("plazaId");
        // merchantId is passed as the seller id, the first argument, ahead of storeId; the two
        // empty strings and false are fixed values.
        String sellerId = uri.getQueryParameter("merchantId");
        ShoppingService.getInstance().getShoppingOperations().openBrandStoreGoodList(view.getContext(),
                sellerId, storeId, "", "", cityId, plazeId, false);

        return true;
    }

    @Override
    public String getPath() {
        return "/app/ShoppingBrandStoreGoodList";
    }
}
