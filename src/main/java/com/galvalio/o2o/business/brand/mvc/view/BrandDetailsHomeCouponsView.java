/*
 * Provides the outer coupon strip of the brand-details home, whose single exposed child is a
 * LinearLayout that callers fill with coupon cards. Unlike the item views, it is inflated from a
 * Context alone, with no parent ViewGroup given.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class BrandDetailsHomeCouponsView extends LinearLayout implements ViewProvider {
    private LinearLayout couponsContainer;

    public BrandDetailsHomeCouponsView(Context context) {
        super(context);
    }

    public BrandDetailsHomeCouponsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandDetailsHomeCouponsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static BrandDetailsHomeCouponsView inflate(Context context) {
        // The inflated root must be this class, or the cast throws ClassCastException.
        return (BrandDetailsHomeCouponsView) ViewInflater.inflateWithContext(context, R.layout.brand_details_home_coupons_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This is only set after XML inflation, so getCouponsContainer returns null for a view
        // built in code.
        couponsContainer = (LinearLayout) findViewById(R.id.coupons_container);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * 获取整个优惠券视图的容器
     * 
     *
     */
    public LinearLayout getCouponsContainer() {
        return couponsContainer;
    }

}
