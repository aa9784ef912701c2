package com.galvalio.o2o.business.home.type;

/**
 * The type parameter of the find list requests (FindParamsModel.mType).
 */
public enum FindType {
    STORE("store"),
    STORE_PLAZA("plaza"),
    COUPON("coupon"),
    GOODS("commodity");

    private final String value;

    FindType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
