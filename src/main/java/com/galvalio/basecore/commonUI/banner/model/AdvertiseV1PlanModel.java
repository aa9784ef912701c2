/*
 * One version-1 advertisement plan: a plaza id plus its material list. getPlans returns the
 * materials that have a link and writes the plaza id into each one it keeps.
 */
package com.galvalio.basecore.commonUI.banner.model;

import android.text.TextUtils;

import com.mirero.mvc.BaseModel;
import com.mirero.base.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 广告栏v1 model类
 */
public class AdvertiseV1PlanModel implements BaseModel, Serializable {

    private String plazaid;
    private List<AdvertisePlanModel> materials;

    /**
     * Returns null when materials is null or empty; otherwise a new list of the materials with
     * non-empty urlContent. This mutates the shared material objects, so every call stamps plazaid
     * again, while materials that are skipped are never stamped.
     */
    public List<AdvertisePlanModel> getPlans() {
        List<AdvertisePlanModel> list = null;
        if (materials != null && !CollectionUtils.isEmpty(materials)) {
            list = new ArrayList<AdvertisePlanModel>();
            for (int i = 0; i < materials.size(); i++) {
                AdvertisePlanModel plan = materials.get(i);
                if (!TextUtils.isEmpty(plan.getUrlContent())) {
                    plan.setPlazaId(plazaid);
                    list.add(plan);
                }
            }
        }
        return list;
    }

}
