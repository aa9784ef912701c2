/*
 * A HomeListRequest that only changes the response type to CouponItemModel; the URL and parameters
 * are inherited.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.o2o.business.home.model.CouponItemModel;

public class CouponRequest extends HomeListRequest<CouponItemModel>{


    @Override
    protected Class<CouponItemModel> getResponseClass() {
        return CouponItemModel.class;
    }

}
