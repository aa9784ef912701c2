/*
 * List entry with view type 9 that bundles the goods, activities and general coupons of a detail
 * response into one DianqiDetailContent. create decides whether the entry exists at all.
 */
package com.galvalio.o2o.business.appliance.model;

import com.galvalio.o2o.business.appliance.model.base.ViewTypeItemModel;

public class GoodsActivitiesModel implements ViewTypeItemModel {

    private DianqiDetailContent content;
    
    public static GoodsActivitiesModel create(DianqiDetailResponseModel.DataEntity data) {
        // data must not be null, since its getters are called without a check. Null comes back
        // only when all three lists are null or empty. For example, no activities and no coupons
        // but two goods still yields a model, whose content then holds the empty or null lists as
        // they are.
        GoodsActivitiesModel item = null;
        if ((data.getActivities() != null && data.getActivities().size() != 0) || (data.getGeneralCoupons() != null && data.getGeneralCoupons().size() != 0)
                || (data.getGoods() != null && data.getGoods().size() != 0)) {
            DianqiDetailContent content = new DianqiDetailContent();
            content.setGoods(data.getGoods());
            content.setActivities(data.getActivities());
            content.setGeneralCoupons(data.getGeneralCoupons());
            item = new GoodsActivitiesModel(content);
        }
        return item;
    }

    public GoodsActivitiesModel(DianqiDetailContent content) {
        this.content = content;
    }

    @Override
    public int getViewType() {
        return 9;
    }

    public DianqiDetailContent getContent() {
        return content;
    }

}
