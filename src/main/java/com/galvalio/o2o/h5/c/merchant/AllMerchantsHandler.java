/*
 * Opens the native city-wide merchant list in the default store category from an H5 link. It
 * passes on the productid and resourceid query values and uses a localized title.
 */
package com.galvalio.o2o.h5.c.merchant;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.StoreCategoryType;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.ap.SearchService;
import com.mirero.base.utils.ResourceUtils;

/**
 * 商家列表
 * <p>
 *     H5协议动作
 * </p>
 *
 */

public class AllMerchantsHandler extends UrlAction {


    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {

        String productId = uri.getQueryParameter("productid");

        String resourceId = uri.getQueryParameter("resourceid");

        // The list is opened from the activity found for the web view. Both query values pass
        // through as read and may be null.
        SearchService.getInstance().getSearchOperations().openMerchants(ActivityUtils.findActivity(webView), SearchArea.CITY, StoreCategoryType.DEFAULT, productId,resourceId, ResourceUtils.getString(R.string.label_txt_store_list));

        return true;
    }

    @Override
    public String getPath() {
        return "/app/all_merchants";
    }
}
