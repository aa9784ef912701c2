/*
 * Home-page marketing overlay response with activity id, message and result strings and matching
 * accessors.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 首页营销浮层数据
 */
public class PlazaSalesModel extends BaseErrorModel implements BaseModel,Serializable {

    public String activity_id;
    /**
     * The fields are public, so they can be changed directly as well as through the setters, and
     * both ways write the same values.
     */
    public String mMsg;
    public String mResult;

    public String getMsg(){return mMsg;}
    public void setMsg(String msg){ this.mMsg = msg;}

    public String getResult(){return mResult;}
    public void setResult(String result){this.mResult = result;}

    public String getActivityId(){return activity_id;}
    public void setActivityId(String id){activity_id = id;}
}
