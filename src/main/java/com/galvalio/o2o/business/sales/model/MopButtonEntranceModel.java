/*
 * Response wrapper that adds one CommonEntranceModel payload to the base error fields: a show
 * flag, type, URL and city entrance.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 入口实体
 */
public class MopButtonEntranceModel extends BaseErrorModel implements BaseModel,Serializable {
    private CommonEntranceModel data;
    
    public CommonEntranceModel getData(){return data;}
}
