/*
 * Response wrapper that carries one CouponItemDetailModel under data on top of BaseErrorModel,
 * with plain get and set access.
 */
package com.galvalio.o2o.business.coupon.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 购买代金券
 * @ClassName: PurchaseCouponModel 
 */
public class PurchaseCouponModel extends BaseErrorModel implements BaseModel,Serializable{

    private CouponItemDetailModel data;

    public CouponItemDetailModel getData() {
        return data;
    }

    public void setData(CouponItemDetailModel data) {
        this.data = data;
    }
}
