package com.galvalio.o2o.business.plaza.model;

import java.io.Serializable;

/**
 * Store part ("storeinfo") of a coupon entry. Serializable because the coupon entry is.
 */
public class StoreInfoModel implements Serializable {
}
