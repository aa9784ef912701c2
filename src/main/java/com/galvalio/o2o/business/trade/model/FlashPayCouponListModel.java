/*
 * Response model whose getData returns the FlashPayCouponListDataModel payload holding the coupon
 * list, or null when absent.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class FlashPayCouponListModel extends BaseErrorModel implements Serializable {

    private FlashPayCouponListDataModel data;

    public FlashPayCouponListDataModel getData() {
        return data;
    }
}
