/*
 * Checks the clock against the configured sale periods and routes a product open either to the My
 * Coupon H5 page or to AdvertiseProcessor.
 */
package com.galvalio.o2o.business.sales.util;

import android.content.Context;
import android.text.TextUtils;

import com.galvalio.o2o.business.sales.config.SalesPeriods;
import com.galvalio.o2o.ffcommon.mvc.controller.AdvertiseProcessor;
import com.galvalio.o2o.ffcommon.type.ProductType;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.mirero.account.WandaAccountManager;

/**
 * 跳转工具类
 */

public class ProductNavigator {

    public static boolean isInSalesPeriod() {
        boolean isInPeriod = false;
        final long now = System.currentTimeMillis();
        for (int i = 0; i < SalesPeriods.periods.length; i++) {
            long[] period = SalesPeriods.periods[i];
            long start = period[0];
            long end = period[1];
            // Bounds are inclusive millisecond times from SalesPeriods, and the first matching
            // [start, end] pair ends the loop.
            if (now >= start && now <= end) {
                isInPeriod = true;
                break;
            }
        }
        return isInPeriod;
    }

    public static void openProductPage(final Context context, final String type, final String productId, String orderNo,
            String plazaId) {
        // type must be a decimal integer string, or Integer.valueOf throws NumberFormatException.
        ProductType productType = ProductType.valueOf(Integer.valueOf(type));

        // Only coupons and movie tickets with a non-empty order number open the H5 page, with
        // orderNo appended. In every other case plazaId is unused and the raw type string goes to
        // processUrlSort.
        if (!TextUtils.isEmpty(orderNo)
                && (productType == ProductType.TYPE_COUPON || productType == ProductType.TYPE_MOVIE_TICKET)) {
            String url = H5Pages.MY_COUPON.getUrl(WandaAccountManager.getInstance().getUserId(),
                    plazaId);
            url += "&orderNo=" + orderNo;
            H5Service.getH5Service().createWebClient(context).loadUrl(url).load();
        } else {
            AdvertiseProcessor.getInstance().processUrlSort(context, type, productId);
        }

    }

}
