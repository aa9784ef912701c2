/*
 * Wraps a single AdvertisePlanModel. BannerSectionModel keeps its banners as a list of these
 * wrappers, and getAdvertisePlan hands the plan back unchanged.
 */
package com.galvalio.o2o.business.appliance.model;

import com.galvalio.basecore.commonUI.banner.model.AdvertisePlanModel;

/**
 * 广告拦封装类
 *
 */
public class AdvertisePlanWrapper {

    private AdvertisePlanModel advertisePlan;

    public AdvertisePlanModel getAdvertisePlan() {
        return advertisePlan;
    }
}
