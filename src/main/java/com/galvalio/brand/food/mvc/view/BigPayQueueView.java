/*
 * Holds the title and a vertical looping pager for a pay-brand strip, built from the
 * food_big_pay_view layout. inflate creates the view and onFinishInflate caches the two children
 * by id. Callers then fill them through the getters, and getView hands the view itself to the MVC
 * layer.
 */
package com.galvalio.brand.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.galvalio.brand.food.view.VerticalLoopViewPager;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 大支付品牌滚动条
 */
public class BigPayQueueView extends RelativeLayout implements ViewProvider {

    private TextView titleView;
    private VerticalLoopViewPager viewPager;

    public BigPayQueueView(Context context) {
        super(context);
    }

    public BigPayQueueView(Context context, AttributeSet set) {
        super(context, set);
    }

    public BigPayQueueView(Context context, AttributeSet set, int defaultStyle) {
        super(context, set, defaultStyle);
    }

    /**
     * Casts whatever ViewInflater returns, so the root of food_big_pay_view must be this class or
     * the cast throws ClassCastException.
     */
    public static BigPayQueueView inflate(ViewGroup parent) {
        return (BigPayQueueView) ViewInflater.inflate(parent, R.layout.food_big_pay_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs only when the view is built from XML; with the plain constructors these fields stay
        // null and both getters return null.
        titleView = (TextView) findViewById(R.id.food_pay_title);
        viewPager = (VerticalLoopViewPager) findViewById(R.id.pay_view_pager);
    }

    public VerticalLoopViewPager getViewPager() {
        return viewPager;
    }

    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public View getView() {
        return this;
    }
}
