/*
 * Opens the shopping service's goods list in ShoppingType.TYPE_BRAND_GOODS mode for the activity
 * hosting the WebView. No query parameter is read, so every link to this route opens the same
 * list, and true is returned.
 */
package com.galvalio.o2o.h5.shopping;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.business.shopping.ShoppingType;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.as.ShoppingService;

public class GoodsListCatLevel2Handler extends UrlAction {

    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        Activity activity = ActivityUtils.findActivity(view);

        ShoppingService.getInstance().getShoppingOperations().openGoodsList(activity, ShoppingType.TYPE_BRAND_GOODS);
        return true;
    }

    @Override
    public String getPath() {
        return "/app/goods_list_cat_level2";
    }

}
