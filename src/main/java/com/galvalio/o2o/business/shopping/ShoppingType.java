/*
 * Enum of store and brand goods types, each tied to an int code, with a lookup back from int.
 */
package com.galvalio.o2o.business.shopping;

public enum ShoppingType {
    TYPE_STORE_GOODS(1), // 门店 1
    TYPE_BRAND_GOODS(2);// 品牌 2

    private int value = 0;

    private ShoppingType(int value) {
        this.value = value;
    }

    public int getType() {
        return value;
    }

    public static ShoppingType valueOf(int value) { // 手写的从int到enum的转换函数
        switch (value) {
            case 1:
                return TYPE_STORE_GOODS;
            case 2:
                return TYPE_BRAND_GOODS;
            // Any code other than 1 or 2, such as 0 or -1, falls back to TYPE_STORE_GOODS instead
            // of failing.
            default:
                return TYPE_STORE_GOODS;
        }
    }
}
