/*
 * Prize list reply: BaseErrorModel fields plus one CrazyPrizeShowDataModel under data, exposed
 * only through getData with no setter.
 */
package com.galvalio.o2o.business.campaign.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class CrazyPrizeShowResultModel extends BaseErrorModel implements BaseModel, Serializable {
    
    private CrazyPrizeShowDataModel data;

    public CrazyPrizeShowDataModel getData() {
        return data;
    }

}
