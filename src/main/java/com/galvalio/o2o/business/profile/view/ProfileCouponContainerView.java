/*
 * Wraps the coupon section: after inflation it finds a header row, a count label and a container
 * for coupon rows, and hands them out through getters for a caller to fill. getView returns the
 * view itself, and every getter returns null until onFinishInflate has run.
 */
package com.galvalio.o2o.business.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class ProfileCouponContainerView extends RelativeLayout implements ViewProvider {

    private MainMyListItemView couponHeader;

    private TextView couponCountView;

    private LinearLayout couponContainer;


    public ProfileCouponContainerView(Context context) {
        super(context);
    }

    public ProfileCouponContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileCouponContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        couponHeader = (MainMyListItemView) findViewById(R.id.profile_coupon_header);
        // The count label is found under the unpay_count id of this layout.
        couponCountView = (TextView) findViewById(R.id.unpay_count);
        // Callers add coupon rows to this LinearLayout; the view keeps no list of them itself.
        couponContainer = (LinearLayout) findViewById(R.id.profile_coupon_container);
    }

    public MainMyListItemView getCouponHeader() {
        return couponHeader;
    }

    public TextView getCouponCountView() {
        return couponCountView;
    }

    public LinearLayout getCouponContainer() {
        return couponContainer;
    }

    @Override
    public View getView() {
        return this;
    }
}
