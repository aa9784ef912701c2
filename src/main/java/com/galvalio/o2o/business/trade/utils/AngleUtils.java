package com.galvalio.o2o.business.trade.utils;

public class AngleUtils {

    /** An angle in radians given as text, or defValue when it is empty or not a number. */
    public static double parseRadians(String value, double defValue) {
        return CoordinateUtils.parseDouble(value, defValue);
    }
}
