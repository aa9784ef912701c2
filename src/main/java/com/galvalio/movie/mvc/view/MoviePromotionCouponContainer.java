/*
 * Scrolling section holding two lists, promotion activities and vouchers. Both are looked up by id
 * after inflation and handed out through getters, and getView returns the scroll view itself.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;

/**
 * 影院活动及优惠券
 */
public class MoviePromotionCouponContainer extends ScrollView implements ViewProvider {

    private ListView activities;
    private ListView vouchers;

    public MoviePromotionCouponContainer(Context context) {
        super(context);
    }

    public MoviePromotionCouponContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoviePromotionCouponContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        // Both getters return null until this has run.
        super.onFinishInflate();
        activities = (ListView) findViewById(R.id.lv_promotion_activities);
        vouchers = (ListView) findViewById(R.id.lv_movie_promotion);
    }

    public ListView getActivities() {
        return activities;
    }

    public ListView getVouchers() {
        return vouchers;
    }

    @Override
    public View getView() {
        return this;
    }
}
