/*
 * Bundles the goods, activities and general coupon lists of a detail response into one object.
 * BaihuoDetailItem.create fills all three lists from a DataEntity and then wraps this object.
 */
package com.galvalio.o2o.business.baihuo.model;

import java.util.List;

/**
 * 周边优惠详情
 */
public class BaihuoDetailData {
    private List<BaihuoDetailResponseModel.GoodsEntity> goods;
    private List<BaihuoDetailResponseModel.ActivityEntity> activities;
    private List<BaihuoDetailResponseModel.GeneralCouponEntity> generalCoupons;

    public List<BaihuoDetailResponseModel.GeneralCouponEntity> getGeneralCoupons() {
        return generalCoupons;
    }

    /**
     * Each setter keeps the list it is given by reference, so later changes to that list show
     * through here, and a null list stays null.
     */
    public void setGeneralCoupons(List<BaihuoDetailResponseModel.GeneralCouponEntity> generalCoupons) {
        this.generalCoupons = generalCoupons;
    }

    public void setGoods(List<BaihuoDetailResponseModel.GoodsEntity> goods) {
        this.goods = goods;
    }

    public List<BaihuoDetailResponseModel.ActivityEntity> getActivities() {
        return activities;
    }

    public void setActivities(List<BaihuoDetailResponseModel.ActivityEntity> activities) {
        this.activities = activities;
    }
}
