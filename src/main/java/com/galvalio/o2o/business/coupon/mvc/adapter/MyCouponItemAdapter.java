/*
 * Binds a MyCouponDetailModel to a MyCouponItemView. Status 3 gets a red or blue right background
 * and colour chosen by product type. Statuses 4, 6 and 12 get a watermark, and other values only
 * the used-state flag. The first label is a face value for product type "1001", a parking label
 * for "1004" and an exchange label otherwise. Each bind attaches a fresh MyCouponItemClickListener
 * holding the model.
 */
package com.galvalio.o2o.business.coupon.mvc.adapter;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.coupon.model.MyCouponDetailModel;
import com.galvalio.o2o.business.coupon.mvc.view.MyCouponItemView;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.mvc.BaseBinder;

import java.math.RoundingMode;
import java.text.DecimalFormat;

@SuppressWarnings("ALL")
public class MyCouponItemAdapter extends BaseBinder<MyCouponItemView, MyCouponDetailModel> {

    /**
     * One formatter per adapter instance: "0.#" keeps at most one decimal and drops a trailing
     * zero. Its rounding mode is set to DOWN before each call below 100.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.#");
    
    @Override
    public void bind(MyCouponItemView view, MyCouponDetailModel model) {
        applyStatusStyle(view, model);
        view.setLabelOne(formatLabel(model));
        view.setTitle(model.getTitle());
        // The long end time goes through DateFormatUtils.formatDate and is inserted into the
        // coupon_format_time string.
        view.setEndTime(ResourceUtils.getString(R.string.coupon_format_time, DateFormatUtils.formatDate(model.getValidEndTime())));
        // Both flags depend on status 3, and the expire-soon badge also needs expiredSoon == 1, so
        // a coupon with status 4 never shows it.
        view.setUnUse(3 == model.getCouponStatus());
        view.setExpireSoonVisibility(3 == model.getCouponStatus() && model.getExpiredSoon() == 1);
        view.setOnClickListener(new MyCouponItemClickListener(MyCouponItemAdapter.this,model));
    }

    /**
     * 按券状态设置样式：3 未使用，4 已使用，6 已过期，12 已退款
     */
    private void applyStatusStyle(MyCouponItemView view, MyCouponDetailModel model) {
        // Called for every status, including unknown ones, and gets true only for status 3.
        view.applyUsedState(3  ==  model.getCouponStatus());
        switch (model.getCouponStatus()) {
            case 3:
                // isRedCoupon is true only for "1001", so face-value coupons get the red
                // background and colour and all other types blue.
                view.setRightBackgroundResource(isRedCoupon(model) ? R.drawable.coupon_item_right_red : R.drawable.coupon_item_right_blue);
                view.setUnUseColor(isRedCoupon(model));
                break;
            case 6:
                view.setStatusWatermark(R.drawable.coupon_icon_expired);
                break;
            case 4:
                view.setStatusWatermark(R.drawable.coupon_icon_use);
                break;
            case 12:
                view.setStatusWatermark(R.drawable.coupon_icon_refund);
                break;
            // Unknown statuses set neither a background nor a watermark here.
            default:
                break;
        }
    }

    private String formatLabel(MyCouponDetailModel model) {
        String str;
        // productType must be non-null, because switching on a null String throws
        // NullPointerException.
        switch (model.getProductType()) {
        	  case "1001": 
                  double origPrice = model.getOrigPrice();
                  // Below 100, "0.#" with RoundingMode.DOWN truncates to one decimal: 12.38 gives
                  // "12.3" and 50.0 gives "50". From 100 up the int cast drops all decimals, so
                  // 150.8 gives 150.
                  if(origPrice < 100){
                      priceFormat.setRoundingMode(RoundingMode.DOWN);
                      str = ResourceUtils.getString(R.string.coupon_coupon_price, priceFormat.format(origPrice));
                  }else{
                      str = ResourceUtils.getString(R.string.coupon_coupon_price, (int)origPrice);
                  }
                break;
            case "1004":
                str = ResourceUtils.getString(R.string.coupon_parking_coupon);
                break;
            default:
                str = ResourceUtils.getString(R.string.coupon_exchange_coupon);
                break;
        }
        return str;
    }

    /**
     * A null model yields false instead of throwing.
     */
    private boolean isRedCoupon(MyCouponDetailModel model) {
        return model != null && "1001".equals(model.getProductType());
    }
}
