/*
 * One row of a cinema promotion list. The static inflate builds it from its layout under a parent.
 * onFinishInflate then binds the selection icon, the name, limit and price texts, and the two
 * containers that the getters expose. getView returns the row itself for the ViewProvider
 * contract. The getters return null until inflation has finished.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 影院优惠活动
 */
public class MoviePromotionActivitiesContainer extends RelativeLayout implements ViewProvider {

    private ImageView selectPromotion;
    private TextView activitiesName;
    private TextView activitiesLimit;
    private TextView preferencePrice;
    private LinearLayout activities;
    private RelativeLayout promotionPreference;

    public MoviePromotionActivitiesContainer(Context context) {
        super(context);
    }

    public MoviePromotionActivitiesContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoviePromotionActivitiesContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static MoviePromotionActivitiesContainer inflate(ViewGroup parent) {
        // The cast only holds while the root element of the layout is this class.
        return (MoviePromotionActivitiesContainer) ViewInflater
                .inflate(parent, R.layout.movie_promotion_activities_item);
    }

    @Override
    protected void onFinishInflate() {
        // Runs once the children exist, so these lookups find the row's views; an id absent from
        // the layout leaves its field null.
        super.onFinishInflate();
        selectPromotion = (ImageView) findViewById(R.id.cb_select_promotion);
        activitiesName = (TextView) findViewById(R.id.tv_promotion_activities_name);
        activitiesLimit = (TextView) findViewById(R.id.tv_promotion_activities_limit);
        preferencePrice = (TextView) findViewById(R.id.tv_promotion_preference_price);
        activities = (LinearLayout) findViewById(R.id.ll_activities);
        promotionPreference = (RelativeLayout) findViewById(R.id.rl_promotion_preference);
    }

    public ImageView getSelectPromotion() {
        return selectPromotion;
    }

    public TextView getActivitiesName() {
        return activitiesName;
    }

    public TextView getActivitiesLimit() {
        return activitiesLimit;
    }

    public TextView getPreferencePrice() {
        return preferencePrice;
    }

    public LinearLayout getActivities() {
        return activities;
    }

    public RelativeLayout getPromotionPreference() {
        return promotionPreference;
    }

    @Override
    public View getView() {
        return this;
    }
}
