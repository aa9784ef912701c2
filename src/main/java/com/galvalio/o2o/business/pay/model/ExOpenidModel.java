/*
 * Response holder for the openid call: status and message come from BaseErrorModel, and the nested
 * data object carries the openid that WebJumpHelper appends to a redirect URL.
 */
package com.galvalio.o2o.business.pay.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class ExOpenidModel extends BaseErrorModel implements BaseModel{
    public class OpendIdModel implements Serializable {
        public String openid;
    }

    private OpendIdModel data;

    public OpendIdModel getData() {
        return data;
    }
}
