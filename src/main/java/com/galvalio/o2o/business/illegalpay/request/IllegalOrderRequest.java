package com.galvalio.o2o.business.illegalpay.request;

import com.galvalio.o2o.business.illegalpay.model.IllegalOrdersResultModel;

/**
 * Creates the order that pays the chosen fines; tempIds is the JSON list of their TempIDs.
 */
public class IllegalOrderRequest extends CarFieldsRequest<IllegalOrdersResultModel, IllegalOrderRequest> {

    @Override
    protected String getAction() {
        return "createOrder";
    }

    @Override
    protected Class<IllegalOrdersResultModel> getResponseClass() {
        return IllegalOrdersResultModel.class;
    }

    public IllegalOrderRequest setTempIds(String tempIds) {
        fields.put("tempIds", tempIds);
        return this;
    }
}
