package com.galvalio.o2o.business.plaza.stat;

import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.stat.StatHelper;

/**
 * Click statistics of the plaza detail page. Events that PlazaDetailTracker already sends go
 * through it; the tab clicks are sent here with the tracker's common parameters.
 */
public class PlazaStatHelper {

    public static void trackSearchClick() {
        PlazaDetailTracker.trackSearch();
    }

    public static void onCouponMoreClick() {
        PlazaDetailTracker.trackCouponMore();
    }

    public static void onGeneralCouponClick() {
        PlazaDetailTracker.trackCommonCoupon();
    }

    public static void onMovieTabClick() {
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_MOVIE_TAB", PlazaDetailTracker.buildCommonParams());
    }

    public static void onCateringTabClick() {
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_CATER_TAB", PlazaDetailTracker.buildCommonParams());
    }

    public static void onShoppingTabClick() {
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_SHOPPING_TAB", PlazaDetailTracker.buildCommonParams());
    }
}
