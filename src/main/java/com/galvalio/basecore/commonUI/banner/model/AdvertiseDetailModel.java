/*
 * Serializable holder for one advertisement resource: its id, alias, number and list of plans.
 * getPlans returns a new, filtered list rather than the stored one.
 */
package com.galvalio.basecore.commonUI.banner.model;

import android.text.TextUtils;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 广告栏内容model类
 * 
 */
public class AdvertiseDetailModel implements BaseModel, Serializable {

    private List<AdvertisePlanModel> plans;
    private long                     resourceId; //资源id
    private String                   aliasName; //资源别名
    private int                      number; //资源编号

    /**
     * Returns null when plans is null; otherwise returns a new list without plans whose urlContent
     * is null or "". Example: three plans with the second's urlContent "" gives a list of two, and
     * editing that list leaves plans unchanged.
     */
    public List<AdvertisePlanModel> getPlans() {
        //过滤掉没有跳转链接的条目
        List<AdvertisePlanModel> list = null;
        if (plans != null) {
            list = new ArrayList<AdvertisePlanModel>();
            for (int i = 0; i < plans.size(); i++) {
                AdvertisePlanModel plan = plans.get(i);
                if (!TextUtils.isEmpty(plan.getUrlContent())) {
                    list.add(plan);
                }
            }
        }
        return list;
    }
    
    public long getResourceId() {
        return resourceId;
    }
    
    public String getAliasName() {
        return aliasName;
    }
    
    public int getNumber() {
        return number;
    }

}
