/*
 * Coupon tile holding an image and a tip text; it binds the two children when inflated and serves
 * itself as the view for a ViewProvider.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 * 首页-逛街-推荐-附近优惠劵
 *
 */
public class StoreSquareCouponItemView extends RelativeLayout
        implements ViewProvider {
    private GalvalioImageView image;
    private TextView tipText;

    public StoreSquareCouponItemView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StoreSquareCouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StoreSquareCouponItemView(Context context) {
        super(context);
    }

    /**
     * There is no inflate helper here, so the fields are set only when the view is built from a
     * layout that names this class.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        image = (GalvalioImageView) findViewById(R.id.image);
        tipText = (TextView) findViewById(R.id.tv_tip);
    }
    
    @Override
    public View getView() {
        return this;
    }
}
