/*
 * Binds a discount coupon row and keeps its selection mark in step with a selection held outside
 * the row. bindView shows type, name, days left, end date and rule, and disables the mark. It also
 * tags the row with the coupon and attaches a ParkingDiscountClickListener that calls
 * selectCoupon. The selected id lives in the CouponSelectionListener; refreshSelection, queued
 * from bindView, compares that id with this row's coupon.
 */
package com.galvalio.o2o.business.parking.mvc.controller;

import com.galvalio.o2o.business.parking.common.TimeUtils;
import com.galvalio.o2o.business.parking.model.ParkingDiscountsListModel;
import com.galvalio.o2o.business.parking.mvc.view.DiscountItemView;
import com.galvalio.parking.R;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;

/**
 * 停车场优惠列表item的viewbinder
 * 
 */
public class ParkingDiscountController extends BaseBinder<DiscountItemView, ParkingDiscountsListModel.CoponsBean> {

    private DiscountItemView itemView;
    private ParkingDiscountsListModel.CoponsBean coupon;

    /**
     * Holder of the selected coupon id; while it is null, selectCoupon and refreshSelection do
     * nothing.
     */
    private CouponSelectionListener selectListener;

    public void setSelectListener(CouponSelectionListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void bindView(DiscountItemView discount, ParkingDiscountsListModel.CoponsBean o) {

        this.itemView = discount;
        this.coupon = o;
        // 设置优惠券的类型和规则
        discount.setTag(o);
        // Type 1 shows as a time voucher and type 2 as a fixed-price voucher with the decimal part
        // cut off, so 8.00 shows as 8元 plus the title. Any other type leaves both texts as before.
        switch (o.getType()) {

            // 时长
            case 1:
                discount.getVoucherType().setText(ResourceUtils.getString(R.string.parking_voucher_2));
                discount.getCouponName().setText(o.getTitle());
                break;

            // 固定价格
            case 2:
                String origPrice = o.getOrigPrice();
                if(origPrice.contains(".")) {
                	origPrice = o.getOrigPrice().split("\\.")[0];
                }
                discount.getCouponName().setText(origPrice + "元 " + o.getTitle());
                discount.getVoucherType().setText(ResourceUtils.getString(R.string.parking_voucher_1));
                break;

            default:
                // unknown type.
                break;
        }
        if (null != o.getEndTime()) {

            long endMillis = TimeUtils.parseLongOrDefault(o.getEndTime());
            long nowMillis = System.currentTimeMillis();
            // 取两个时间的0点判断
            long offDays = 1 + (TimeUtils.getDayStartMillis(endMillis) - TimeUtils.getDayStartMillis(nowMillis)) / 86400000L;
            if (offDays >= 1 && offDays <= 5) {
                discount.getParkCouponOffDayText().setText(ResourceUtils.getString(R.string.parking_coupon_off_days, offDays + ""));
            } else {
                discount.getParkCouponOffDayText().setText("");
            }
        } else {
            discount.getParkCouponOffDayText().setText("");
        }
        discount.getCouponDate().setText(null != o.getEndTime() ? TimeUtils.formatLastDayDate(TimeUtils.parseLongOrDefault(o.getEndTime())) : "");
        discount.getCouponRule().setText(o.getSubTitle());
        // The mark stays disabled until the queued refreshSelection runs.
        discount.getSelectCoupon().setEnabled(false);
        discount.setOnClickListener(new ParkingDiscountClickListener(this));
        
        ToastUtils2.post(new Runnable() {
			
			@Override
			public void run() {
				refreshSelection();
			}
		});
    }
    
    public void refreshSelection() {
        if (itemView != null && coupon != null && selectListener != null) {
            // getSelectedCouponId must not return null. Both branches enable the mark, and only a
            // matching id sets it selected.
            if (selectListener.getSelectedCouponId().equals(coupon.getCouponId())) {
                itemView.getSelectCoupon().setEnabled(true);
                itemView.getSelectCoupon().setSelected(true);
            } else {
                itemView.getSelectCoupon().setEnabled(true);
                itemView.getSelectCoupon().setSelected(false);
            }
        } 
    }

    /**
     * 选择优惠券
     */
    public final void selectCoupon(ParkingDiscountsListModel.CoponsBean coupon) {

        // Only the stored id changes; the rows' marks update when refreshSelection runs again.
        // coupon must be non-null whenever a listener is set.
        if (selectListener != null) {
            selectListener.setSelectedCouponId(coupon.getCouponId());
        }
    }

    public interface CouponSelectionListener {
        void setSelectedCouponId(String couponId);

        String getSelectedCouponId();
    }

}
