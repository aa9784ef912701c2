/*
 * A pay-list row that only locates its icon, name, address and coupon text views and exposes them
 * through getters, so the caller sets all text and images. The static inflate builds it from
 * brand_home_pay_list_item_view and casts the result to this class. The child references are
 * filled in onFinishInflate, after the layout's children are attached. Unlike the store and
 * member-card rows, it starts no image load of its own.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class BrandHomePayListItemView extends RelativeLayout implements ViewProvider {

    private CircleAsyncImageView brandIcon;
    private TextView name;
    private TextView address;
    private TextView couponInfo;
    public BrandHomePayListItemView(Context context) {
        super(context);
    }

    public BrandHomePayListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandHomePayListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Throws ClassCastException if the inflated view is not this class.
     */
    public static BrandHomePayListItemView inflate(ViewGroup parent) {
        return (BrandHomePayListItemView) ViewInflater.inflate(parent, R.layout.brand_home_pay_list_item_view);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();
    }

    /**
     * Each getter below returns null until this has run.
     */
    private void initViews() {
        brandIcon = (CircleAsyncImageView) findViewById(R.id.brand_icon);
        name = (TextView) findViewById(R.id.tv_name);
        address = (TextView) findViewById(R.id.tv_address);
        couponInfo = (TextView) findViewById(R.id.tv_coupon_info);
    }

    public TextView getAddress() {
        return address;
    }

    public CircleAsyncImageView getBrandIcon() {
        return brandIcon;
    }

    public TextView getCouponInfo() {
        return couponInfo;
    }

    public TextView getName() {
        return name;
    }

    @Override
    public View getView() {
        return this;
    }
}
