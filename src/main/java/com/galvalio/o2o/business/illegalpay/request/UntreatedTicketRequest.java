package com.galvalio.o2o.business.illegalpay.request;

import com.galvalio.o2o.business.illegalpay.model.UntreatedTicketResultModel;

/**
 * The untreated fines of a car (the query the add-car page sends before it binds the car).
 */
public class UntreatedTicketRequest extends CarFieldsRequest<UntreatedTicketResultModel, UntreatedTicketRequest> {

    @Override
    protected String getAction() {
        return "info";
    }

    @Override
    protected Class<UntreatedTicketResultModel> getResponseClass() {
        return UntreatedTicketResultModel.class;
    }

    public UntreatedTicketRequest() {
        fields.put("carType", "02");
    }
}
