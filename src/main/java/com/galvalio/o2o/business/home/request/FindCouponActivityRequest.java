/*
 * A HomeListRequest that differs only in parsing replies as FindCouponActivityModel; the URL and
 * parameters come from the parent.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.o2o.business.home.model.FindCouponActivityModel;

public class FindCouponActivityRequest extends HomeListRequest<FindCouponActivityModel> {
    
    @Override
    protected Class<FindCouponActivityModel> getResponseClass() {
        return FindCouponActivityModel.class;
    }
    
}
