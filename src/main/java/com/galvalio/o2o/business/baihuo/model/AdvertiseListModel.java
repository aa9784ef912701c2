/*
 * Holds a titled list of advertise entries as one banner-style item of view type 7.
 */
package com.galvalio.o2o.business.baihuo.model;

import com.galvalio.o2o.business.baihuo.model.base.BannerItem;

import java.util.List;

/**
 * 广告列表model
 */
public class AdvertiseListModel implements BannerItem {
    private String title;
    private List<AdvertiseItem> banners;


    /**
     * Returns the stored list itself, which may be null; it is not copied.
     */
    public List<AdvertiseItem> getBanners() {
        return banners;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getViewType() {
        return 7;
    }
}
