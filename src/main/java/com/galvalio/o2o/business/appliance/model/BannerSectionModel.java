/*
 * Banner section entry for a mixed list. It holds a list of AdvertisePlanWrapper banners and a
 * title, and carries view type 7 so it can be told apart from the other item models here, which
 * use 0 to 9.
 */
package com.galvalio.o2o.business.appliance.model;

import com.galvalio.o2o.business.appliance.model.base.BannerGroupModel;

import java.util.List;

public class BannerSectionModel implements BannerGroupModel {

    private List<AdvertisePlanWrapper> banners;
    private String title;

    @Override
    public List<AdvertisePlanWrapper> getBanners() {
        return banners;
    }

    public String getBannerTitle() {
        return title;
    }

    @Override
    public int getViewType() {
        return 7;
    }

}
