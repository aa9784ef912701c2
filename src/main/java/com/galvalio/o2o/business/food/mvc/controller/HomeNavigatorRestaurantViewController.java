/*
 * Drives the navigation area of the catering home page, a row of five circle entries. bind creates
 * a presenter for each circle and gives it a click handler. Some handlers report the click through
 * FoodFlashBuyNotifyHelper with the current city and plaza ids, and every handler then passes that
 * entry's NavigatorType ordinal to the registered NavigatorListener. The CateringNavModel decides
 * which circles are bound and which are hidden, so setNavModel must be called before bind. The
 * listener can be set at any time because it is read when a click happens.
 */
package com.galvalio.o2o.business.food.mvc.controller;

import android.view.View;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.food.helper.FoodFlashBuyNotifyHelper;
import com.galvalio.brand.food.model.CateringNavModel;
import com.galvalio.o2o.business.food.mvc.view.HomeNavigatorRestaurantView;
import com.mirero.mvc.BasePresenter;
import com.mirero.mvc.Identifiable;

/**
 * 首页-餐饮-导航区域
 *
 */
public class HomeNavigatorRestaurantViewController extends BasePresenter<HomeNavigatorRestaurantView, Identifiable> {

    /**
     * One presenter per navigation entry. All five are recreated on every bind call and replace
     * any from an earlier call.
     */
    private FavourableCircle favourableCircle;
    private RestaurantCircle restaurantCircle;
    private TakeOutCircle takeOutCircle;
    private QueueCircle queueCircle;
    private StochasticCircle stochasticCircle;

    /**
     * Read inside each click handler, so a listener set after bind still gets later clicks. While
     * it is null, a click reaches only the helper, or nothing at all for take-out and queue.
     */
    private NavigatorListener navigatorListener;

    /**
     * While this is null, bind builds the five presenters but binds none of them to the view and
     * hides nothing.
     */
    private CateringNavModel navModel;

    /**
     * The model argument is handed unchanged to the bind call of each circle that is shown.
     */
    @Override
    public void bind(final HomeNavigatorRestaurantView view, Identifiable model) {
        restaurantCircle = new RestaurantCircle();
        restaurantCircle.setClickListener(new ClickListener() {
            @Override
            public void onItemClick() {
                // City and plaza ids are read from PlazaManager at click time, not when bind ran,
                // so they follow any plaza change made after binding.
                FoodFlashBuyNotifyHelper.onRestaurantClick(PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId());
                // The listener gets an int; for a restaurant click that is RESTAURANT.ordinal(),
                // which is 0.
                if(null != navigatorListener) navigatorListener.onNavigatorSelected(NavigatorType.RESTAURANT.ordinal());
            }
        });
        favourableCircle = new FavourableCircle();
        favourableCircle.setClickListener(new ClickListener() {
            @Override
            public void onItemClick() {
                FoodFlashBuyNotifyHelper.onFavourableClick(PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId());
                if(null != navigatorListener) navigatorListener.onNavigatorSelected(NavigatorType.FAVOURABLE.ordinal());
            }
        });
        takeOutCircle = new TakeOutCircle();
        takeOutCircle.setClickListener(new ClickListener() {
            @Override
            public void onItemClick() {
                // Take-out clicks go straight to the listener with no helper report, and so do
                // queue clicks below.
                if(null != navigatorListener) navigatorListener.onNavigatorSelected(NavigatorType.TAKEOUT.ordinal());
            }
        });
        queueCircle = new QueueCircle();
        queueCircle.setClickListener(new ClickListener() {
            @Override
            public void onItemClick() {
                if(null != navigatorListener) navigatorListener.onNavigatorSelected(NavigatorType.QUEUE.ordinal());
            }
        });
        stochasticCircle = new StochasticCircle();
        stochasticCircle.setClickListener(new ClickListener() {
            @Override
            public void onItemClick() {
                FoodFlashBuyNotifyHelper.onStochasticClick(PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId());
                if(null != navigatorListener) navigatorListener.onNavigatorSelected(NavigatorType.STOCHASTIC.ordinal());
            }
        });
        if (null != navModel) {
            // Once a nav model exists, the favourable entry is always bound; no count check
            // applies to it.
            favourableCircle.bind(view.getCircleFavourableView(), model);
            // Each remaining entry is shown only for a count above zero. For example,
            // getLookforRestaurant() returning 0 or -1 sets the restaurant circle to GONE, which
            // also frees its space in the layout, while 1 binds it.
            if (navModel.getLookforRestaurant() > 0) {
                restaurantCircle.bind(view.getCircleRestaurantView(), model);
            } else {
                view.getCircleRestaurantView().setVisibility(View.GONE);
            }
            if (navModel.getEnterTakeOut() > 0) {
                takeOutCircle.bind(view.getCircleTakeOutView(), model);
            } else {
                view.getCircleTakeOutView().setVisibility(View.GONE);
            }
            if (navModel.getEnterQueuing() > 0) {
                queueCircle.bind(view.getCircleQueueView(), model);
            } else {
                view.getCircleQueueView().setVisibility(View.GONE);
            }
            // The stochastic circle is shown or hidden according to getLookforCoupon().
            if (navModel.getLookforCoupon() > 0) {
                stochasticCircle.bind(view.getCircleStochasticView(), model);
            } else {
                view.getCircleStochasticView().setVisibility(View.GONE);
            }
        }
    }


    /**
     * Returns this so setNavModel and setNavigatorListener can be chained before bind.
     */
    public HomeNavigatorRestaurantViewController setNavModel(CateringNavModel navModel) {
        this.navModel = navModel;
        return this;
    }

    //=================================导航事件监听器====================================

    public interface NavigatorListener {
        /**
         * navigator is a NavigatorType ordinal, from 0 for RESTAURANT to 4 for STOCHASTIC.
         */
        public void onNavigatorSelected(int navigator);
    }

    public HomeNavigatorRestaurantViewController setNavigatorListener(NavigatorListener listener) {
        navigatorListener = listener;
        return this;
    }

    /**
     * Declaration order fixes the ints sent to NavigatorListener. Reordering or inserting
     * constants changes what receivers get, so new entries belong at the end.
     */
    public enum NavigatorType {
        RESTAURANT,
        FAVOURABLE,
        TAKEOUT,
        QUEUE,
        STOCHASTIC,
    }

}
