/*
 * Response wrapper whose data holds a StarKindModel, giving the chain result, record list, item,
 * star match.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class StarKindResultModel extends BaseErrorModel implements  BaseModel,Serializable {
    private StarKindModel data;

    public StarKindModel getData() {
        return data;
    }
}
