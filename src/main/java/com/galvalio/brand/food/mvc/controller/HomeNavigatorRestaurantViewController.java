/*
 * Binds the catering home navigator, made of five tabs. bindView builds a fresh tab object for
 * each one and gives each a callback. Three of the callbacks record a CaterStats event with the
 * current city and plaza ids; every callback then reports its NavigatorType ordinal to the
 * NavigatorListener. bindView then binds or hides each tab view according to counts in the
 * CateringNavModel. The nav model must be set before bind; the listener is read inside the
 * callbacks, so it can be set later. Both setters return this for chaining.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import com.galvalio.brand.food.catering.CaterStats;
import com.galvalio.brand.food.model.CateringNavModel;
import com.galvalio.brand.food.mvc.view.HomeNavigatorRestaurantView;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

public class HomeNavigatorRestaurantViewController extends SafeBindingController {
    /**
     * 导航栏监听器
     */
    public interface NavigatorListener {
        /**
         * Receives an ordinal of NavigatorType, so reordering the enum constants changes the
         * numbers listeners get.
         */
        public void onNavigate(int type);
    }

    /**
     * 导航栏类型
     */
    public static enum NavigatorType {
        /**
         * Ordinals run from 0 for RESTAURANT to 4 for STOCHASTIC; these are the values passed to
         * onNavigate.
         */
        RESTAURANT,
        FAVOURABLE,
        TAKEOUT,
        QUEUE,
        STOCHASTIC
    }

    /**
     * May be null: every callback checks it before calling onNavigate.
     */
    private NavigatorListener listener;

    /**
     * While this is null, bindView neither binds nor hides any tab view.
     */
    private CateringNavModel cateringNavModel;

    private RestaurantTab restaurantItem;

    private FavourableTab favourableItem;

    private TakeoutTab takeOutItem;

    private QueueTab queueItem;

    private RandomTab stochasticItem;

    @Override
    public void bind(ViewProvider viewCache, BaseModel model) {
        bindView((HomeNavigatorRestaurantView) viewCache, model);
    }

    public void bindView(HomeNavigatorRestaurantView view, BaseModel model) {

        // Tab objects are recreated on every bind, so the tabs and callbacks of an earlier bind
        // are replaced.
        restaurantItem = new RestaurantTab();
        restaurantItem.setListener(new ActionCallback() {
            @Override
            public void perform() {
                // City and plaza ids are read from PlazaManager when the callback runs, not when
                // it is bound.
                CaterStats.trackHomeFind(PlazaManager.getInstance().getCurrentCityId(),
                        PlazaManager.getInstance().getCurrentPlazaId());
                if (listener != null) {
                    listener.onNavigate(NavigatorType.RESTAURANT.ordinal());
                }
            }
        });

        favourableItem = new FavourableTab();
        favourableItem.setListener(new ActionCallback() {
            @Override
            public void perform() {
                CaterStats.trackHomeSales(PlazaManager.getInstance().getCurrentCityId(),
                        PlazaManager.getInstance().getCurrentPlazaId());
                if (listener != null) {
                    listener.onNavigate(NavigatorType.FAVOURABLE.ordinal());
                }
            }
        });

        takeOutItem = new TakeoutTab();
        takeOutItem.setListener(new ActionCallback() {
            @Override
            public void perform() {
                if (listener != null) {
                    listener.onNavigate(NavigatorType.TAKEOUT.ordinal());
                }
            }
        });

        queueItem = new QueueTab();
        queueItem.setListener(new ActionCallback() {
            @Override
            public void perform() {
                if (listener != null) {
                    listener.onNavigate(NavigatorType.QUEUE.ordinal());
                }
            }
        });

        stochasticItem = new RandomTab();
        stochasticItem.setListener(new ActionCallback() {
            @Override
            public void perform() {
                CaterStats.trackHomePickout(PlazaManager.getInstance()
                        .getCurrentCityId(), PlazaManager.getInstance()
                        .getCurrentPlazaId());
                if (listener != null) {
                    listener.onNavigate(NavigatorType.STOCHASTIC.ordinal());
                }
            }
        });

        if (cateringNavModel != null) {
            // The favourable tab is bound whenever a nav model is present; the other four depend
            // on their counts.
            favourableItem.bindItem(view.getCircleFavourableView(), model);

            // 查找美食
            if (cateringNavModel.getLookforRestaurant() > 0) {
                restaurantItem.bindItem(view.getCircleRestaurantView(), model);
            } else {
                view.getCircleRestaurantView().setVisibility(View.GONE);
            }

            // 进入外卖
            if (cateringNavModel.getEnterTakeOut() > 0) {
                takeOutItem.bindItem(view.getCircleTakeOutView(), model);
            } else {
                view.getCircleTakeOutView().setVisibility(View.GONE);
            }

            // 进入排队
            if (cateringNavModel.getEnterQueuing() > 0) {
                queueItem.bindItem(view.getCircleQueueView(), model);
            } else {
                view.getCircleQueueView().setVisibility(View.GONE);
            }

            // 帮你选餐
            if (cateringNavModel.getLookforCoupon() > 0) {
                stochasticItem.bindItem(view.getCircleStochasticView(), model);
            } else {
                view.getCircleStochasticView().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the nav model that the next bindView reads and returns this so the call can be
     * chained with setListener.
     */
    public HomeNavigatorRestaurantViewController setCateringNavModel(
            CateringNavModel cateringNavModel) {
        this.cateringNavModel = cateringNavModel;
        return this;
    }

    public HomeNavigatorRestaurantViewController setListener(
            NavigatorListener listener) {
        this.listener = listener;
        return this;
    }
}
