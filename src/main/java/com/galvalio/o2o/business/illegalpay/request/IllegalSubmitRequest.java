package com.galvalio.o2o.business.illegalpay.request;

/**
 * Saves a car's materials (the owner's or the vehicle's form; type 1), or those an order lacks.
 */
public class IllegalSubmitRequest extends MaterialRequest<IllegalSubmitRequest> {

    @Override
    protected String getAction() {
        return "materialSubmit";
    }

    public IllegalSubmitRequest setSubmitType(int type) {
        fields.put("type", type);
        return this;
    }

    public IllegalSubmitRequest setType(int type) {
        return setSubmitType(type);
    }
}
