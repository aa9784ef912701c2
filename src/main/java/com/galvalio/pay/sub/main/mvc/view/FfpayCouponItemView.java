/*
 * Coupon list row that exposes to binders a selection radio button, price, description and expiry
 * texts, and the left and right layout regions. inflate builds it from ffpay_coupon_item_view,
 * whose root must be this class for the cast to succeed. onFinishInflate caches every child by id
 * once, so the getters return null until inflation completes.
 */
package com.galvalio.pay.sub.main.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class FfpayCouponItemView extends LinearLayout implements ViewProvider{
    private RadioButton couponRadio;
    private TextView priceText;
    private TextView descText;
    private TextView expiredText;
    private View rightView;
    private View leftView;

    public FfpayCouponItemView(Context context) {
        super(context);
    }

    public FfpayCouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FfpayCouponItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static FfpayCouponItemView inflate(ViewGroup parent){
        return (FfpayCouponItemView) ViewInflater.inflate(parent, R.layout.ffpay_coupon_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Each lookup depends on its id existing in the layout; a missing id leaves the matching
     * getter returning null.
     */
    private void bindViews() {
        couponRadio = (RadioButton) findViewById(R.id.coupon_radio);
        priceText = (TextView) findViewById(R.id.coupon_price);
        descText = (TextView) findViewById(R.id.coupon_desc);
        expiredText = (TextView) findViewById(R.id.coupon_expired);
        leftView = findViewById(R.id.coupon_left_layout);
        rightView = findViewById(R.id.coupon_right_layout);
    }

    public RadioButton getCouponRadio() {
        return couponRadio;
    }

    public TextView getPriceText() {
        return priceText;
    }

    public TextView getDescText() {
        return descText;
    }

    public TextView getExpiredText() {
        return expiredText;
    }

    public View getRightView() { return rightView;}

    public  View getLeftView() { return  leftView;}

    @Override
    public View getView() {
        return this;
    }
}
