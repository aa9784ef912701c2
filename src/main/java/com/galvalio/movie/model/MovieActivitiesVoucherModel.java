/*
 * Groups an order's activities model with its related coupon list. Both are public fields,
 * assigned in the constructor with no null checks.
 */
package com.galvalio.movie.model;

import com.galvalio.o2o.business.trade.entity.OrderRelatedCoupon;

import java.io.Serializable;
import java.util.List;

public class MovieActivitiesVoucherModel implements Serializable {
    public MovieOrderActivitiesModel activitiesModel;
    public List<OrderRelatedCoupon> orderRelatedCoupons;

    public MovieActivitiesVoucherModel(MovieOrderActivitiesModel activitiesModel, List<OrderRelatedCoupon> orderRelatedCoupons) {
        this.activitiesModel = activitiesModel;
        this.orderRelatedCoupons = orderRelatedCoupons;
    }

}
