package com.galvalio.o2o.business.home.type;

/**
 * Kind of goods list a find page shows. Travels in a Parcel as its ordinal, so keep the order.
 */
public enum GoodsType {
    DEFAULT
}
