/*
 * Turns the detail response data into a single list item of view type 9, as long as at least one
 * of its activity, general coupon or goods lists has content.
 */
package com.galvalio.o2o.business.baihuo.model;

import com.galvalio.o2o.business.baihuo.model.base.BaihuoItem;

public class BaihuoDetailItem implements BaihuoItem {
    private BaihuoDetailData data;

    public BaihuoDetailItem(BaihuoDetailData data) {
        this.data = data;
    }

    /**
     * Returns null only when all three lists are null or empty. For example, two activities with
     * null coupons and goods still build an item whose coupon and goods lists stay null. The data
     * argument itself must not be null.
     */
    public static BaihuoDetailItem create(BaihuoDetailResponseModel.DataEntity data) {
        if ((data.getActivities2() == null || data.getActivities2().size() == 0) &&
                (data.getGeneralCoupon() == null || data.getGeneralCoupon().size() == 0) &&
                (data.getGoodsList() == null || data.getGoodsList().size() == 0)) {
            return null;
        }
        // All three lists are copied across, even the empty ones, so readers of the item must
        // still check each list.
        BaihuoDetailData detailData = new BaihuoDetailData();
        detailData.setGoods(data.getGoodsList());
        detailData.setActivities(data.getActivities2());
        detailData.setGeneralCoupons(data.getGeneralCoupon());
        return new BaihuoDetailItem(detailData);

    }

    @Override
    public int getViewType() {
        return 9;
    }

    public BaihuoDetailData getData() {
        return data;
    }
}
