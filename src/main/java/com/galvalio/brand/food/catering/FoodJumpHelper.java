/*
 * Opens the page for a product, given its type and id as strings. Type "99" treats the id as a web
 * URL. Other types are parsed to a ProductType, and each handled case opens its page through the
 * H5 service, ShadowH5Activity, the cinema service or FoodShopDetailH5Activity. A missing type or
 * id does nothing.
 */
package com.galvalio.brand.food.catering;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.food.activity.FoodShopDetailH5Activity;
import com.galvalio.o2o.ffcommon.type.ProductType;
import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;

public class FoodJumpHelper {

    public static void openProductPage(Context context, String productType, String productId) {
        Intent intent=new Intent();
        // Both the type and the id must be non-empty.
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(productType)) {
            return;
        }
        
        if(TextUtils.equals(productType, "99")){
            // An id containing the API host is loaded without setNewPage; any other URL also calls
            // setNewPage(true).
            if (productId.contains(ApiVersionProvider.getApiHost())) {
                H5Service.getH5Service().createWebClient(context).loadUrl(H5Pages.DEFAULT_URL.getUrl(productId)).open();
            } else {
                H5Service.getH5Service().createWebClient(context).loadUrl(H5Pages.DEFAULT_URL.getUrl(productId)).setNewPage(true).open();
            }
            return;
        }

        // A type that is not an integer falls back to 0 before the enum lookup.
        ProductType type = ProductType.valueOf(PriceFormatUtils.toIntOrDefault(productType, 0));
        switch (type) {
            case TYPE_STORE:
                H5Service.getH5Service().createWebClient(context).loadUrl(H5Pages.MERCHANT_STORE.getUrl(productId)).open();
                return;
            // The product and activity cases use break rather than return, so after starting their
            // page they reach the intent check below.
            case TYPE_PRODUCT:
                ShadowH5Activity.start(context, H5Pages.GOODS.getUrl(productId));
                break;
            case TYPE_COUPON:
            case TYPE_MOVIE_TICKET:
                ShadowH5Activity.start(context,
                        H5Pages.COUPON.getUrl(productId));
                return;
            case TYPE_MOVIE:
                CinemaServiceHolder.getModule().getService().openMovieDetail(context, productId, null);
                return;
            case TYPE_ACTIVITY:
                ShadowH5Activity.start(context, H5Pages.CAMPAIGN.getUrl(productId));
                break;
            case TYPE_FOOD_SHOP_JUMP:
                FoodShopDetailH5Activity.launch(context, H5Pages.MERCHANT_STORE.getUrl(productId), productId);
                return;

        }

        // The intent is started only if it has a component or an action; otherwise the method
        // returns here. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
        if (intent.getComponent() == null && intent.getAction() == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
