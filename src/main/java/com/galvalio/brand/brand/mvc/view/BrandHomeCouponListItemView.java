/*
 * Holds one row of the brand coupon list. The static inflate builds it from the
 * brand_home_coupon_list_item layout, and onFinishInflate then caches the content area, the price
 * box and the name, expiry, price and get-coupon text views so that a caller can fill them through
 * the getters. getView hands the row itself to ViewProvider users. Every getter returns null until
 * inflation has finished.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * Description 品牌优惠券列表的单个Item
 */
public class BrandHomeCouponListItemView extends LinearLayout implements ViewProvider {

    private RelativeLayout viewContent;
    private LinearLayout price;
    private TextView couponName; //优惠券名称
    private TextView expiryDate; //有效期
    private TextView priceValue;//价格
    private TextView getCouponButton; //领取按钮

    public BrandHomeCouponListItemView(Context context) {
        super(context);
    }

    public BrandHomeCouponListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandHomeCouponListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast works only while the root element of brand_home_coupon_list_item is this class; any
     * other root throws ClassCastException here.
     */
    public static BrandHomeCouponListItemView inflate(ViewGroup parent){
        return (BrandHomeCouponListItemView) ViewInflater.inflate(parent, R.layout.brand_home_coupon_list_item);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Child lookups have to wait for this callback, because before it the layout's children have
     * not been added and findViewById would find nothing.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Each cast fixes the widget type the layout must use for that id, and an id absent from the
     * layout leaves its field null.
     */
    private void initViews(){
        viewContent = (RelativeLayout) this.findViewById(R.id.rl_item_view_content);
        price = (LinearLayout) this.findViewById(R.id.ll_price);
        couponName = (TextView) this.findViewById(R.id.tv_coupon_name);
        expiryDate = (TextView) this.findViewById(R.id.tv_expiry_date);
        priceValue = (TextView) this.findViewById(R.id.tv_price_value);
        getCouponButton = (TextView) this.findViewById(R.id.tv_get_coupon);
    }

    public RelativeLayout getViewContent() {
        return viewContent;
    }

    public TextView getCouponName() {
        return couponName;
    }

    public TextView getExpiryDate() {
        return expiryDate;
    }

    /**
     * The getter name differs from the field, and it returns the get-coupon button text view.
     */
    public TextView getGetCoupon() {
        return getCouponButton;
    }

    public LinearLayout getPrice() {
        return price;
    }

    public TextView getPriceValue() {
        return priceValue;
    }
}
