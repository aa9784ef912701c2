/*
 * Coupon card for the brand home tab, split into an info block (title, date range, store link) and
 * a price-and-operation block (unit, amount, free label, action text). onFinishInflate hands off
 * to findViews, which stores all nine children. The getters then give callers direct access to set
 * text, visibility or listeners, and data binding happens outside this class.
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

public class BrandDetailsHomeCouponsItemView extends RelativeLayout implements ViewProvider{

    private LinearLayout couponInfo;
    private TextView couponTitle;
    private TextView couponDateScope;
    private TextView lookStores;
    private LinearLayout couponPriceAndOperation;
    private TextView priceUnit;
    private TextView price;
    private TextView free;
    private TextView couponOperation;

    public BrandDetailsHomeCouponsItemView(Context context) {
        super(context);
    }

    public BrandDetailsHomeCouponsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandDetailsHomeCouponsItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Passes the last two ints to the defStyleAttr and defStyleRes parameters of RelativeLayout;
     * this four-argument super constructor only exists from API level 21.
     */
    public BrandDetailsHomeCouponsItemView(Context context, AttributeSet attrs, int defStyle, int defStyleAttr) {
        super(context, attrs, defStyle, defStyleAttr);
    }
    
    /**
     * The cast requires the root of brand_details_home_coupons_item_view to be this class.
     */
    public static BrandDetailsHomeCouponsItemView inflate(ViewGroup parent) {
        return (BrandDetailsHomeCouponsItemView) ViewInflater.inflate(parent, R.layout.brand_details_home_coupons_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    /**
     * Runs once per inflation. Any id absent from the layout leaves its field null, and the
     * matching getter then returns null.
     */
    private void findViews() {
        couponInfo = (LinearLayout)findViewById(R.id.rl_coupon_info);
        couponTitle = (TextView)findViewById(R.id.coupon_title);
        couponDateScope = (TextView)findViewById(R.id.coupon_date_scope);
        lookStores = (TextView)findViewById(R.id.look_stores);
        couponPriceAndOperation = (LinearLayout)findViewById(R.id.ll_coupon_price_and_operation);
        priceUnit = (TextView)findViewById(R.id.price_unit);
        price = (TextView)findViewById(R.id.price);
        free = (TextView)findViewById(R.id.free);
        couponOperation = (TextView)findViewById(R.id.coupon_operation);
    }

    public TextView getCouponDateScope() {
        return couponDateScope;
    }

    public LinearLayout getCouponInfo() {
        return couponInfo;
    }

    public TextView getCouponOperation() {
        return couponOperation;
    }

    public TextView getCouponTitle() {
        return couponTitle;
    }

    public TextView getLookStores() {
        return lookStores;
    }

    public LinearLayout getCouponPriceAndOperation() {
        return couponPriceAndOperation;
    }

    public TextView getFree() {
        return free;
    }

    public TextView getPrice() {
        return price;
    }

    public TextView getPriceUnit() {
        return priceUnit;
    }

    @Override
    public View getView() {
        return this;
    }
}
