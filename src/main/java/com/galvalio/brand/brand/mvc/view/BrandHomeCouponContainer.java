/*
 * Coupon section container that, once inflated, sets its title text from a string resource. It
 * also caches the coupon header, the HorizontalRefreshLayout and the LinearLayout holding coupon
 * items, and exposes them through getters.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.view.horizontalrefreshlayout.HorizontalRefreshLayout;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.ViewProvider;

/**
 * 优惠券的容器view
 */
public class BrandHomeCouponContainer extends LinearLayout implements ViewProvider {

    /**
     * Filled only in bindViews, so all three stay null until inflation finishes.
     */
    private BrandHomeCommonHeader couponHeader;
    private LinearLayout couponItems;
    private HorizontalRefreshLayout refreshLayout;

    public BrandHomeCouponContainer(Context context) {
        super(context);
    }

    public BrandHomeCouponContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandHomeCouponContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        TextView title = (TextView) findViewById(R.id.title);
        // A missing R.id.title in the layout makes this line throw NullPointerException during
        // inflation.
        title.setText(ResourceUtils.getString(R.string.brand_home_coupon_title));

        // Shares the title and horizontal_refresh ids with the big-brand container but uses its
        // own coupon_header and brand_coupon_items ids.
        couponHeader = (BrandHomeCommonHeader) findViewById(R.id.coupon_header);
        refreshLayout = (HorizontalRefreshLayout) findViewById(R.id.horizontal_refresh);
        couponItems = (LinearLayout) findViewById(R.id.brand_coupon_items);
    }

    public BrandHomeCommonHeader getCouponHeader() {
        return couponHeader;
    }

    public LinearLayout getCouponItems() {
        return couponItems;
    }

    public HorizontalRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public View getView() {
        return this;
    }
}
