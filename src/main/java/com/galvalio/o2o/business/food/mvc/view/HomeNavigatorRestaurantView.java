/*
 * Quick-navigation row of five FoodCircleItemView entries: restaurant, favourable, takeout, queue
 * and stochastic. Each is found by its home_enter_ id after XML inflation and handed out by its
 * own getter. The class sets no text, image or click handling; callers set up the entries through
 * the getters. Getters return null on an instance not inflated from XML.
 */
package com.galvalio.o2o.business.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * @Description : 餐饮版块-快速导航模块视图
 */
public class HomeNavigatorRestaurantView extends LinearLayout implements ViewProvider {

    /**
     * The order of these fields matches the lookup order in onFinishInflate. The order on screen
     * is set by the layout, not here.
     */
    private FoodCircleItemView restaurantView;
    private FoodCircleItemView favourableView;
    private FoodCircleItemView takeOutView;
    private FoodCircleItemView queueView;
    private FoodCircleItemView stochasticView;

    public HomeNavigatorRestaurantView(Context context) {
        this(context, null);
    }


    public HomeNavigatorRestaurantView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static HomeNavigatorRestaurantView inflate(ViewGroup parent) {
        return (HomeNavigatorRestaurantView)ViewInflater.inflate(parent, R.layout.layout_catering_navigator_store);
    }

    /**
     * Each cast needs the matching layout element to be a FoodCircleItemView. A missing id leaves
     * that field null, and its getter then returns null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        restaurantView = (FoodCircleItemView)findViewById(R.id.home_enter_restaurant);
        favourableView = (FoodCircleItemView)findViewById(R.id.home_enter_favourable);
        takeOutView = (FoodCircleItemView)findViewById(R.id.home_enter_takeout);
        queueView = (FoodCircleItemView)findViewById(R.id.home_enter_queue);
        stochasticView = (FoodCircleItemView)findViewById(R.id.home_enter_stochastic);
    }

    public FoodCircleItemView getCircleRestaurantView() {
        return restaurantView;
    }
    
    public FoodCircleItemView getCircleFavourableView() {
        return favourableView;
    }
    
    public FoodCircleItemView getCircleTakeOutView() {
        return takeOutView;
    }
    
    public FoodCircleItemView getCircleQueueView() {
        return queueView;
    }
    
    public FoodCircleItemView getCircleStochasticView() {
        return stochasticView;
    }

    @Override
    public View getView() {
        return this;
    }
}
