/*
 * Rounds prices above 1000 to whole numbers and returns smaller ones exactly as given.
 */
package com.galvalio.o2o.business.appliance.helper;

import android.text.TextUtils;

public class PriceFormatter {


    /**
     * 格式化金钱
     *
     * @param price 测试用例 7210,8210,12,1,00,9,010,21,7111,2011.99
     * @return price
     */
    public static String formatPrice(String price) {

        if (price != null && !TextUtils.isEmpty(price)) {
            // Non-numeric text makes Double.valueOf throw NumberFormatException. For example,
            // "2011.99" leaves 1011.99 above zero, so Math.round gives "2012"; "1000" leaves
            // exactly 0 and is returned unchanged.
            double tempPrice = Double.valueOf(price);
            double upPrice = tempPrice - 1000.0;
            if (upPrice > 0) {
                return String.valueOf(Math.round(tempPrice));
            } else {
                return price;
            }

        }
        return null;
    }
}
