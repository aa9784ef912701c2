package com.galvalio.ps.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.mirero.base.utils.ResourceUtils;

/**
 * Shows the coupon and discount amounts of a recharge order, one line each; lines with no amount
 * are left out, and the view is hidden when the order has neither.
 */
public class PsDiscountView extends LinearLayout {

    private final TextView couponView;
    private final TextView discountView;

    public PsDiscountView(Context context) {
        this(context, null);
    }

    public PsDiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        couponView = new TextView(context);
        discountView = new TextView(context);
        addView(couponView);
        addView(discountView);
        setVisibility(GONE);
    }

    public void bindOrderDetail(RechargeOrderDetailModel.Data order) {
        if (order == null) {
            setVisibility(GONE);
            return;
        }
        boolean hasCoupon = bindLine(couponView, "优惠券抵扣", order.getCouponAmount());
        boolean hasDiscount = bindLine(discountView, "优惠", order.getDiscountAmount());
        setVisibility(hasCoupon || hasDiscount ? VISIBLE : GONE);
    }

    private static boolean bindLine(TextView view, String label, double amount) {
        if (amount > 0) {
            view.setText(label + " -¥" + ResourceUtils.formatDecimal(2, amount));
            view.setVisibility(VISIBLE);
            return true;
        }
        view.setVisibility(GONE);
        return false;
    }
}
