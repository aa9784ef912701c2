/*
 * Wraps one coupon card on the brand-details home and exposes the amount in the coloured block,
 * the coupon title and its date range as TextViews. The three references are set once in
 * onFinishInflate. They are available only when the card comes from XML, as inflate(parent) does,
 * and are null otherwise. Callers set all the text; this class holds no coupon data.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * Brand Details Home Coupons item view
 * 
 */
public class BrandDetailsHomeCouponsItemView extends RelativeLayout implements ViewProvider {

    /** 色块区域金额视图 */
    private TextView priceView;

    /** 优惠券的主题 */
    private TextView couponTitleView;

    /** 优惠券的日期范围 */
    private TextView couponDateScopeView;

    public BrandDetailsHomeCouponsItemView(Context context) {
        super(context);
    }

    public BrandDetailsHomeCouponsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandDetailsHomeCouponsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * RelativeLayout's four-argument constructor exists only from API level 21, so calling this
     * one needs that level or higher.
     */
    public BrandDetailsHomeCouponsItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static BrandDetailsHomeCouponsItemView inflate(ViewGroup parent) {
        // Casts the inflated root, which must be this class.
        return (BrandDetailsHomeCouponsItemView) ViewInflater.inflate(parent, R.layout.brand_details_home_coupons_item_view);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        priceView = (TextView) findViewById(R.id.price);
        couponTitleView = (TextView) findViewById(R.id.coupon_title);
        couponDateScopeView = (TextView) findViewById(R.id.coupon_date_scope);

    }

    /**
     * 拿到色块区域的金额视图
     * 
     *
     */
    public TextView getPriceView() {
        return priceView;
    }

    /**
     * 拿到优惠券的主题视图,如:2元现金券
     * 
     *
     */
    public TextView getCouponTitleView() {
        return couponTitleView;
    }

    /**
     * 拿到优惠券的日期范围视图
     * 
     *
     */
    public TextView getCouponDateScopeView() {
        return couponDateScopeView;
    }

}
