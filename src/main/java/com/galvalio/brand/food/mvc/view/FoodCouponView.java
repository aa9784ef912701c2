/*
 * Wraps a full coupon list: a container that callers fill with coupon rows, plus a 'more' view.
 * onFinishInflate finds both by id once the XML children exist. The getters return them, or null
 * on a view never inflated from XML.
 */
package com.galvalio.brand.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;

/**
 * 提货券全部显示
 */
public class FoodCouponView extends RelativeLayout implements ViewProvider {
    private View moreView;
    private LinearLayout containerView;

    public FoodCouponView(Context context) {
        super(context);
    }

    public FoodCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        moreView = findViewById(R.id.more);
        // Cast to LinearLayout, so the layout's R.id.container must be a LinearLayout or a
        // subclass, otherwise inflation fails with ClassCastException.
        containerView = (LinearLayout) findViewById(R.id.container);
    }

    public View getMoreView() {
        return moreView;
    }

    public LinearLayout getContainerView() {
        return containerView;
    }

    @Override
    public View getView() {
        return this;
    }
}
