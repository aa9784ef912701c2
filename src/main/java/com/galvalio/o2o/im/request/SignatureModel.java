/*
 * Response wrapper for SignatureRequest; ImLoginManager treats a null response or null data as
 * failure.
 */
package com.galvalio.o2o.im.request;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class SignatureModel extends BaseErrorModel implements BaseModel, Serializable {
    private SignatureDataModel data;

    public SignatureDataModel getData() {
        return data;
    }
}
