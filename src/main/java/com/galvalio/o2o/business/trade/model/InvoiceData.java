package com.galvalio.o2o.business.trade.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * Response of the user's saved invoice information.
 */
public class InvoiceData extends BaseErrorModel implements Serializable {

    private InvoiceModel data;

    /** Null when the user has no saved invoice. */
    public InvoiceModel getData() {
        return data;
    }
}
