package com.galvalio.o2o.business.home.utils;

/**
 * Click events of the food home's strips, sent through FoodItemStatUtils.
 */
public class FoodEventTracker {

    /** A click on an item of the selected-album strip; coupon id and type only for coupon items. */
    public static void trackOptFoodClick(String productId, String couponId, String couponType) {
        FoodItemStatUtils.trackAlbumListClick(productId, couponId, couponType);
    }

    /** A click on a theme of the topic loop. */
    public static void trackThemeClick(String themeId, String themeType) {
        FoodItemStatUtils.trackTopicClick(themeId, themeType);
    }
}
