package com.galvalio.brand.home.type;

/**
 * Which channel a shared home section (coupons, flash sale) belongs to.
 */
public enum Type {
    BRAND,
    FOOD
}
