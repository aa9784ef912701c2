/*
 * Holds the list of star match items returned inside a StarKindResultModel.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class StarKindModel implements BaseModel,Serializable {
    private List<StarKindItemModel> record;

    public List<StarKindItemModel> getRecord() {
        return record;
    }
}
