/*
 * Wraps the home navigation response as a list of SmartLifeNavData entries. Unlike the other
 * response wrappers here, it has a setter, so the list can be replaced after creation.
 */
package com.galvalio.o2o.business.smartlife.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

/**
 * 智慧生活首页导航Model
 */
public class SmartLifeNavModel extends BaseErrorModel implements  BaseModel{
    
    private List<SmartLifeNavData> data;
    
    public void setData(List<SmartLifeNavData> data) {
        this.data = data;
    }
    
    
    public List<SmartLifeNavData> getData() {
        return data;
    }

}
