/*
 * Converts amounts held in cents into yuan strings with two decimals, and formats amount strings
 * through NumberParser and ResourceUtils.
 */
package com.galvalio.ps.sub.buscard.util;

import android.text.TextUtils;

import com.galvalio.ps.common.util.NumberParser;
import com.mirero.base.utils.ResourceUtils;

import java.math.BigDecimal;

public class AmountFormatter {

    /**
     * Divides by 100 at scale 2 with half-up rounding, so 1234 gives "12.34" and 5 gives "0.05".
     */
    public static String centsToYuan(int amount){
        BigDecimal amountDecimal = new BigDecimal(amount);
        BigDecimal yuanDecimal = amountDecimal.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
        return yuanDecimal.toString();
    }

    /**
     * Null or empty input gives "0.00"; "150" gives "1.50"; a non-numeric string makes the
     * BigDecimal constructor throw NumberFormatException.
     */
    public static String centsStringToYuan(String amount){
        if(TextUtils.isEmpty(amount)){
            return "0.00";
        }else{
            BigDecimal yuanDecimal = new BigDecimal(amount).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
            return yuanDecimal.toString();
        }
    }

    public static String formatAmount(String amount) {
        return ResourceUtils.formatDecimal(2, NumberParser.parseDouble(amount));
    }

}
