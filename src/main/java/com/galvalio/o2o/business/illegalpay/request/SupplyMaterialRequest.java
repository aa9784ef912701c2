package com.galvalio.o2o.business.illegalpay.request;

import com.galvalio.o2o.business.illegalpay.model.SupplyMaterialResultModel;

/**
 * The materials an order still needs (the rule lengths) and those it holds.
 */
public class SupplyMaterialRequest extends ViolationRequest<SupplyMaterialResultModel> {

    @Override
    protected String getAction() {
        return "orderExtraInfo";
    }

    @Override
    protected Class<SupplyMaterialResultModel> getResponseClass() {
        return SupplyMaterialResultModel.class;
    }

    public SupplyMaterialRequest setOrderNo(String orderNo) {
        fields.put("orderNo", orderNo);
        return this;
    }
}
