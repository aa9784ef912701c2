/*
 * A plazaSeek request whose response is parsed into PlazaCouponActivityModel. The URL and all the
 * parameters come from PlazaSeekRequest.
 */
package com.galvalio.o2o.business.plaza.request;

import com.galvalio.o2o.business.plaza.model.PlazaCouponActivityModel;

public class PlazaCouponActivityRequest extends PlazaSeekRequest<PlazaCouponActivityModel> {
    
    @Override
    protected Class<PlazaCouponActivityModel> getResponseClass() {
        return PlazaCouponActivityModel.class;
    }

}
