package com.galvalio.o2o.business.trade.utils;

import com.galvalio.o2o.business.trade.entity.OrderRelatedCoupon;
import com.galvalio.o2o.business.trade.model.GetCouponListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a coupon list response into the coupons an order can use.
 */
public class OrderCouponConverter {

    /**
     * The coupons of the given product type (1001 coupon, 1002 exchange code); an empty list for
     * a null response or list.
     */
    public static List<OrderRelatedCoupon> toOrderRelatedCoupons(GetCouponListModel model, int couponType) {
        List<OrderRelatedCoupon> result = new ArrayList<>();
        if (model == null || model.getCoupons() == null) {
            return result;
        }
        for (GetCouponListModel.Coupon coupon : model.getCoupons()) {
            if (coupon == null || coupon.getProductType() != couponType) {
                continue;
            }
            result.add(new OrderRelatedCoupon(coupon.getCouponNo(), coupon.getTitle(), coupon.getProductType(),
                    coupon.getPayType(), coupon.getIsAvailable(), coupon.getBuyNotify(),
                    coupon.getValidStartTime(), coupon.getValidEndTime()));
        }
        return result;
    }
}
