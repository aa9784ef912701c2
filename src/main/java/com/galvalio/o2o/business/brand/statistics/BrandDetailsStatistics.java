package com.galvalio.o2o.business.brand.statistics;

import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.base.config.AppContextHolder;
import com.wbtech.ums.model.EventLogIds;

import java.util.HashMap;
import java.util.Map;

/**
 * Statistics of the brand pages (brand home, brand details, flash sale tabs, my likes). Where the
 * same click of the brand module is recorded by BrandStatHelper, the same event is sent through
 * it. Clicks that have no named event are recorded through the generic stat call, keyed by the
 * method's own name, with their arguments as parameters.
 */
public class BrandDetailsStatistics {

    private BrandDetailsStatistics() {
    }

    private static void trackNamed(String key, Map<String, String> params) {
        StatHelper.trackDefaultWithParams(key, params);
    }

    private static void trackLegacyWithCity(String event) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), event);
    }

    // ---- my likes

    public static void onMyLikeProductTabSelected() {
        BrandStatHelper.trackLikeProductLabel();
    }

    public static void onMyLikeSubjectTabSelected() {
        BrandStatHelper.trackLikeTopicLabel();
    }

    public static void onMyLikeBrandTabSelected() {
        BrandStatHelper.trackLikeBrandLabel();
    }

    public static void onMyLikeStoreTabSelected() {
        BrandStatHelper.trackLikeStoreLabel();
    }

    /** Confirmed removal of liked items. */
    public static void trackDelete() {
        BrandStatHelper.trackLikeUnfollow();
    }

    // ---- brand home

    public static void onTopAdvertiseClick(String resourceId, String bannerIndex) {
        BrandStatHelper.trackHomeBanner(resourceId, bannerIndex);
    }

    public static void onMiddleAdvertiseClick(String resourceId, String bannerIndex) {
        BrandStatHelper.trackHomeActivityBanner(resourceId, bannerIndex);
    }

    public static void onBigBrandClick() {
        trackNamed("onBigBrandClick", null);
    }

    public static void onFlashPayClick() {
        trackNamed("onFlashPayClick", null);
    }

    public static void onCouponClick() {
        trackNamed("onCouponClick", null);
    }

    public static void onHotsTitleClick() {
        BrandStatHelper.trackHomeTopicPicMore();
    }

    public static void onHotTopicClick(String topicId) {
        BrandStatHelper.trackHomeTopicPic(topicId);
    }

    public static void onFlashSaleTitleClick() {
        BrandStatHelper.trackBrandRecomPromoMore();
    }

    public static void onFlashBuyGoodsClick(String productId, String promotionId) {
        BrandStatHelper.trackBrandRecomPromoGoods(productId, promotionId);
    }

    // ---- brand details

    /** The same event as the brand module's product "more", without a brand id. */
    public static void onGoodsMoreClick() {
        trackLegacyWithCity("BRAND_BRANDDETAIL_PRODUCTMORE");
    }

    /** The same event as the brand module's brand info "more", without a brand id. */
    public static void onNewsMoreClick() {
        trackLegacyWithCity("BRAND_BRANDDETAIL_BRANDINFOMORE");
    }

    public static void onStoresMoreClick() {
        trackNamed("onStoresMoreClick", null);
    }

    public static void onMemberEntryClick(String brandId, boolean member) {
        BrandStatHelper.trackMemberEntrance(brandId, member);
    }

    public static void trackMemberCardClick(String brandId, boolean isMember) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("brand_id", brandId);
        params.put("is_member", String.valueOf(isMember));
        trackNamed("trackMemberCardClick", params);
    }

    public static void trackTabSelected(int position, String brandId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("position", String.valueOf(position));
        params.put("brand_id", brandId);
        trackNamed("trackTabSelected", params);
    }

    // ---- flash sale tabs

    public static void trackPageSelected(int position, String promotionId) {
        BrandStatHelper.trackPromoGoodsTab(position, promotionId);
    }

    public static void trackTabSelected(int position) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("position", String.valueOf(position));
        trackNamed("trackTabSelected", params);
    }

    // ---- store details

    /** Buttons 1 like, 2 share, 3 more of the store detail page. */
    public static void trackOptionClick(int button, String storeId) {
        BrandStatHelper.trackStoreDetailButton(button, storeId);
    }

    // ---- brand discount and recommend tab

    public static void recordBrandDiscountExposure() {
        trackNamed("recordBrandDiscountExposure", null);
    }

    public static void statBannerClick(String resourceId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("resource_id", resourceId);
        trackNamed("statBannerClick", params);
    }
}
