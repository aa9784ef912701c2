/*
 * A RelativeLayout block, inflated from food_small_pay_view, that holds a title, a round async
 * logo and a VerticalLoopViewPager. The pager's pages are supplied by other code, and the
 * scrollable-content view in this package looks suited to be one of them. This class only finds
 * the three children after inflation and hands them out through getters. Each getter returns null
 * until onFinishInflate has run.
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
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class SmallPayQueueView extends RelativeLayout implements ViewProvider {

    private VerticalLoopViewPager viewPager;
    private TextView titleView;
    private CircleAsyncImageView logoView;

    public SmallPayQueueView(Context context) {
        super(context);
    }

    public SmallPayQueueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmallPayQueueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The root of food_small_pay_view must be this class for the cast to succeed.
     */
    public static SmallPayQueueView inflate(ViewGroup parent) {
        return (SmallPayQueueView) ViewInflater.inflate(parent, R.layout.food_small_pay_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = (TextView) findViewById(R.id.title);
        // The pager keeps no adapter or data here, so the caller must configure it after
        // inflation.
        viewPager = (VerticalLoopViewPager) findViewById(R.id.pay_view_pager);
        logoView = (CircleAsyncImageView) findViewById(R.id.logo);

    }


    public VerticalLoopViewPager getViewPager() {
        return viewPager;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public CircleAsyncImageView getLogoView() {
        return logoView;
    }


    @Override
    public View getView() {
        return this;
    }
}
