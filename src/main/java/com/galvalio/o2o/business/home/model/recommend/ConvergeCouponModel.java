/*
 * Response wrapper that adds a ConvergeCouponList payload to BaseErrorModel. The data field has a
 * getter but no setter here.
 */
package com.galvalio.o2o.business.home.model.recommend;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

/**
 * @desc 优惠券 Model
 */
public class ConvergeCouponModel extends BaseErrorModel implements BaseModel {
    private ConvergeCouponList data;

    public ConvergeCouponList getData() {
        return data;
    }
}
