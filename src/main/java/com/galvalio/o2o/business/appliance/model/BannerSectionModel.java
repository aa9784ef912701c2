package com.galvalio.o2o.business.appliance.model;

import com.galvalio.o2o.business.appliance.model.base.BannerGroupModel;

import java.util.List;

public class BannerSectionModel implements BannerGroupModel {

    private List<AdvertisePlanWrapper> banners;
    private String title;

    /**
     * Returns AdvertisePlanWrapper elements typed only as Object, so callers must cast.
     */
    public List<? extends Object> getBanners() {
        return banners;
    }

    public String getBannerTitle() {
        return title;
    }

    @Override
    public int getViewType() {
        // Fixed view-type code 7.
        return 7;
    }

}
