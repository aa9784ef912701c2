package com.galvalio.o2o.business.food.helper;

import com.galvalio.o2o.stat.StatHelper;

import java.util.HashMap;

/**
 * Event reporting for the food screens (restaurant entrance, coupon/campaign tabs, search filters
 * and flash-buy reminders), all static. Events go through StatHelper with the common params.
 */
public class FoodFlashBuyNotifyHelper {

    private FoodFlashBuyNotifyHelper() {
    }

    // Entrance circles of the restaurant navigator on the home page.
    public static void onRestaurantClick(String cityId, String plazaId) {
        StatHelper.trackEventWithParams("FOOD_HOME_RESTAURANT_CLICK", plazaParams(cityId, plazaId));
    }

    public static void onFavourableClick(String cityId, String plazaId) {
        StatHelper.trackEventWithParams("FOOD_HOME_FAVOURABLE_CLICK", plazaParams(cityId, plazaId));
    }

    public static void onStochasticClick(String cityId, String plazaId) {
        StatHelper.trackEventWithParams("FOOD_HOME_STOCHASTIC_CLICK", plazaParams(cityId, plazaId));
    }

    // Coupon / campaign tabs.
    public static void onCampaignTabSelected() {
        StatHelper.trackEvent("FOOD_CAMPAIGN_TAB_SELECTED");
    }

    public static void onCouponTabSelected() {
        StatHelper.trackEvent("FOOD_COUPON_TAB_SELECTED");
    }

    public static void notifyPageCreated() {
        StatHelper.trackEvent("FOOD_COUPON_CAMPAIGN_PAGE_CREATED");
    }

    // One-buy list page.
    public static void onPageResume() {
        StatHelper.trackEvent("FOOD_ONE_BUY_PAGE_RESUME");
    }

    public static void onPageStop() {
        StatHelper.trackEvent("FOOD_ONE_BUY_PAGE_STOP");
    }

    public static void onBannerClick(String bannerId, String position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("banner_id", bannerId);
        params.put("position", position);
        StatHelper.trackEventWithParams("FOOD_ONE_BUY_BANNER_CLICK", params);
    }

    // Search list page and its filters.
    public static void onPageEnter() {
        StatHelper.trackEvent("FOOD_SEARCH_PAGE_ENTER");
    }

    public static void onPlazaSelected(String name) {
        StatHelper.trackEventWithParams("FOOD_SEARCH_PLAZA_SELECTED", nameParams(name));
    }

    public static void onCategorySelected(String name) {
        StatHelper.trackEventWithParams("FOOD_SEARCH_CATEGORY_SELECTED", nameParams(name));
    }

    public static void onIntelliSortSelected(String name) {
        StatHelper.trackEventWithParams("FOOD_SEARCH_SORT_SELECTED", nameParams(name));
    }

    public static void onFilterConfirm() {
        StatHelper.trackEvent("FOOD_SEARCH_FILTER_CONFIRM");
    }

    // Flash-buy start reminder switched on / off.
    public static void onRemindChecked(String promotionId) {
        StatHelper.trackEventWithParams("FOOD_FLASH_BUY_REMIND_ON", promotionParams(promotionId));
    }

    public static void onRemindUnchecked(String promotionId) {
        StatHelper.trackEventWithParams("FOOD_FLASH_BUY_REMIND_OFF", promotionParams(promotionId));
    }

    private static HashMap<String, String> plazaParams(String cityId, String plazaId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("city_id", cityId);
        params.put("plaza_id", plazaId);
        return params;
    }

    private static HashMap<String, String> nameParams(String name) {
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        return params;
    }

    private static HashMap<String, String> promotionParams(String promotionId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("promotion_id", promotionId);
        return params;
    }
}
