/*
 * Wraps a list of CrazySmartDetailModel entries for CrazySmartResultModel; the list has a getter
 * and no setter.
 */
package com.galvalio.o2o.business.campaign.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class CrazySmartDataModel implements BaseModel, Serializable {

    private List<CrazySmartDetailModel> list;
    
    public List<CrazySmartDetailModel> getList() {
        return list;
    }
    
}
