/*
 * Activity detail response that maps string keys to lists of PrizeOrShakeModel entries. The map is
 * a public field, so it can be replaced or edited without the setter.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 活动实体类详情
 */
public class SalesDetailModel extends BaseErrorModel implements BaseModel, Serializable {

    public Map<String, List<PrizeOrShakeModel>> activity_detail;

    public Map<String, List<PrizeOrShakeModel>> getActivityDetail(){return activity_detail;}
    public void setActivityDetail(Map<String, List<PrizeOrShakeModel>> detail){this.activity_detail = detail;}


}
