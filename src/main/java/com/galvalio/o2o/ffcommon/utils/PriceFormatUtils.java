/*
 * String helpers for blank checks, lenient number parsing with a fallback default, and money
 * formatting with thousands separators and two decimals.
 */
package com.galvalio.o2o.ffcommon.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class PriceFormatUtils {
    
    /**
     * whether the string has non-blank content
     */
    public static boolean isNotEmpty(String itemUsePoint) {
        return !isEmpty(itemUsePoint);
    }

    public static boolean isEmpty(String itemUsePoint) {
        // Whitespace-only text counts as empty.
        return itemUsePoint == null || "".equals(itemUsePoint.trim());
    }
    
    public static int toIntOrDefault(String string, int defVal) {
        int dest = defVal;
        // Null or unparseable text returns defVal; the parse error is printed, not thrown.
        if(string!= null) {
            try {
                dest = Integer.parseInt(string);
            } catch(NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return dest;
    }

    public static Double toDoubleOrDefault(String string, Double defVal) {
        Double dest = defVal;
        if(string!= null) {
            try {
                dest = Double.parseDouble(string);
            } catch(NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return dest;
    }
    
    public static long toLongOrDefault(String string, long defVal) {
    	long dest = defVal;
        if(string != null) {
            try {
                // Unlike the int and double versions, a parse failure here is not printed.
                dest = Long.parseLong(string);
            } catch(NumberFormatException e) {
            }
        }
        return dest;
    }
    
    public static String formatMoney(String amount){
        String setValue = "0.00"; 
        if (amount == null) {
            return setValue;
        }
        DecimalFormat decimalFormat = null;
        try {
            decimalFormat = new DecimalFormat("#,##0.00");
            // Existing commas are removed first so already formatted input such as "1,234.5"
            // parses; it then prints as "1,234.50". Input that BigDecimal cannot parse leaves the
            // "0.00" default.
            String plainAmount = amount.replaceAll(",", "");//格式化前先清除原有的‘,’
            setValue = decimalFormat.format(new BigDecimal(plainAmount));
        } catch (Exception e) {
        }
        return setValue;
    }

}
