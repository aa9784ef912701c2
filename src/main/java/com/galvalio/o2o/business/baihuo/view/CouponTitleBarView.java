package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * The coupon block's first row: a "more" title bar above one coupon item.
 */
public class CouponTitleBarView extends LinearLayout implements ViewProvider {
    private MoreTitleBar titleBar;
    private CouponItemView couponItemView;

    public CouponTitleBarView(Context context) {
        super(context);
    }

    public CouponTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponTitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The root of the layout must be a CouponTitleBarView.
     */
    public static CouponTitleBarView newInstance(Context context) {
        return (CouponTitleBarView) ViewInflater.inflate(context, R.layout.baihuo_coupon_title_bar_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleBar = (MoreTitleBar) findViewById(R.id.baihuo_coupon_title_bar);
        couponItemView = (CouponItemView) findViewById(R.id.baihuo_coupon_item);
    }

    @Override
    public View getView() {
        return this;
    }

    public MoreTitleBar getTitleBar() {
        return titleBar;
    }

    public CouponItemView getCouponItemView() {
        return couponItemView;
    }
}
