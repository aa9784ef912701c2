/*
 * Fills a coupon list container with one row per coupon and marks each row usable or not by
 * checking an order amount against the coupon's cash range. bind rebuilds the rows and reads the
 * orderAmount and hideStatus fields while doing so, so setOrderAmount and setHideStatus must be
 * called before bind to affect new rows. Each row carries its coupon as its view tag.
 * updatePresentState and clearPresentState read that tag later to restate or reset rows without
 * rebuilding them.
 */
package com.galvalio.o2o.business.trade.mvc.binder;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.business.trade.model.CouponCashLimitModel;
import com.galvalio.o2o.business.trade.model.CouponsDiscountModel;
import com.galvalio.o2o.business.trade.model.DiscountRulesModel;
import com.galvalio.o2o.business.trade.mvc.view.CouponRuleItemView;
import com.galvalio.o2o.business.trade.mvc.view.CouponRulesContainerView;
import com.mirero.mvc.BaseBinder;

/**
 * 选择优惠券的Binder
 */
public class CouponRulesBinder extends BaseBinder<CouponRulesContainerView, DiscountRulesModel> {

    /**
     * 是否隐藏可用状态
     */
    private boolean hideStatus = false;
    /**
     * Read only while rows are built and 0 until set. updatePresentState takes its own amount and
     * leaves this field unchanged.
     */
    private double orderAmount;

    @Override
    public void bind(CouponRulesContainerView container, DiscountRulesModel model) {
        // A null model, a null coupon list or an empty list hides the container and leaves any old
        // rows in place.
        if (model == null || model.getCoupons() == null || model.getCoupons().size() == 0) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        // Clearing first keeps a repeated bind from stacking duplicate rows.
        container.removeAllViews();
        for (int i = 0; i < model.getCoupons().size(); i++) {
            this.addCouponItem(container, model.getCoupons().get(i), i);
        }

    }

    /**
     * 是否隐藏可用不可用状态
     */
    public void setHideStatus(boolean hidden) {
        this.hideStatus = hidden;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    /**
     * 更新现金券的可用状态
     */
    public void updatePresentState(CouponRulesContainerView container, double orderAmount) {
        if (container == null || container.getChildCount() == 0) {
            return;
        }

        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // Children that are not coupon rows, or that lack a coupon tag, keep their current
            // state.
            if (!(child instanceof CouponRuleItemView) || !(child.getTag() instanceof CouponsDiscountModel)) {
                continue;
            }
            ((CouponRuleItemView) child).setPresentState(isCouponApplicable((CouponsDiscountModel) child.getTag(),
                    orderAmount));
        }
    }

    /**
     * 将所有优惠券置为不可用状态
     */
    public void clearPresentState(CouponRulesContainerView container) {
        if (container == null || container.getChildCount() == 0) {
            return;
        }

        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // Same filter as updatePresentState, so only rows built by addCouponItem are reset.
            if (!(child instanceof CouponRuleItemView) || !(child.getTag() instanceof CouponsDiscountModel)) {
                continue;
            }
            ((CouponRuleItemView) child).setPresentState(false);
        }
    }

    private void addCouponItem(ViewGroup container, CouponsDiscountModel coupon, int position) {
        // A null coupon gets no row, but the caller's index still advances. If the first coupon is
        // null, no row is built with the first-row flag set.
        if (coupon == null) {
            return;
        }
        CouponRuleItemView item = CouponRuleItemView.inflate(container.getContext());
        // This tag is what updatePresentState and clearPresentState read back.
        item.setTag(coupon);
        item.updateTitleAndIcon(coupon.getCouponName(), position == 0);
        item.setPresentState(isCouponApplicable(coupon, orderAmount));
        item.setStatusVisibility(!hideStatus);
        container.addView(item);
    }

    /**
     * 订单金额是否在优惠券的可用金额范围内
     */
    private boolean isCouponApplicable(CouponsDiscountModel coupon, double orderTotalAmount) {
        CouponCashLimitModel cashLimitModel = coupon.getCashLimit();
        // A missing cash limit, or a start equal to the end, counts as not applicable.
        if (cashLimitModel == null || cashLimitModel.getStart() == cashLimitModel.getEnd()) {
            return false;
        }
        final double start = cashLimitModel.getStart();
        final double end = cashLimitModel.getEnd();

        // The coupon applies only when start < amount < end, with both bounds exclusive. An end of
        // -1 compares the amount against amount + 1, which leaves only the lower bound. Example:
        // with start 100 and end 200, an amount of 150 passes, while 100 and 200 both fail. With
        // end -1, any amount above 100 passes.
        if (cashLimitModel == null
                || (orderTotalAmount <= start)
                || (orderTotalAmount >= (end == -1 ? orderTotalAmount + 1 : end))) {
            return false;
        }
        return true;
    }

}
