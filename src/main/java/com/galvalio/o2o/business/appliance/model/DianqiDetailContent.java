/*
 * Plain holder for three detail sections shown together: general coupons, goods and activities.
 * GoodsActivitiesModel.create fills it through the setters with the same list objects held by
 * DianqiDetailResponseModel.DataEntity, not copies, so a change to one list shows in the other.
 * Any of the lists may be null or empty.
 */
package com.galvalio.o2o.business.appliance.model;

import com.galvalio.o2o.business.appliance.model.DianqiDetailResponseModel.ActivityEntity;
import com.galvalio.o2o.business.appliance.model.DianqiDetailResponseModel.GeneralCouponEntity;
import com.galvalio.o2o.business.appliance.model.DianqiDetailResponseModel.GoodsEntity;

import java.util.List;

public class DianqiDetailContent {
    private List<GeneralCouponEntity> generalCoupons;
    private List<GoodsEntity> goods;
    private List<ActivityEntity> activities;
    
    public List<GeneralCouponEntity> getGeneralCoupons() {
        return generalCoupons;
    }
    public void setGeneralCoupons(List<GeneralCouponEntity> generalCoupons) {
        this.generalCoupons = generalCoupons;
    }
    public List<GoodsEntity> getGoods() {
        return goods;
    }
    public void setGoods(List<GoodsEntity> goods) {
        this.goods = goods;
    }
    public List<ActivityEntity> getActivities() {
        return activities;
    }
    public void setActivities(List<ActivityEntity> activities) {
        this.activities = activities;
    }

    
}
