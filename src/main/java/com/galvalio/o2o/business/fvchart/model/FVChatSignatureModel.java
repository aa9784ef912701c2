/*
 * Response wrapper whose data holds a signature string and an identifier string, both read-only.
 */
package com.galvalio.o2o.business.fvchart.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class FVChatSignatureModel extends BaseErrorModel implements BaseModel, Serializable{
    private FVChatSignatureDataModel data;

    public FVChatSignatureDataModel getData() {
        return data;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing FVChatSignatureModel.
     */
    public class FVChatSignatureDataModel implements BaseModel, Serializable{
        private String signature;
        private String identifier;

        public String getSignature() {
            return signature;
        }

        public String getIdentifier() {
            return identifier;
        }
    }
}
