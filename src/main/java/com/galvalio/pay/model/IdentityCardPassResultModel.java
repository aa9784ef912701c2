/*
 * Identity-card check reply that extends BaseErrorModel and carries a data object with no fields.
 */
package com.galvalio.pay.model;

import com.mirero.model.DataModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class IdentityCardPassResultModel extends BaseErrorModel implements DataModel,Serializable {

    private IdentityCardPassData data;

    public IdentityCardPassData getData() {
        return data;
    }

    /**
     * Inner non-static class, so each instance is bound to an enclosing result object.
     */
    public class IdentityCardPassData implements Serializable {
        
    }
}
