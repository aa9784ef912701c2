package com.galvalio.o2o.business.home.type;

/**
 * Home tabs. The value is the tab type the server sends; TAB_INDEX's value is the argument key
 * that carries a tab's index to its fragment. Travels in a Parcel as its ordinal, so keep the
 * order.
 */
public enum TabType {
    DEFAULT("default"),
    RECOMMEND("recommend"),
    DISCOVER("discover"),
    STORE("store"),
    COUPON("coupon"),
    GOODS("goods"),
    FILM("film"),
    FOOD("food"),
    SHOPPING("shopping"),
    NEWSHOPPING("newshopping"),
    PRODUCTS("products"),
    ALL("all"),
    QIXI("qixi"),
    TAB_INDEX("tab_index");

    private final String value;

    TabType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
