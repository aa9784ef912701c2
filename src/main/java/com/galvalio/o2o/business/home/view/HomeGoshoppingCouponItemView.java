/*
 * A coupon row for the home shopping list that exposes its child views for a binder to fill in.
 * inflate builds the row from its layout. onFinishInflate then looks up the image, price, old
 * price, name, tip, brand, square, button and separator views, and the getters hand them out. Each
 * row listens to its own clicks with HomeGoshoppingCouponItemView$1, which reads the item model
 * from the view's tag, so a binder sets the tag as well as the texts.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 首页逛码头-优惠券item
 * 
 */
public class HomeGoshoppingCouponItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView couponImg;
    private TextView couponPrice;
    private TextView couponOldPrice;
    private TextView couponButton;
    private View separator;
    private TextView couponName;
    private TextView couponTip;
    private TextView couponBrand;
    private TextView couponSquare;
    /**
     * Initialised during construction, so it is ready when onFinishInflate calls bindViews; each
     * row gets its own listener holding that row.
     */
    private View.OnClickListener itemClickListener = new HomeGoshoppingCouponItemView$1(this);

    /**
     * The constructors do not bind child views. A row created in code without inflation never runs
     * onFinishInflate, so its getters return null.
     */
    public HomeGoshoppingCouponItemView(Context context) {
        super(context);
    }

    public HomeGoshoppingCouponItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HomeGoshoppingCouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast requires the root element of the layout to be this class.
     */
    public static HomeGoshoppingCouponItemView inflate(ViewGroup viewGroup) {
        return (HomeGoshoppingCouponItemView) ViewInflater.inflate(viewGroup, R.layout.layout_home_goshopping_coupon_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        couponButton = (TextView) findViewById(R.id.buy_coupon_button);
        couponImg = (GalvalioImageView) findViewById(R.id.iv_coupon_pic);
        couponPrice = (TextView) findViewById(R.id.tv_coupon_price);
        couponOldPrice = (TextView) findViewById(R.id.tv_coupon_old_price);
        couponTip = (TextView) findViewById(R.id.tv_coupon_tip);
        couponName = (TextView) findViewById(R.id.tv_coupon_name);
        couponBrand = (TextView) findViewById(R.id.tv_coupon_brand);
        couponSquare = (TextView) findViewById(R.id.tv_coupon_square);
        separator = findViewById(R.id.seperator);

        // The whole row takes the click; this code gives the buy button no listener of its own.
        setOnClickListener(itemClickListener);
    }

    /**
     * Returns null until onFinishInflate has run.
     */
    public GalvalioImageView getCouponImg() {
        return couponImg;
    }

    public TextView getCouponName() {
        return couponName;
    }

    public TextView getCouponTip() {
        return couponTip;
    }

    public TextView getCouponPrice() {
        return couponPrice;
    }

    public TextView getCouponButton() {
        return couponButton;
    }

    public TextView getCouponOldPrice() {
        return couponOldPrice;
    }

    public TextView getCouponBrand() {
        return couponBrand;
    }

    public TextView getCouponSquare() {
        return couponSquare;
    }

    public View getSeperator() {
        return separator;
    }

    @Override
    public View getView() {
        return this;
    }
}
