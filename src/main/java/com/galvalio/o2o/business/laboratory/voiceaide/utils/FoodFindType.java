/*
 * Maps each search category to its request string. GOODS and FLASHBUY share the same value,
 * "flashbuy".
 */
package com.galvalio.o2o.business.laboratory.voiceaide.utils;

public enum FoodFindType {
    FLASHBUY("flashbuy"),
    COUPON("coupon"),
    ACTIVITY("activity"),
    STORE_PLAZA("plaza"),
    GOODS("flashbuy"),
    STORE("store"),

    ;

    FoodFindType(String value) {
        this.value = value;
    }

    private String value;

    public String getValue() {
        return value;
    }
}
