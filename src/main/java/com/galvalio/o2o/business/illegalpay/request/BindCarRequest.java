package com.galvalio.o2o.business.illegalpay.request;

import com.mirero.base.http.model.BaseErrorModel;

/**
 * Binds a car to the logged-in user (the action the ps car pages save a car with); car type 02.
 */
public class BindCarRequest extends CarFieldsRequest<BaseErrorModel, BindCarRequest> {

    @Override
    protected String getAction() {
        return "carInfoUpdate";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    public BindCarRequest() {
        fields.put("carType", "02");
    }
}
