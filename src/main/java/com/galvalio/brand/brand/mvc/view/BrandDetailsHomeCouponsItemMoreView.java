/*
 * Fixed row used as a "more" entry among the home coupon items. It holds no child references and
 * only provides inflation from brand_details_home_coupons_item_more_view and itself as the
 * provided view.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 展示更多的视图
 */
public class BrandDetailsHomeCouponsItemMoreView extends RelativeLayout implements ViewProvider {


    public BrandDetailsHomeCouponsItemMoreView(Context context) {
        super(context);
    }

    public BrandDetailsHomeCouponsItemMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandDetailsHomeCouponsItemMoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /**
     * The cast succeeds only when the root element of the layout is this class, so renaming the
     * class means updating that layout as well.
     */
    public static BrandDetailsHomeCouponsItemMoreView inflate(ViewGroup parent) {
        return (BrandDetailsHomeCouponsItemMoreView) ViewInflater.inflate(parent, R.layout.brand_details_home_coupons_item_more_view);
    }
    
    @Override
    public View getView() {
        return this;
    }

}
