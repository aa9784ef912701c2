/*
 * Serializable holder for one version-1 advertisement resource, whose plans each wrap a list of
 * materials. getPlans flattens those materials into one list of AdvertisePlanModel.
 */
package com.galvalio.basecore.commonUI.banner.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 广告栏v1内容model类
 * 
 */
public class AdvertiseV1DetailModel implements BaseModel, Serializable {

    private List<AdvertiseV1PlanModel> plans;
    private long                     resourceId; //资源id
    private String                   aliasName; //资源别名
    private int                      number; //资源编号

    /**
     * Returns null when plans is null. Otherwise each plan's getPlans result is added when it is
     * non-empty, and getPlans is called twice per plan. Example: plans yielding 2 and 0 usable
     * materials give a list of 2.
     */
    public List<AdvertisePlanModel> getPlans() {
        //合并各计划中非空的素材列表
        List<AdvertisePlanModel> list = null;
        if (plans != null) {
            list = new ArrayList<AdvertisePlanModel>();
            for (int i = 0; i < plans.size(); i++) {
                AdvertiseV1PlanModel plan = plans.get(i);
                if (!CollectionUtils.isEmpty(plan.getPlans())) {
                    list.addAll(plan.getPlans());
                }
            }
        }
        return list;
    }
}
