/*
 * Fills a parking coupon row from a Coupons model: days left before expiry, rule text, coupon kind
 * and name, and the last valid date. A positive original price makes the coupon a cash voucher.
 * Otherwise a positive parking time makes it a time voucher.
 */
package com.galvalio.o2o.business.parking.mvc.controller;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.common.TimeUtils;
import com.galvalio.o2o.business.parking.model.ParkingCouponListModel;
import com.galvalio.o2o.business.parking.mvc.view.ParkingCouponListItemView;
import com.galvalio.o2o.business.trade.utils.CoordinateUtils;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;

/**
 * 停车场卡券优惠列表的item的绑定控制器
 * 
 */
public class ParkingCouponListItemController extends BaseBinder<ParkingCouponListItemView, ParkingCouponListModel.Coupons> {

    @Override
    public void bindView(ParkingCouponListItemView itemView, ParkingCouponListModel.Coupons coupons) {

        if (null == coupons) {
            return;
        }
        // 配置一系列部件
        if (null != coupons.getValidEndTime()) {

            long endMillis = TimeUtils.parseLongOrDefault(coupons.getValidEndTime());
            long nowMillis = System.currentTimeMillis();
            // 取两个时间的0点判断
            long offDays = 1 + (TimeUtils.getDayStartMillis(endMillis) - TimeUtils.getDayStartMillis(nowMillis)) / 86400000L;
            if (offDays >= 1 && offDays <= 5) {
                itemView.getParkCouponOffDayText().setText(ResourceUtils.getString(R.string.parking_coupon_off_days, offDays + ""));
            } else {
                itemView.getParkCouponOffDayText().setText("");
            }
        } else {
            itemView.getParkCouponOffDayText().setText("");
        }

        itemView.getParkCouponRuleText().setText(coupons.getSubTitle());
        
        // 如果优惠价格大于0是抵用券，否则当成是减时优惠券
        if(Float.parseFloat(coupons.getOrigPrice()) > 0) {
            itemView.getParkCouponTypeText().setText(ResourceUtils.getString(R.string.parking_voucher_1));
            String origPrice = coupons.getOrigPrice();
            // Drops the fractional part for display, so 12.50 becomes 12 and the name reads 12元
            // followed by the title.
            if(origPrice.contains(".")) {
                origPrice = coupons.getOrigPrice().split("\\.")[0];
            }
            itemView.getParkCounponNameText().setText(origPrice + "元 " + coupons.getTitle());
        } else if(Integer.parseInt(coupons.getParkingTime()) > 0){
            itemView.getParkCouponTypeText().setText(ResourceUtils.getString(R.string.parking_voucher_2));
            itemView.getParkCounponNameText().setText(coupons.getTitle());

        }
        // A missing end time passes 0L to formatLastDayDate.
        itemView.getParkCouponDateText().setText(ResourceUtils.getString(R.string.parking_coupon_item_remark, TimeUtils.formatLastDayDate((null != coupons.getValidEndTime() ? TimeUtils.parseLongOrDefault(coupons.getValidEndTime()) : 0L))));
    }
}
