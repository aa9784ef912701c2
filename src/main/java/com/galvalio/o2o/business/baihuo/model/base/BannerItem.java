package com.galvalio.o2o.business.baihuo.model.base;

/**
 * A list row shown as a banner.
 */
public interface BannerItem extends BaihuoItem {
}
