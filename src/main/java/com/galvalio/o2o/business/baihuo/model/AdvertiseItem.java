/*
 * Holds one advertise plan so that an advertising slot can sit in a list as an ordinary entry.
 */
package com.galvalio.o2o.business.baihuo.model;

import com.galvalio.basecore.commonUI.banner.model.AdvertisePlanModel;

/**
 * 广告填充ListView临时实体类
 *
 */
public class AdvertiseItem {

    private AdvertisePlanModel advertisePlan;

    public AdvertisePlanModel getAdvertisePlan() {
        return advertisePlan;
    }
}
