/*
 * Serializable bean for one advertising slot: city, plaza and resource ids, an alias, a number and
 * its list of plan models. It also offers a static filter that keeps only plans with URL content.
 * The filter reads no instance state, so it can be applied to any plan list, including the one
 * held in plans.
 */
package com.galvalio.o2o.business.movie.model;

import android.text.TextUtils;

import com.galvalio.basecore.commonUI.banner.model.AdvertisePlanModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdvertiseDetailModel implements BaseModel, Serializable {

    private long cityId;

    private long plazaId;

    private long resourceId;

    private String aliasName;

    private int number;

    private List<AdvertisePlanModel> plans;

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public long getPlazaId() {
        return plazaId;
    }

    public void setPlazaId(long plazaId) {
        this.plazaId = plazaId;
    }

    public long getResourceId() {
        return resourceId;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public List<AdvertisePlanModel> getPlans() {
        return plans;
    }

    public void setPlans(List<AdvertisePlanModel> plans) {
        this.plans = plans;
    }

    /**
     * 过滤掉没有链接的广告
     */
    public static List<AdvertisePlanModel> removeEmptyItem(List<AdvertisePlanModel> items) {
        // A null input gives null, not an empty list, so callers still need a null check on the
        // result.
        if (items == null) {
            return null;
        }

        // Builds a new list and leaves the input untouched, keeping order; for example, plans with
        // URL contents "a", "", null and "b" give the two-item list [a, b].
        List<AdvertisePlanModel> planData = new ArrayList<AdvertisePlanModel>();
        for (int i = 0; i < items.size(); i++) {
            AdvertisePlanModel model = items.get(i);
            // TextUtils.isEmpty treats null and "" alike as missing; each element itself must be
            // non-null, since getUrlContent is called on it.
            if (!TextUtils.isEmpty(model.getUrlContent())) {
                planData.add(model);
            }
        }
        return planData;
    }
}
