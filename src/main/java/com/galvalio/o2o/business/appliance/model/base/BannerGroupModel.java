package com.galvalio.o2o.business.appliance.model.base;

import java.util.List;

/**
 * A list row showing a group of banners under a title.
 */
public interface BannerGroupModel extends ViewTypeItemModel {

    List<? extends Object> getBanners();

    String getBannerTitle();
}
