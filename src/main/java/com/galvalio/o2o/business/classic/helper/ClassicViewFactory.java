/*
 * Maps the integer view types of the home list to a newly built view and to a binder that fills
 * that view. createView builds the view for a type. getOrCreateController creates the matching
 * binder once and stores it on the view's tag, so a recycled view keeps reusing the same binder. A
 * type missing from either switch yields null. The public methods are synchronized on the class,
 * so concurrent callers run one at a time.
 */
package com.galvalio.o2o.business.classic.helper;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.advertise.view.AdCommercialListContainer;
import com.galvalio.o2o.business.classic.controller.ActivityDecorGridBinder;
import com.galvalio.o2o.business.classic.controller.ActivityGridBinder;
import com.galvalio.o2o.business.classic.controller.ActivityTitleBarBinder;
import com.galvalio.o2o.business.classic.controller.AdCommercialBinder;
import com.galvalio.o2o.business.classic.controller.CinemaGridBinder;
import com.galvalio.o2o.business.classic.controller.CinemaTitleBarBinder;
import com.galvalio.o2o.business.classic.controller.CouponDecorGridBinder;
import com.galvalio.o2o.business.classic.controller.CouponGridBinder;
import com.galvalio.o2o.business.classic.controller.CouponGridBinder2;
import com.galvalio.o2o.business.classic.controller.CouponTitleBarBinder;
import com.galvalio.o2o.business.classic.controller.FlashBuyBinder;
import com.galvalio.o2o.business.classic.controller.FlashBuyGridBinder;
import com.galvalio.o2o.business.classic.controller.FlashBuyTitleBinder;
import com.galvalio.o2o.business.classic.controller.IconPagerBinder;
import com.galvalio.o2o.business.classic.controller.MovieHotGridBinder;
import com.galvalio.o2o.business.classic.controller.MovieHotTitleBinder;
import com.galvalio.o2o.business.classic.controller.MovieSoonGridController;
import com.galvalio.o2o.business.classic.controller.MovieSoonTitleBarController;
import com.galvalio.o2o.business.classic.controller.PlazaPagerBinder;
import com.galvalio.o2o.business.classic.controller.base.ViewBinder;
import com.galvalio.o2o.business.classic.view.CinemaTitleGridLayout;
import com.galvalio.o2o.business.classic.view.DecorGridLayout;
import com.galvalio.o2o.business.classic.view.FlashBuyGridLayout;
import com.galvalio.o2o.business.classic.view.FlashBuyTitleGridLayout;
import com.galvalio.o2o.business.classic.view.MovieHotTitleGridLayout;
import com.galvalio.o2o.business.classic.view.MovieSoonTitleGridLayout;
import com.galvalio.o2o.business.classic.view.PlazaViewPagerContainer;
import com.galvalio.o2o.business.classic.view.ShoppingMallContainer;
import com.galvalio.o2o.business.classic.view.base.TitleBarGridLayout;
import com.galvalio.o2o.business.classic.view.base.ViewPagerContainer;
import com.mirero.base.utils.ScreenUtils;

public class ClassicViewFactory {
    private static final String TAG = ClassicViewFactory.class.getCanonicalName();

    /**
     * Type ids run from 0 to 12 and are not declared in numeric order, so check for clashes before
     * adding a new one.
     */
    public static final int VIEW_TYPE_H_SCROLLER = 0;
    public static final int VIEW_TYPE_AD_COMMERCIAL = 1;
    public static final int VIEW_TYPE_PLAZA = 2;
    public static final int VIEW_TYPE_FLASH_BUY_PART = 3;
    public static final int VIEW_TYPE_FLASH_BUY_TITLE = 4;
    public static final int VIEW_TYPE_COUPON_PART = 5;
    public static final int VIEW_TYPE_ACTIVITY_TITLE = 8;
    public static final int VIEW_TYPE_ACTIVITY_PART = 7;
    public static final int VIEW_TYPE_COUPON_TITLE = 6;

    public static final int VIEW_TYPE_SHOPPING_MALL = 9;

    public static final int VIEW_TYPE_MOVIE_HOT_TITLE = 10;
    public static final int VIEW_TYPE_MOVIE_SOON_TITLE = 11;
    public static final int VIEW_TYPE_CINEMA_TITLE = 12;
    
    /**
     * Reported as the number of view types. Ids 0 to 14 fit below it; a new id of 15 or more would
     * fall outside the reported count.
     */
    public static final int COUNT = 15;

    private ClassicViewFactory() {};

    public synchronized static int getViewTypeCount() {
        return COUNT;
    }

    public synchronized static View createView(Context context, int viewType) {
        return generateView2(context, viewType);
    }

    // 控制器缓存在 view 的 tag 上，首次使用时创建
    public synchronized static ViewBinder getOrCreateController(View view, int viewType) {
        // The viewType matters only on the first call for a view; later calls return the stored
        // binder whatever type is passed. For VIEW_TYPE_SHOPPING_MALL no binder is built, so null
        // is returned and the tag stays empty.
        ViewBinder controller = (ViewBinder) view.getTag(R.id.home_adapter_tag_controller);
        if (controller == null) {
            controller = generateController2(viewType);
            view.setTag(R.id.home_adapter_tag_controller, controller);
        }
        return controller;
    }

    /**
     * Returns null for any id without a case, which includes 13, 14 and every value outside the
     * constants.
     */
    private static View generateView2(Context context, int viewType) {
        Log.d(TAG, "generateView(" + viewType + ")");

        View view = null;
        switch (viewType) {
            case VIEW_TYPE_H_SCROLLER:
                view = ViewPagerContainer.inflate(context);
                // Sets a minimum height of 150 dp, converted to pixels for this context.
                view.setMinimumHeight(ScreenUtils.dip2px(150f, context));
                break;
            case VIEW_TYPE_AD_COMMERCIAL:
                // The ad container is inflated from advertise_commercial_list_container with a
                // height ratio of 0.3125.
                view =
                        AdCommercialListContainer.inflateWithHeightRatio(context,
                                R.layout.advertise_commercial_list_container, 0.3125d);
                break;
            case VIEW_TYPE_PLAZA:
                view = PlazaViewPagerContainer.inflate(context);
                break;
            case VIEW_TYPE_FLASH_BUY_PART:
                view = FlashBuyGridLayout.create(context);
                break;
            // Coupon and activity parts share the same DecorGridLayout view but get different
            // binders.
            case VIEW_TYPE_COUPON_PART:
                view = DecorGridLayout.create(context);
                break;
            case VIEW_TYPE_ACTIVITY_PART:
                view = DecorGridLayout.create(context);
                break;
            case VIEW_TYPE_MOVIE_HOT_TITLE:
                view = MovieHotTitleGridLayout.newInstance(context);
                break;
            case VIEW_TYPE_MOVIE_SOON_TITLE:
                view = MovieSoonTitleGridLayout.newInstance(context);
                break;
            case VIEW_TYPE_CINEMA_TITLE:
                view = CinemaTitleGridLayout.inflate(context);
                break;
            case VIEW_TYPE_FLASH_BUY_TITLE:
                view = FlashBuyTitleGridLayout.create(context);
                break;
            // Coupon and activity titles both use TitleBarGridLayout.inflate4, while their binders
            // differ.
            case VIEW_TYPE_COUPON_TITLE:
                view = TitleBarGridLayout.inflate4(context);
                break;
            case VIEW_TYPE_ACTIVITY_TITLE:
                view = TitleBarGridLayout.inflate4(context);
                break;
            case VIEW_TYPE_SHOPPING_MALL:
                view = ShoppingMallContainer.inflate(context);
                break;
        }

        return view;
    }

    /**
     * Builds one binder per type, in most cases an outer binder wrapping a grid binder. Unlike
     * generateView2, this switch has no case for VIEW_TYPE_SHOPPING_MALL, so that type yields
     * null.
     */
    private static ViewBinder generateController2(int viewType) {
        Log.d(TAG, "generateController(" + viewType + ")");

        ViewBinder controller = null;
        switch (viewType) {
            case VIEW_TYPE_H_SCROLLER:
                controller = new IconPagerBinder();
                break;
            case VIEW_TYPE_AD_COMMERCIAL:
                controller = new AdCommercialBinder();
                break;
            case VIEW_TYPE_PLAZA:
                controller = new PlazaPagerBinder();
                break;
            case VIEW_TYPE_FLASH_BUY_PART:
                // The flash-buy part and title each wrap their own new FlashBuyGridBinder
                // instance.
                controller = new FlashBuyBinder(new FlashBuyGridBinder());
                break;
            case VIEW_TYPE_COUPON_PART:
                controller = new CouponDecorGridBinder(new CouponGridBinder(2));
                break;
            case VIEW_TYPE_ACTIVITY_PART:
                controller = new ActivityDecorGridBinder(new ActivityGridBinder(2));
                break;
            case VIEW_TYPE_MOVIE_HOT_TITLE:
                controller = new MovieHotTitleBinder(new MovieHotGridBinder(3));
                break;
            case VIEW_TYPE_MOVIE_SOON_TITLE:
                controller = new MovieSoonTitleBarController(new MovieSoonGridController(3));
                break;
            case VIEW_TYPE_CINEMA_TITLE:
                controller = new CinemaTitleBarBinder(new CinemaGridBinder(1));
                break;
            case VIEW_TYPE_FLASH_BUY_TITLE:
                controller = new FlashBuyTitleBinder(new FlashBuyGridBinder());
                break;
            case VIEW_TYPE_COUPON_TITLE:
                controller = new CouponTitleBarBinder(new CouponGridBinder2(2));
                break;
            case VIEW_TYPE_ACTIVITY_TITLE:
                controller = new ActivityTitleBarBinder(new ActivityGridBinder(2));
                break;
        }
        return controller;
    }
}
