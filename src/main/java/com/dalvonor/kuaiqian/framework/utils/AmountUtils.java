/*
 * Converts money amounts between integer fen strings and display strings in yuan. The display
 * formatters strip commas (formatDecimal also strips ￥ signs), parse with BigDecimal and render
 * through a default-locale DecimalFormat fixed to the requested number of fraction digits.
 * yuanToFen goes the other way by multiplying by 100. Empty input, including the text "null",
 * counts as zero, while unparsable input is logged and yields an empty string or zero instead of
 * an exception.
 */
package com.dalvonor.kuaiqian.framework.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 以分为单位的金额值和界面展示的带单位的金额值之间进行转换
 */
public class AmountUtils {

    public static String formatAmount(String amount) {
        return formatAmount(amount, 2);
    }

    /**
     * 以分为单位的金额的值的格式化。 展示到界面上的时候需要除以100
     */
    public static String formatAmount(String amount, int precision) {
        // Fen to yuan: "123456" is divided by 100 to 1234.56 and, under a locale that groups with
        // commas, returned as "1,234.56".
        return formatAmountScaled(amount, precision, 100);
    }

    /**
     * 以分为单位金额的，除以指定的值
     */
    public static String formatAmountScaled(String amount, int precision, int scale) {
        if (StringUtils2.isEmpty(amount)) {
            amount = "0";
        }
        // Commas are removed so an already formatted value can be reformatted; a ￥ sign is not
        // removed here, so such input fails to parse and the method returns an empty string.
        if (amount.contains(",")) {
            amount = amount.replaceAll(",", "");
        }
        String result = "";
        try {
            BigDecimal amountDecimal = new BigDecimal(amount);
            DecimalFormat amountFormat = new DecimalFormat();
            // Setting both digit limits pads or rounds the fraction to exactly precision places,
            // so zero input gives "0.00" at precision 2.
            amountFormat.setMaximumFractionDigits(precision);
            amountFormat.setMinimumFractionDigits(precision);
            result = amountFormat.format(amountDecimal.divide(new BigDecimal(scale)));
        } catch (NumberFormatException e) {
            ErrorLogger.logException(e);
        }
        return result;
    }

    /**
     * 用于将显示到界面的带单位的金额值标准化
     */
    public static String formatDecimal(String amount, int precision) {
        if (StringUtils2.isEmpty(amount)) {
            amount = "0";
        }
        amount = amount.replaceAll(",", "");
        amount = amount.replaceAll("￥", "");
        String result = "";
        try {
            BigDecimal amountDecimal = new BigDecimal(amount);
            DecimalFormat amountFormat = new DecimalFormat();
            amountFormat.setMaximumFractionDigits(precision);
            amountFormat.setMinimumFractionDigits(precision);
            result = amountFormat.format(amountDecimal);
        } catch (NumberFormatException e) {
            ErrorLogger.logException(e);
        }
        return result;
    }

    public static String formatDecimal(String amount) {
        return formatDecimal(amount, 2);
    }

    /**
     * 将带单位的金额值转换成分为单位的值
     */
    public static String yuanToFen(String amount) {
        String result = "0";
        if (StringUtils2.isEmpty(amount)) {
            return result;
        }
        amount = amount.replaceAll(",", "");
        amount = amount.replaceAll("￥", "");
        result = "";
        try {
            BigDecimal amountDecimal = new BigDecimal(amount);
            // The "0" pattern drops the fraction and grouping: "1,234.5" becomes 123450.0 and is
            // returned as "123450".
            DecimalFormat amountFormat = new DecimalFormat("0");
            result = amountFormat.format(amountDecimal.multiply(new BigDecimal(100)));
        } catch (NumberFormatException e) {
            ErrorLogger.logException(e);
        }
        return result;
    }

    /**
     * 去掉金额中的逗号和人民币符号
     */
    public static String cleanAmount(String amount) {
        return !StringUtils2.isEmpty(amount) ? amount.replaceAll(",", "").replaceAll("￥", "").trim()
                : "0.00";
    }

    /**
     * Returns 0 for empty, blank or unparsable input; cleanAmount maps null and empty to "0.00",
     * and input that cleans down to nothing skips parsing.
     */
    public static Double parseAmount(String amount) {
        Double result = 0d;
        String amount1 = cleanAmount(amount);
        if (!StringUtils2.isEmpty(amount1)) {
            try {
                BigDecimal amountDecimal = new BigDecimal(amount1);
                result = amountDecimal.doubleValue();
            } catch (NumberFormatException e) {
                ErrorLogger.logException(e);
            }
        }
        return result;
    }

    /**
     * Below 1000 the input text is returned as given plus 元; larger values are divided, so 1500
     * gives "1.5千元" and 25000 gives "2.5万元".
     */
    public static String formatWithUnit(String amount) {
        String result = "0元";
        if (StringUtils2.isEmpty(amount)) {
            return result;
        }
        double dAmount = parseAmount(amount);
        if (dAmount < 1000) {
            result = amount + "元";
        } else if (dAmount > 1000 && dAmount < 10000) {
            result = (dAmount / 1000) + "千元";
        } else {
            result = (dAmount / 10000) + "万元";
        }
        return result;
    }
}
