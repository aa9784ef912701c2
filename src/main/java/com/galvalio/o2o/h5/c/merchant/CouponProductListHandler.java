/*
 * Opens a store's coupon resource list from an H5 link that carries a storeid, with its title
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
 * 打开商家的优惠列表
 *
 */

public class CouponProductListHandler extends UrlAction {


    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {

        String storeid = uri.getQueryParameter("storeid");

        // A missing or empty storeid returns false, which reports the link as not handled, and
        // nothing opens.
        if(TextUtils.isEmpty(storeid)){
            return false;
        }

        // Uses the application-wide context rather than the web view's.
        SearchService.getInstance().getSearchOperations().openStoreResourceList(AppContextHolder.getContext(),SearchArea.CITY,storeid, ResourceType.RESOURCE_COUPON, ResourceUtils.getString(R.string.label_txt_coupon_list));

        return true;
    }

    @Override
    public String getPath() {
        return "/app/coupon_product_list";
    }
}
