/*
 * Wraps a CreditData payload holding one h5 string, with getters and setters on both levels.
 */
package com.galvalio.pay.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class CreditAgreeMent extends BaseErrorModel {

    private CreditData data;
    public CreditData getData() {
        return data;
    }

    public void setData(CreditData data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing CreditAgreeMent.
     */
    public class CreditData implements BaseModel, Serializable {
        private String h5;

        public String getH5() {
            return h5;
        }

        public void setH5(String h5) {
            this.h5 = h5;
        }
    }
}
