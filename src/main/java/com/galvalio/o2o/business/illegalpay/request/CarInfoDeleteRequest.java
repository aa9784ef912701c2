package com.galvalio.o2o.business.illegalpay.request;

import com.mirero.base.http.model.BaseErrorModel;

/**
 * Unbinds a car from the user, as ps.sub.illegalquery's IllegalCarDeleteRequest does.
 */
public class CarInfoDeleteRequest extends CarFieldsRequest<BaseErrorModel, CarInfoDeleteRequest> {

    @Override
    protected String getAction() {
        return "unbinding";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }
}
