package com.galvalio.o2o.business.illegalpay.request;

/**
 * Hands an order the materials it lacked, from the supplementary material page, before it is paid.
 */
public class OrderCreateRequest extends MaterialRequest<OrderCreateRequest> {

    @Override
    protected String getAction() {
        return "orderExtraInfoSubmit";
    }
}
