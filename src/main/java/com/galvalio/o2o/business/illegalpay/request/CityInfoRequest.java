package com.galvalio.o2o.business.illegalpay.request;

import com.galvalio.o2o.business.illegalpay.model.IllegalCityInfoResultModel;

/**
 * The provinces and cities whose fines can be queried, with the plate prefix and the frame and engine number lengths each asks for.
 */
public class CityInfoRequest extends ViolationRequest<IllegalCityInfoResultModel> {

    @Override
    protected String getAction() {
        return "rule";
    }

    @Override
    protected Class<IllegalCityInfoResultModel> getResponseClass() {
        return IllegalCityInfoResultModel.class;
    }
}
