/*
 * Groups four separate smart life results into one object: an advertising response, the navigation
 * list, the category list and the update reminder. They are held in public fields with no
 * accessors.
 */
package com.galvalio.o2o.business.smartlife.model;

import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 智慧生活请求集合
 */
public class SmartAllModel implements BaseModel, Serializable {
    
    public AdCommercialResponseModel mAdvertiseResponseModel;
    
    public SmartLifeNavModel mSmartLifeNavModel;
    
    public CmsCateResultModel mCmsCateResultModel;
    
    public CmsRemindResultModel mCmsRemindResultModel;

}
