package com.galvalio.o2o.business.trade.utils;

import com.mirero.base.utils.ResourceUtils;

/**
 * Fills price values into a price format string resource.
 */
public class PriceFormatUtils {

    public static String formatPrice(int formatResId, Object... prices) {
        return ResourceUtils.getString(formatResId, prices);
    }

    public static String format(int formatResId, Object... prices) {
        return formatPrice(formatResId, prices);
    }
}
