package com.galvalio.o2o.business.illegalpay.request;

import com.galvalio.o2o.business.illegalpay.model.DiscoverSuppleResultModel;

/**
 * The materials saved for a car (owner, licences, ...) and the lengths its city asks for.
 */
public class CarInfoQueryRequest extends CarFieldsRequest<DiscoverSuppleResultModel, CarInfoQueryRequest> {

    @Override
    protected String getAction() {
        return "carMaterial";
    }

    @Override
    protected Class<DiscoverSuppleResultModel> getResponseClass() {
        return DiscoverSuppleResultModel.class;
    }
}
