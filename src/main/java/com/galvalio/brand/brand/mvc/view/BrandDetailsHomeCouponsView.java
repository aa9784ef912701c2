/*
 * Section container for coupons on the brand home tab. After inflation it finds one LinearLayout
 * and exposes it, so callers can add coupon item views into it. Unlike the item views, inflate
 * takes a Context rather than a parent ViewGroup and builds the section from
 * brand_details_home_coupons_view.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.brand.R;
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

    public BrandDetailsHomeCouponsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /**
     * Casts the inflated root, so that layout must have this class as its top element.
     */
    public static BrandDetailsHomeCouponsView inflate(Context context){
        return (BrandDetailsHomeCouponsView) ViewInflater.inflate(context, R.layout.brand_details_home_coupons_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        couponsContainer = (LinearLayout)findViewById(R.id.coupons_container);
    }

    public LinearLayout getCouponsContainer() {
        return couponsContainer;
    }
    
    @Override
    public View getView() {
        return this;
    } 
}
