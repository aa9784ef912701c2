/*
 * Opens a store's activity resource list from an H5 link, searching city-wide, with its title
 * taken from a string resource.
 */
package com.galvalio.o2o.h5.c.merchant;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.type.ResourceType;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.ap.SearchService;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;

/**
 * 打开商家的活动列表
 *
 */

public class StoreActivityListHandler extends UrlAction {


    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {

        String storeid = uri.getQueryParameter("storeid");

        // Without a storeid, the method returns false to report the link as not handled, and no
        // list opens.
        if(TextUtils.isEmpty(storeid)){
            return false;
        }

        // This is the same call the coupon product list handler makes, except that it passes
        // RESOURCE_ACTIVE; it also uses the application context.
        SearchService.getInstance().getSearchOperations().openStoreResourceList(AppContextHolder.getContext(),SearchArea.CITY,storeid, ResourceType.RESOURCE_ACTIVE, ResourceUtils.getString(R.string.store_activity_list_title));

        return true;
    }

    @Override
    public String getPath() {
        return "/app/activity_list";
    }
}
