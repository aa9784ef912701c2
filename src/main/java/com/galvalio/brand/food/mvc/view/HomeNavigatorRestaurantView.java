/*
 * A LinearLayout row, inflated from layout_catering_navigator_store, that holds five
 * FoodCircleItemView entry points: restaurant, favourable, take-out, queue and stochastic. The
 * view itself carries no click or data logic. Its controller reaches each entry through a getter,
 * then sets content and listeners. Because the lookups happen in onFinishInflate, the getters
 * return null until the view has been inflated from XML, so use inflate(parent) rather than the
 * constructors.
 */
package com.galvalio.brand.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class HomeNavigatorRestaurantView extends LinearLayout implements ViewProvider {

    private FoodCircleItemView circleRestaurantItem;
    private FoodCircleItemView circleFavourableItem;
    private FoodCircleItemView circleTakeOutItem;
    private FoodCircleItemView circleQueueItem;
    private FoodCircleItemView circleStochasticItem;

    public HomeNavigatorRestaurantView(Context context) {
        this(context, null);
    }

    public HomeNavigatorRestaurantView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The returned root must be declared as HomeNavigatorRestaurantView in the layout, or the cast
     * fails.
     */
    public static HomeNavigatorRestaurantView inflate(ViewGroup parent) {
        return (HomeNavigatorRestaurantView) ViewInflater.inflate(parent, R.layout.layout_catering_navigator_store);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Each lookup searches this view's subtree by id. A wrong element type throws
        // ClassCastException, and a missing id yields a null that surfaces only when the caller
        // uses the getter.
        circleRestaurantItem = (FoodCircleItemView) findViewById(R.id.home_enter_restaurant);
        circleFavourableItem = (FoodCircleItemView) findViewById(R.id.home_enter_favourable);
        circleTakeOutItem = (FoodCircleItemView) findViewById(R.id.home_enter_takeout);
        circleQueueItem = (FoodCircleItemView) findViewById(R.id.home_enter_queue);
        circleStochasticItem = (FoodCircleItemView) findViewById(R.id.home_enter_stochastic);
    }

    public FoodCircleItemView getCircleRestaurantView() {
        return circleRestaurantItem;
    }

    public FoodCircleItemView getCircleFavourableView() {
        return circleFavourableItem;
    }

    public FoodCircleItemView getCircleTakeOutView() {
        return circleTakeOutItem;
    }

    public FoodCircleItemView getCircleQueueView() {
        return circleQueueItem;
    }

    public FoodCircleItemView getCircleStochasticView() {
        return circleStochasticItem;
    }

    @Override
    public View getView() {
        return this;
    }
}
