package com.galvalio.o2o.business.home.type;

/**
 * Kind of store list a find page shows. Travels in a Parcel as its ordinal, so keep the order.
 */
public enum StoreType {
    DEFAULT,
    SHOPPING,
    DELICIOUS_FOOD,
    SQUARE
}
