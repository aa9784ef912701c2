/*
 * Shows the amount to pay along with promotion and coupon discount lines on the order screen.
 * Instances come from inflate, and onFinishInflate binds the child views, so updatePriceInfo and
 * every getter need the layout inflated first. updatePriceInfo hides the whole after-coupon card
 * when both discounts are absent; otherwise it shows the payable amount and shows each discount
 * line only when that discount is present. The getters hand the child views to callers to fill,
 * and getCouponNum also makes the count visible.
 */
package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.utils.PriceFormatUtils;
import com.mirero.base.utils.ViewInflater;

public class CouponSelectedView extends LinearLayout {
    private TextView needPayAmount;
    private TextView promotionPrice;
    private TextView couponNum;
    private TextView currentUseCoupon;
    private CardView afterUseCoupon;
    private TextView couponDiscount;
    private TextView promotionTip;
    private TextView couponTip;
    private View canUseCoupon;

    public CouponSelectedView(Context context) {
        super(context);
    }

    public CouponSelectedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponSelectedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds the view from view_trade_coupon_select; creating it from that layout is what runs
     * onFinishInflate and binds the children.
     */
    public static CouponSelectedView inflate(Context context) {
        return ViewInflater.inflate(context, R.layout.view_trade_coupon_select);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        needPayAmount = (TextView) findViewById(R.id.need_pay_amount);
        promotionPrice = (TextView) findViewById(R.id.goods_confirm_promotion_price);
        couponNum = (TextView) findViewById(R.id.coupon_num);
        currentUseCoupon = (TextView) findViewById(R.id.current_use_coupon);
        afterUseCoupon = (CardView) findViewById(R.id.after_coupon);
        couponDiscount = (TextView) findViewById(R.id.coupon_discount);
        promotionTip = (TextView) findViewById(R.id.promotion_tip);
        couponTip = (TextView) findViewById(R.id.coupon_tip);
        canUseCoupon = findViewById(R.id.can_use_coupon);
    }

    /**
     * Amounts arrive as preformatted strings; e.g. ("20", "0", "5") shows the card with 20 payable
     * and the coupon line, and hides the promotion line; trueAmount is shown without any check.
     */
    public void updatePriceInfo(String trueAmount, String promotionAmount, String couponAmount){
        boolean showAmount=true;

        // When both discounts are absent the whole card is hidden, including the payable amount.
        if(isZeroOrEmpty(promotionAmount)&&isZeroOrEmpty(couponAmount)){
            showAmount = false;
        }

        if(showAmount) {
            afterUseCoupon.setVisibility(View.VISIBLE);
            needPayAmount.setText(PriceFormatUtils.format(R.string.trade_create_order_price_format,trueAmount));

            if(isZeroOrEmpty(promotionAmount)){
                promotionTip.setVisibility(View.GONE);
                promotionPrice.setVisibility(View.GONE);
            }else{
                promotionTip.setVisibility(View.VISIBLE);
                promotionPrice.setVisibility(View.VISIBLE);
                promotionPrice.setText(PriceFormatUtils.format(R.string.trade_create_order_discount_format,promotionAmount));
            }

            if(isZeroOrEmpty(couponAmount)){
                couponTip.setVisibility(View.GONE);
                couponDiscount.setVisibility(View.GONE);
            }else{
                couponTip.setVisibility(View.VISIBLE);
                couponDiscount.setVisibility(View.VISIBLE);
                couponDiscount.setText(PriceFormatUtils.format(R.string.trade_create_order_discount_format,couponAmount));
            }

        }else{
            // Only the card is hidden; the lines inside keep their last visibility until the next
            // call.
            afterUseCoupon.setVisibility(View.GONE);
        }
    }

    /**
     * Counts null, empty and the exact string 0 as no amount; a value such as 0.00 does not match
     * and is shown.
     */
    private boolean isZeroOrEmpty(String value){
        if(TextUtils.isEmpty(value) || "0".equals(value)){
            return true;
        }
        return false;
    }

    public TextView getNeedPayAmount() {
        return needPayAmount;
    }

    public TextView getPromotionPrice() {
        return promotionPrice;
    }

    /**
     * Has a side effect: every call makes the coupon count visible.
     */
    public TextView getCouponNum() {
        couponNum.setVisibility(VISIBLE);
        return couponNum;
    }

    public TextView getCurrentCouponUsed() {
        return currentUseCoupon;
    }

    public CardView getAfterUseCoupon() {
        return afterUseCoupon;
    }

    public TextView getCouponDiscount() {
        return couponDiscount;
    }

    public View getCanUseCoupons(){
        return canUseCoupon;
    }
}
