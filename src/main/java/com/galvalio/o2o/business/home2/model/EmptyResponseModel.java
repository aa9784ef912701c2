/*
 * Response whose data part declares no fields, so only the BaseErrorModel part carries
 * information.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class EmptyResponseModel extends BaseErrorModel implements BaseModel, Serializable {
    private Data data;

    public Data getData() {
        return data;
    }


    /**
     * Inner, not static, so each instance is bound to an outer EmptyResponseModel.
     */
    public class Data implements BaseModel, Serializable{

    }
}
