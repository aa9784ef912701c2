/*
 * Wraps a coupon image view: the static inflate builds the instance from its layout resource,
 * onFinishInflate binds the image by id, and getView hands this view to the ViewProvider caller.
 */
package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class GeneralCouponView extends LinearLayout implements ViewProvider {
    private GalvalioImageView universalCoupon;

    public GeneralCouponView(Context context) {
        super(context);
    }

    public GeneralCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GeneralCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires the root of this layout resource to be GeneralCouponView.
     */
    public static GeneralCouponView inflate(Context context) {
        return (GeneralCouponView) ViewInflater.inflate(context, R.layout.baihuo_coupon_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }
    private void bindViews() {
        // Runs after XML inflation, so getUniversalCoupon returns null until then.
        universalCoupon = (GalvalioImageView)findViewById(R.id.universal_coupon);
    }

    public GalvalioImageView getUniversalCoupon() {
        return universalCoupon;
    }

    @Override
    public View getView() {
        return this;
    }
}
