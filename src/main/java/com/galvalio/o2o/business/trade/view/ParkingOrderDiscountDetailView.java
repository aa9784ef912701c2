/*
 * Displays the parking order's single discount line: the activity discount if its price is
 * positive, otherwise the first coupon, otherwise the order's remark, with a cancel tip whose
 * start is bold. The constructor inflates the layout into this FrameLayout, looks up the text and
 * icon views, fills the tip and attaches a DiscountClickListener to the discount row. bindData
 * fills the row from a ParkingFeeResultModel and may disable it. Tapping the enabled row reaches
 * the OnSelectCouponListener set through setOnSelectCouponRequest.
 */
package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.model.ParkingFeeResultModel;
import com.galvalio.o2o.business.trade.utils.CoordinateUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 停车订单优惠详情视图（Discount detail view）
 */

public class ParkingOrderDiscountDetailView extends FrameLayout {

    private View discountView;
    private TextView discountNameText;
    private TextView discountValueText;
    private final TextView discountRuleText;
    private final TextView discountChangeText;
    private final TextView cancelTipsText;
    /**
     * Package-visible so DiscountClickListener can read it at click time; while it is null, taps
     * do nothing.
     */
    OnSelectCouponListener listener;
    private final ImageView arrowIcon;
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    public interface OnSelectCouponListener {
        public void onSelectCoupon();
    }

    public ParkingOrderDiscountDetailView(Context context) {
        super(context);
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_parking_trade_create_order_discount_detail, this);
        discountNameText = (TextView) findViewById(R.id.discount_name);
        discountValueText = (TextView) findViewById(R.id.discount_value);
        discountRuleText = (TextView) findViewById(R.id.discount_rule);
        discountChangeText = (TextView) findViewById(R.id.tv_discount_change);
        cancelTipsText = (TextView) findViewById(R.id.tv_order_cancel_tips);
        updateTip();
        arrowIcon = (ImageView) findViewById(R.id.right);
        discountView = findViewById(R.id.discount);
        discountView.setOnClickListener(new DiscountClickListener(this));

    }

    /**
     * Static nested listener that holds its owning view explicitly. It reads the owner's listener
     * field on each click, so that field can be set after construction.
     */
    @NBSInstrumented
    static class DiscountClickListener implements View.OnClickListener {

        private static final JoinPoint.StaticPart joinPointStaticPart;

        static {
            Factory ajc$tjp_0 = new Factory("ParkingOrderDiscountDetailView.java", DiscountClickListener.class);
            joinPointStaticPart = ajc$tjp_0.makeSJP("method-execution", ajc$tjp_0.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.view.ParkingOrderDiscountDetailView$1", "android.view.View", "v", "", "void"), 55);
        }

        final ParkingOrderDiscountDetailView owner;

        DiscountClickListener(ParkingOrderDiscountDetailView owner) {
            this.owner = owner;
        }

        /**
         * Builds a JoinPoint and passes it to EventDispatcher.aroundClick between the
         * NBSEventTraceEngine enter and exit calls, then rethrows any Throwable unchanged.
         */
        @Override
        public void onClick(View v) {
            try {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                JoinPoint jp = Factory
                        .makeJP(joinPointStaticPart, this, this, v);
                EventDispatcher.getInstance().aroundClick(new ParkingOrderDiscountDetailClickJoinPoint1(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
            } catch (Throwable throwable) {
                throw DiscountClickListener.<RuntimeException>sneakyThrow(throwable);
            }
        }

        /**
         * Only forwards to onSelectCoupon; the row stays unchanged until the caller binds new
         * data.
         */
        static final void handleClick(DiscountClickListener ajc$this, View v, JoinPoint ajc$thisJoinPoint) {
            if (ajc$this.owner.listener != null) {
                ajc$this.owner.listener.onSelectCoupon();
            }
        }

        // rethrows checked exceptions from the click advice without wrapping them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Inserts the price string as given into the discount format resource, so the decimals shown
     * are whatever the caller passed.
     */
    private String formatDiscountPrice(String discount) {
        return String.format(ResourceUtils.getString(R.string.trade_create_park_order_discount_format), discount);
    }

    private void updateTip() {
        SpannableStringBuilder tip = getTip();
        cancelTipsText.setText(tip == null ? "" : tip);
    }

    /**
     * Returns null when the tip resource is empty, and updateTip turns that into empty text. The
     * first five characters get the h3 text size and bold style, so the resource needs at least
     * five characters or setSpan throws.
     */
    public SpannableStringBuilder getTip() {
        SpannableStringBuilder sb = null;

        String tips = ResourceUtils.getString(R.string.parking_order_cancel_tips);
        if (!TextUtils.isEmpty(tips)) {
            sb = new SpannableStringBuilder(tips);
            sb.setSpan(new AbsoluteSizeSpan((int) getContext().getResources().getDimension(R.dimen.h3)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    /**
     * model.getData() must be non-null. Each call first makes the value, rule and change texts and
     * the arrow visible and re-enables the row, because an earlier call may have hidden or
     * disabled them. An activity wins over coupons when both exist.
     */
    public void bindData(ParkingFeeResultModel model, int IsUseCoupon) {
        discountValueText.setVisibility(View.VISIBLE);
        discountRuleText.setVisibility(View.VISIBLE);
        discountChangeText.setVisibility(View.VISIBLE);

        arrowIcon.setVisibility(View.VISIBLE);
        discountView.setEnabled(true);
        String activityTitle = "";
        String code = "";
        String price = "";
        String couponsTitle = "";
        String couponsSubtitle = "";
        String couponsPrice = "";
        boolean hasActivity = false;
        boolean hasCoupons = false;

        // An activity counts only when its price parses above 0.001: a price of 5.00 selects it,
        // while 0.00 does not and the code falls through to coupons.
        if (null != model.getData().getDiscountActivity()) {
            activityTitle = model.getData().getDiscountActivity().getPromotionName();
            code = model.getData().getDiscountActivity().getPayRemark();
            price = model.getData().getDiscountActivity().getDisPrice();

            if (CoordinateUtils.parseDouble(price, 0) > 0.001f) {
                hasActivity = true;
                // An empty promotion name falls back to a generic parking discount string.
                if (org.apache.commons.lang3.StringUtils.isEmpty(activityTitle)) {
                    activityTitle = ResourceUtils.getString(R.string.plaza_parking_discount);
                }
            } else {
                hasActivity = false;
            }

        }
        // Only the first coupon is used; a null first entry leaves hasCoupons false even when
        // later entries exist.
        List<ParkingFeeResultModel.Coupon> couponList = model.getData().getDiscountCoupon();
        if (!CollectionUtils.isEmpty(couponList)) {
            if (couponList.get(0) != null) {
                couponsTitle = couponList.get(0).getTitle();
                couponsSubtitle = couponList.get(0).getSubTitle();
                couponsPrice = couponList.get(0).getDisPrice();
                hasCoupons = true;
            }

        }

        if (hasActivity) {
            discountNameText.setText(activityTitle);
            discountValueText.setText(formatDiscountPrice(price));
            // An empty pay remark hides the rule line rather than showing an empty row.
            if (code != null && !code.equals("")) {
                discountRuleText.setText(code);
            } else {
                discountRuleText.setVisibility(View.GONE);
            }

        } else if (hasCoupons) {
            discountNameText.setText(couponsTitle);
            discountValueText.setText(formatDiscountPrice(couponsPrice));
            if (couponsSubtitle != null && !couponsSubtitle.equals("")) {
                discountRuleText.setText(couponsSubtitle);
            } else {
                discountRuleText.setVisibility(View.GONE);
            }
        } else {
            // With no activity and no coupon, all three branches show the remark and hide the
            // value, rule and change texts. Only when both IsUseCoupon and getCanHaveDiscount are
            // non-zero are the arrow hidden and the row disabled, so a tap can no longer open
            // coupon selection.
            if (IsUseCoupon == 0) {
                discountNameText.setText(model.getData().getRemark());
                discountValueText.setVisibility(View.GONE);
                discountRuleText.setVisibility(View.GONE);
                discountChangeText.setVisibility(View.GONE);
            } else {
                if (model.getData().getCanHaveDiscount() == 0) {
                    discountNameText.setText(model.getData().getRemark());
                    discountValueText.setVisibility(View.GONE);
                    discountRuleText.setVisibility(View.GONE);
                    discountChangeText.setVisibility(View.GONE);
                } else {
                    discountNameText.setText(model.getData().getRemark());
                    discountValueText.setVisibility(View.GONE);
                    discountRuleText.setVisibility(View.GONE);
                    discountChangeText.setVisibility(View.GONE);
                    arrowIcon.setVisibility(View.GONE);
                    discountView.setEnabled(false);
                }
            }
        }
    }

    /**
     * Stored in the package field that DiscountClickListener reads; passing null turns taps off.
     */
    public void setOnSelectCouponRequest(OnSelectCouponListener onSelectCouponListener) {
        this.listener = onSelectCouponListener;
    }

}
