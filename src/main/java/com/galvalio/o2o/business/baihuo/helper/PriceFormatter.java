/*
 * Shortens price strings for display by rounding values above 1000 to whole numbers.
 */
package com.galvalio.o2o.business.baihuo.helper;

import android.text.TextUtils;

public class PriceFormatter {
    /**
     * 1000元以上四舍五入为整数显示，空值返回null
     */
    public static String formatPrice(String price) {
        if (price == null || TextUtils.isEmpty(price)) {
            return null;
        }
        double priceDouble;
        try {
            priceDouble = Double.valueOf(price);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // An unparsable string becomes 0, which is not above 1000, so the original text is
            // returned unchanged.
            priceDouble = 0d;
        }
        // Example: "1234.56" becomes "1235", because Math.round returns a long and drops the
        // decimals. "1000" and "999.9" stay as given.
        if (priceDouble - 1000 > 0) {
            price = String.valueOf(Math.round(priceDouble));
        }
        return price;
    }
}
