/*
 * Reply that holds BaseErrorModel fields and one CrazySmartDataModel as data, which callers read
 * through getData only.
 */
package com.galvalio.o2o.business.campaign.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class CrazySmartResultModel extends BaseErrorModel implements BaseModel, Serializable {
    
    private CrazySmartDataModel data;
    
    public CrazySmartDataModel getData() {
        return data;
    }
    
}
