/*
 * Response for order gift coupons: getData returns an OrderCouponsData whose buRules list holds
 * OrderCouponRulesModel groups, each with its own coupon list.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class OrderCouponsResultModel extends BaseErrorModel implements BaseModel, Serializable {

    private OrderCouponsData data;

    public OrderCouponsData getData() {
        return data;
    }

    /**
     * Non-static inner class, so each instance keeps a reference to the enclosing response.
     */
    public class OrderCouponsData implements Serializable {
        private List<OrderCouponRulesModel> buRules;

        public List<OrderCouponRulesModel> getBuRules() {
            return buRules;
        }
    }
}
