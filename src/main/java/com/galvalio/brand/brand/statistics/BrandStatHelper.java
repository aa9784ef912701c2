/*
 * Turns user actions on brand, store, coupon, promotion, member card and home pages into analytics
 * events, one static method per event. Each method picks an event key, which is either fixed or
 * built by appending an index or name, and sends it through one of two StatHelper entry points:
 * trackDefaultWithParams with an optional string map, or trackLegacy with the application context
 * from AppContextHolder. Identifiers such as city, brand, store, product, coupon or topic are
 * written to the shared EventLogIds singleton. Every method that writes them does so before its
 * track call. Some methods only forward to another method here, and the private trackWithBrand
 * backs those whose key is their own method name.
 */
package com.galvalio.brand.brand.statistics;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.base.config.AppContextHolder;
import com.wbtech.ums.model.EventLogIds;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields and every member is static, so callers never need an instance. Any state an event
 * depends on lives outside the class, in EventLogIds, PlazaManager and AppContextHolder.
 */
public class BrandStatHelper {

    /**
     * 会员卡详情页面跳转
     * @param brandId
     * @param brandMerchantId
     */
    public static final void trackMemberCardDetailSwitch(String brandId, String brandMerchantId){
        // The brand id goes to the shared EventLogIds singleton, while the merchant id travels in
        // the params map under brandmerchant_id. Both are in place before the send below.
        EventLogIds.getInstance().setBrandId(brandId);
        Map<String,String> params = new HashMap<String, String>();
        params.put("brandmerchant_id",brandMerchantId);

        StatHelper.trackDefaultWithParams("PUB_BRAND_MEMBERCARDDETAIL_SW",params);
    }

    /**
     *会员卡详情领取会员卡
     * @param brandId
     */
    public static final void trackMemberCardDetailGet(String brandId){
        EventLogIds.getInstance().setBrandId(brandId);
        // No extra parameters are attached. Every trackDefaultWithParams call in this class that
        // has no params passes null rather than an empty map.
        StatHelper.trackDefaultWithParams("PUB_BRAND_MEMBERCARDDETAIL_GET",null);
    }

    /**
     * 会员卡详情权益说明
     * @param brandId
     */
    public static final void trackMemberCardDetailRights(String brandId){
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackDefaultWithParams("PUB_BRAND_MEMBERCARDDETAIL_RIGHTS",null);
    }

    /**
     * 会员卡信息页面从左起第几个按钮
     * @param brandId
     * @param index
     */
    public static final void trackMemberCardInfoBottom(String brandId, int index){
        // Maps a button position counted from the left to one of the three button methods below: 1
        // gives the left event and 3 the right. Any other index, such as 0, 4 or a negative value,
        // matches no case, so nothing is sent and the brand id is not set either.
        switch (index){
            case 1: trackMemberCardInfoLeftButton(brandId);
                    break;
            case 2: trackMemberCardInfoMidButton(brandId);
                    break;
            case 3: trackMemberCardInfoRightButton(brandId);
                    break;
        }

    }

    /**
     * Reached from the dispatcher above for index 1 and also callable directly. Like its two
     * siblings, it sets only the brand id and sends a fixed key with no params.
     */
    public static final void trackMemberCardInfoLeftButton(String brandId){
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackDefaultWithParams("PUB_BRAND_MEMBERCARDINFO_LEFTBOTTON",null);
    }

    public static final void trackMemberCardInfoMidButton(String brandId){
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackDefaultWithParams("PUB_BRAND_MEMBERCARDINFO_MIDBOTTON",null);
    }

    public static final void trackMemberCardInfoRightButton(String brandId){
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackDefaultWithParams("PUB_BRAND_MEMBERCARDINFO_RIGHTBOTTON",null);
    }
    /**
     *会员卡信息页权益说明
     * @param brandId
     */
    public static final void trackMemberCardInfoRights(String brandId){
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackDefaultWithParams("PUB_BRAND_MEMBERCARDINFO_RIGHTS",null);
    }
    /**
     *会员卡信息页门店
     * @param brandId
     */
    public static final void trackMemberCardInfoStore(String brandId){
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackDefaultWithParams("PUB_BRAND_MEMBERCARDINFO_STORE",null);
    }
    /**
     *会员卡信息底部第几个按钮
     * @param brandId
     */
    public static final void trackMemberCardInfoButtonIndex(String brandId, int index){
        EventLogIds.getInstance().setBrandId(brandId);
        // The key is built by string concatenation with the raw index, so index 2 sends
        // PUB_BRAND_MEMBERCARDINFO_BOTTON2. Unlike trackMemberCardInfoBottom there is no range
        // check, so 0 or 7 produce the keys ending BOTTON0 or BOTTON7.
        StatHelper.trackDefaultWithParams("PUB_BRAND_MEMBERCARDINFO_BOTTON" + index,null);
    }
    /**
     *猜我喜欢首页切换页面
     */
    public static final void trackBrandLikeHome(){
        // Uses the legacy path, which takes the application context from AppContextHolder instead
        // of a params map. Nothing is written to EventLogIds first.
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_LIKE_HOMW_SW");
    }

    /**
     *猜我喜欢商品推广点击
     */
    public static final void trackBrandLikeProductPromo(){
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_LIKE_PRODUC_BRANDPROMOGOODS");
    }

    public static void trackStoreListSearch() {
        // The city id is read from PlazaManager at the moment of the call rather than passed in,
        // so the event gets whatever city PlazaManager reports as current then.
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_STORELIST_SEARCH");
    }

    public static void trackBrandDetailStoreListSearch(String brandId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        // City first, then brand: both setters run before the legacy send. The same shape repeats
        // through most of the brand-detail methods below.
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDDETAIL_STORELIST_SEARCH");
    }

    public static void trackBrandDetailStoreClick(String storeId, String brandId) {
        // The parameters are store id first and brand id second. trackStoreClick further down
        // swaps its own arguments when it calls this method, to match that order.
        EventLogIds.getInstance().setStoreId(storeId);
        EventLogIds.getInstance().setBrandId(brandId);
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDDETAIL_STORELIST_STORECLICK");
    }

    public static void trackBrandFamousSearch() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDFAMOUS_SEARCH");
    }

    public static void trackBrandListSwitch() {
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDLIST_SW");
    }

    public static void trackBrandListIntro(String brandId) {
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDLIST_INTRO");
    }

    public static void trackBrandCouponListSearch() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDCOUPONLIST_SEARCH");
    }

    public static void trackPromoGoodsComingUpRemind(String productId, String promotionId) {
        // The product id is set on EventLogIds, while the promotion id goes in the params map
        // under promotion_id.
        EventLogIds.getInstance().setProduct_id(productId);
        Map<String, String> params = new HashMap<String, String>();
        params.put("promotion_id", promotionId);
        StatHelper.trackDefaultWithParams("BRAND_PROMOGOODSLIST_COMINGUP_REMIND", params);
    }

    public static void trackPromoGoodsComingUpCancel(String productId, String promotionId) {
        // Has the same fields and setters as the remind method; only the event key differs.
        EventLogIds.getInstance().setProduct_id(productId);
        Map<String, String> params = new HashMap<String, String>();
        params.put("promotion_id", promotionId);
        StatHelper.trackDefaultWithParams("BRAND_PROMOGOODSLIST_COMINGUP_CANCEL", params);
    }

    public static void trackTopicListSearch() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_TOPICLIST_SEARCH");
    }

    public static void trackBrandDetailSearch(String brandId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDDETAIL_SEARCH");
    }

    public static void trackDetailBrandInfo(String newsId, String brandId) {
        // Uses both channels: city and brand go on EventLogIds, and the news id goes in the map as
        // news_id.
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        Map<String, String> params = new HashMap<String, String>();
        params.put("news_id", newsId);
        StatHelper.trackDefaultWithParams("BRAND_BRANDDETAIL_BRANDINFO", params);
    }

    public static void trackBrandDetailStoreListSwitch(String brandId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDDETAIL_STORELIST_SW");
    }

    public static void trackStoreListLocationSelect(String classifyName) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        // The classify name from the caller is stored as given; null or empty names are not
        // filtered before the send.
        EventLogIds.getInstance().setClassifyName(classifyName);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_STORELIST_LOCATIONSELECT");
    }

    public static void trackStoreListCategorySelect(String classifyName) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setClassifyName(classifyName);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_STORELIST_CATEGORYSELECT");
    }

    public static void trackStoreListOrderbySelect(String orderbyName) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setOrderbyName(orderbyName);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_STORELIST_LOCATIONSELECT");
    }
    /**
     * Sends the same key as trackStoreListOtherSelectWithStore. The two differ only in whether a
     * store id is set first.
     */
    public static void trackStoreListOtherSelect() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_STORELIST_OTHERSELECT");
    }

    public static void trackStoreListOtherSelectWithStore(String storeId) {
        EventLogIds.getInstance().setStoreId(storeId);
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_STORELIST_OTHERSELECT");
    }

    public static void trackBrandRecomFixBanner(String resourceID, String bannerIndex) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setResource_id(resourceID);
        // bannerIndex is appended to the key as given, so "2" sends BRAND_BRANDRECOM_FIXBANNER2. A
        // null index becomes the text null through string concatenation.
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDRECOM_FIXBANNER" + bannerIndex);
    }

    public static void trackBrandRecomPromoGoods(String productId, String promotionId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setProduct_id(productId);
        Map<String, String> params = new HashMap<String, String>();
        params.put("promotion_id", promotionId);
        // Product id goes through EventLogIds and promotion id through the map, the same split as
        // the promo-goods remind and cancel methods.
        StatHelper.trackDefaultWithParams("BRAND_BRANDRECOM_PROMOGOODS", params);
    }

    public static void trackBrandRecomPromoMore() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDRECOM_PROMOMORE");
    }

    public static void trackListGuide(String brandId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_LIST_GUIDE");
    }

    /**
     * Three setters (city, brand, product) come before the send. trackProductListProduct and
     * trackDetailProduct have the same shape with different keys.
     */
    public static void trackListProduct(String brandId, String productId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        EventLogIds.getInstance().setProduct_id(productId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_LIST_PRODUCT");
    }

    public static void trackListBackground(String brandId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_LIST_BACKGROUND");
    }

    public static void trackProductListProduct(String brandId, String productId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        EventLogIds.getInstance().setProduct_id(productId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_PRODUCTLIST_PRODUCT");
    }

    public static void trackLikeProductLabel() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_LIKE_PRODUCTLABLE");
    }

    public static void trackLikeProductClick(String productId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setProduct_id(productId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_LIKE_PRODUCTCLICK");
    }

    public static void trackLikeTopicLabel() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_LIKE_TOPICLABLE");
    }

    public static void trackLikeStoreLabel() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_LIKE_STORELABLE");
    }

    public static void trackLikeTopicClick(String topicId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setTopic_id(topicId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_LIKE_TOPICCLICK");
    }

    public static void trackLikeStoreClick(String topicId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setTopic_id(topicId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_LIKE_STORECLICK");
    }

    public static void trackLikeBrandLabel() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_LIKE_BRANDLABLE");
    }

    public static void trackLikeBrandClick(String brandId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_LIKE_BRANDCLICK");
    }

    public static void trackLikeUnfollow() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_LIKE_UNFOLLOW");
    }

    public static void trackDetailFollow(String brandId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_DETAIL_FOLLOW");
    }

    public static void trackDetailProduct(String brandId, String productId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        EventLogIds.getInstance().setProduct_id(productId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_DETAIL_PRODUCT");
    }

    public static void trackBrandDetailProductMore(String brandId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDDETAIL_PRODUCTMORE");
    }

    public static void trackDetailStore(String brandId, String storeId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        EventLogIds.getInstance().setStoreId(storeId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_DETAIL_STORE");
    }

    public static void trackBrandDetailBrandInfoMore(String brandId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDDETAIL_BRANDINFOMORE");
    }

    public static void trackBrandFamousCategoryPic(String picIndex, String categoryId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setCategoryId(categoryId);
        // picIndex suffixes the key, so "1" gives BRAND_BRANDFAMOUS_CATEGORYPIC1. The category id
        // is set on EventLogIds beforehand.
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDFAMOUS_CATEGORYPIC" + picIndex);
    }

    public static void trackBrandFamousLogoMore() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDFAMOUS_BRANDLOGOMORE");
    }

    public static void trackBrandFamousLogoPic(String brandId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDFAMOUS_BRANDLOGOPIC");
    }

    public static void trackBrandFamousNewBrandPic(String brandId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDFAMOUS_NEWBRANDPIC");
    }

    /**
     * type 0, 1 and 2 each pick one of the three keys below. Any other value leaves desEvent null,
     * and that null is what gets handed to trackLegacy, after the city id has already been set.
     */
    public static void trackPromoGoodsListSwitch(int type) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        String desEvent = null;
        switch (type) {
        case 0:
            desEvent = "BRAND_PROMOGOODSLIST_SW";
            break;
        case 1:
            desEvent = "BRAND_PROMOGOODSLIST_OMINGUP1_SW";
            break;
        case 2:
            desEvent = "BRAND_PROMOGOODSLIST_OMINGUP2_SW";
            break;
        }
        StatHelper.trackLegacy(AppContextHolder.getContext(), desEvent);
    }

    /**
     * Same 0 to 2 mapping as trackPromoGoodsListSwitch, but with TAB keys and the promotion id as
     * a param. An unmatched type again passes a null key.
     */
    public static void trackPromoGoodsTab(int type, String promotionId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        String desEvent = null;
        switch (type) {
        case 0:
            desEvent = "BRAND_PROMOGOODSLIST_ONTAB";
            break;
        case 1:
            desEvent = "BRAND_PROMOGOODSLIST_COMINGUP1TAB";
            break;
        case 2:
            desEvent = "BRAND_PROMOGOODSLIST_COMINGUP2TAB";
            break;
        }
        // The map is built after the switch, so it is created and sent even when no case matched.
        Map<String, String> params = new HashMap<String, String>();
        params.put("promotion_id", promotionId);
        StatHelper.trackDefaultWithParams(desEvent, params);
    }

    /**
     * The product id is set before the switch, and the promotion id is sent as a param. For
     * example, type 1 gives BRAND_PROMOGOODSLIST_COMINGUP1GOODS, and a type outside 0 to 2 leaves
     * the key null.
     */
    public static void trackPromoGoodsItem(int type, String promotionId, String productId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setProduct_id(productId);
        String desEvent = null;
        switch (type) {
        case 0:
            desEvent = "BRAND_PROMOGOODSLIST_ONGOODS";
            break;
        case 1:
            desEvent = "BRAND_PROMOGOODSLIST_COMINGUP1GOODS";
            break;
        case 2:
            desEvent = "BRAND_PROMOGOODSLIST_COMINGUP2GOODS";
            break;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("promotion_id", promotionId);
        StatHelper.trackDefaultWithParams(desEvent, params);
    }

    public static void trackMemberEntrance(String brandId, boolean isView) {
        // isView true selects the VIEW key and false selects the ADD key. The brand id goes only
        // into the map, not into EventLogIds, and no city id is set.
        String desEvent = isView ? "BRAND_BRANDDETAIL_MEMBERENTRANCE_VIEW" : "BRAND_BRANDDETAIL_MEMBERENTRANCE_ADD";
        Map<String, String> params = new HashMap<String, String>();
        params.put("brand_id", brandId);
        StatHelper.trackDefaultWithParams(desEvent, params);
    }

    public static void trackHomeSwitch() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_HOME_SW");
    }

    public static void trackHomeBanner(String resourceId, String bannerIndex) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setResource_id(resourceId);
        // bannerIndex "3" yields BRAND_HOME_BANNER3. The resource id is set on EventLogIds first,
        // and trackHomeActivityBanner below does the same with its own key prefix.
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_HOME_BANNER" + bannerIndex);
    }

    public static void trackHomeActivityBanner(String resourceId, String bannerIndex) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setResource_id(resourceId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_HOME_ACTIVITY_BANNER" + bannerIndex);
    }

    public static void trackHomeCoupon(String itemIndex, String couponId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setCouponId(couponId);
        // itemIndex is appended to the key and the coupon id is set on EventLogIds. For example,
        // itemIndex "1" sends BRAND_HOME_COUPON1.
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_HOME_COUPON" + itemIndex);
    }

    public static void trackHomeCouponMore() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_HOME_COUPON_MORE");
    }

    public static void trackHomeMemberCard(String cardId, String itemIndex) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        Map<String, String> params = new HashMap<String, String>();
        params.put("card_id", cardId);
        // Builds an index-suffixed key like the coupon method, but the card id goes in the map
        // under card_id rather than into EventLogIds. itemIndex "2" gives BRAND_HOME_MEMBERCARD2.
        StatHelper.trackDefaultWithParams("BRAND_HOME_MEMBERCARD" + itemIndex, params);
    }

    public static void trackHomeMemberCardMore() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_HOME_MEMBERCARD_MORE");
    }

    public static void trackHomeFixBannerPayment() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_HOME_FIXBANNER_PAYMENT");
    }

    public static void trackHomeTopicPicMore() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_HOME_TOPICPIC_MORE");
    }

    public static void trackHomeTopicPic(String topicId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setTopic_id(topicId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_HOME_TOPICPIC");
    }

    public static void trackHomeRecomStoreMore() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_HOME_RECOMSTORE_MORE");
    }

    public static void trackCouponListSwitch() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDCOUPONLIST_SW");
    }

    public static void trackCouponListCategorySelect(String categoryId, String categoryName) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        // The category id is written to EventLogIds, while the category name is sent under the
        // sort_id key, so the two parts of one selection travel through different channels.
        EventLogIds.getInstance().setCategoryId(categoryId);
        Map<String, String> params = new HashMap<String, String>();
        params.put("sort_id", categoryName);
        StatHelper.trackDefaultWithParams("BRAND_BRANDCOUPONLIST_CATERSELECT", params);
    }

    public static void trackCouponListCoupon(String brandId, String couponId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        EventLogIds.getInstance().setCouponId(couponId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDCOUPONLIST_COUPON");
    }

    /**
     * No city or id is set; only the fixed key and the application context are passed.
     */
    public static void trackTopicListTopicPic() {
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_TOPICLIST_TOPICPIC");
    }

    public static void trackStoreDetailButton(int button, String storeId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setStoreId(storeId);
        // Starts as an empty string rather than null. Button values 1, 2 and 3 replace it.
        // Anything else, such as 0 or 4, passes the empty string as the key, after the city and
        // store id have been set.
        String desEvent = "";
        if (button == 3) {
            desEvent = "BRAND_STOREDETAIL_MOREBUTTON";
        } else if (button == 2) {
            desEvent = "BRAND_STOREDETAIL_SHARE";
        } else if (button == 1) {
            desEvent = "BRAND_STOREDETAIL_LIKE";
        }
        StatHelper.trackLegacy(AppContextHolder.getContext(), desEvent);
    }

    public static void trackBigBrandSwitch() {
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BIGBRAND_SW");
    }

    public static void trackCategoryListSwitch(String categotyid) {
        Map<String, String> params = new HashMap<String, String>();
        // The map key is spelled categotyid, the same as the parameter. The category id is sent
        // only here and not through EventLogIds.
        params.put("categotyid", categotyid);
        StatHelper.trackDefaultWithParams("BRAND_CATEGORY_LIST_SW", params);
    }

    public static void trackBrandDetailSwitch(String brandId) {
        Map<String, String> params = new HashMap<String, String>();
        // The brand id is sent in the map only. Unlike most brand-detail methods, no city id is
        // set.
        params.put("brand_id", brandId);
        StatHelper.trackDefaultWithParams("BRAND_BRANDDETAIL_SW", params);
    }
    
    public static void trackStoreListSwitch() {
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_STORELIST_SW");
    }

    public static void trackEvent(String desEvent) {
        // The caller supplies the whole key. No params are attached, and nothing is written to
        // EventLogIds here.
        StatHelper.trackDefaultWithParams(desEvent, null);
    }

    public static void trackBrandDetailCouponView(String brandId, String couponId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        EventLogIds.getInstance().setCouponId(couponId);
        // The view, get and buy methods for a brand-detail coupon share the same three setters and
        // differ only in the key.
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDDETAIL_COUPONVIEW");
    }

    public static void trackBrandDetailCouponGet(String brandId, String couponId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        EventLogIds.getInstance().setCouponId(couponId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDDETAIL_COUPONGET");
    }

    public static void trackBrandDetailCouponBuy(String brandId, String couponId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        EventLogIds.getInstance().setCouponId(couponId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDDETAIL_COUPONBUY");
    }

    public static void trackBrandDetailCouponMore(String brandId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDDETAIL_COUPONMORE");
    }

    /**
     * This and the brand-detail member card methods that follow each set city and brand and send
     * one fixed key; they differ in nothing else.
     */
    public static void trackBrandDetailMemberCardSwitch(String brandId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDDETAIL_MEMBERCARD_SW");
    }

    public static void trackBrandDetailMemberCardHide(String brandId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDDETAIL_MEMBERCARD_HIDE");
    }

    public static void trackBrandDetailMemberCardBlank(String brandId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDDETAIL_MEMBERCARD_BLANK");
    }

    public static void trackBrandDetailMemberCardGetM1(String brandId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDDETAIL_MEMBERCARD_GET_M1");
    }

    public static void trackBrandDetailMemberCardButton1(String brandId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDDETAIL_MEMBERCARD_BUTTON1");
    }

    public static void trackBrandDetailMemberCardButton2(String brandId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDDETAIL_MEMBERCARD_BUTTON2");
    }

    public static void trackBrandDetailMemberCardRights(String brandId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDDETAIL_MEMBERCARD_RIGHTS");
    }

    /**
     * trackQrCodeClick forwards here, so that click is reported under this TWOBRACODE key with
     * city and brand set.
     */
    public static void trackBrandDetailMemberCardTwoBarcode(String brandId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDDETAIL_MEMBERCARD_TWOBRACODE");
    }

    /**
     * Target of trackLeftInfoClick. The middle and right variants below are the targets of
     * trackMiddleInfoClick and trackRightInfoClick.
     */
    public static void trackBrandDetailMemberCardLeftBottom(String brandId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDDETAIL_MEMBERCARD_LEFTBOTTON");
    }

    public static void trackBrandDetailMemberCardMidBottom(String brandId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDDETAIL_MEMBERCARD_MIDBOTTON");
    }

    public static void trackBrandDetailMemberCardRightBottom(String brandId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_BRANDDETAIL_MEMBERCARD_RIGHTBOTTON");
    }

    /**
     * These two methods use PUB_BRAND keys, yet still go through the legacy path with city and
     * brand set.
     */
    public static void trackMemberCardSubInfoSwitch(String brandId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "PUB_BRAND_MEMBERCARDSUBINFO_SW");
    }

    public static void trackMemberCardSubInfoSubmit(String brandId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "PUB_BRAND_MEMBERCARDSUBINFO_SUBMIT");
    }

    public static void trackShoppingBrandHomeBrandIntro() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "SHOPPING_BRAND_HOME_FIXBANNER_BRANDINTRO");
    }

    public static void trackShoppingBrandHomePayment() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "SHOPPING_BRAND_HOME_FIXBANNER_PAYMENT");
    }

    public static void trackShoppingBrandHomeMemberCard() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "SHOPPING_BRAND_HOME_FIXBANNER_MEMBERCARD");
    }
    
    public static void trackShoppingBrandHomeCouponClick(String brandId, String couponId, String couponName) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        EventLogIds.getInstance().setCouponId(couponId);
        // couponName is appended directly to the key, so a coupon named "A" sends
        // SHOPPING_BRAND_HOME_COUPON_CLICKA. The coupon id goes to EventLogIds.
        StatHelper.trackLegacy(AppContextHolder.getContext(), "SHOPPING_BRAND_HOME_COUPON_CLICK" + couponName);
    }
    
    public static void trackShoppingBrandHomeCouponMore() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "SHOPPING_BRAND_HOME_COUPON_MORE");
    }

    public static void trackShoppingBrandHomePromoGoods(String brandId, String productId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setBrandId(brandId);
        EventLogIds.getInstance().setProduct_id(productId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "SHOPPING_BRAND_HOME_PROMOGOODS");
    }

    public static void trackShoppingBrandHomePromoMore() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "SHOPPING_BRAND_HOME_PROMOMORE");
    }
    
    public static void trackShoppingBrandHomeTopicPic(String topicId, String topicName) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setTopic_id(topicId);
        // topicName suffixes the key the same way, while the topic id goes to EventLogIds.
        StatHelper.trackLegacy(AppContextHolder.getContext(), "SHOPPING_BRAND_HOME_TOPICPIC" + topicName);
    }
    public static void trackShoppingBrandHomeTopicPicMore() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "SHOPPING_BRAND_HOME_TOPICPIC_MORE");
    }


    // ---- Names used by the brand detail, home and flash sale pages. Where the same click has a
    // named event above, it is sent through that method; clicks without a named event go through
    // the generic stat call, keyed by the method's own name.

    public static void trackBrandDetailBrandInfo(String newsId, String brandId) {
        // Pure alias with the same argument order as trackDetailBrandInfo, so the news id comes
        // first.
        trackDetailBrandInfo(newsId, brandId);
    }

    public static void trackStoreClick(String brandId, String storeId) {
        // The arguments are swapped on the way through because trackBrandDetailStoreClick takes
        // the store id first. Passing them unswapped would record the store id as the brand and
        // the brand id as the store.
        trackBrandDetailStoreClick(storeId, brandId);
    }

    public static void trackLeftInfoClick(String brandId) {
        // The event sent is BRAND_BRANDDETAIL_MEMBERCARD_LEFTBOTTON, with city and brand set on
        // EventLogIds by the target method.
        trackBrandDetailMemberCardLeftBottom(brandId);
    }

    public static void trackMiddleInfoClick(String brandId) {
        trackBrandDetailMemberCardMidBottom(brandId);
    }

    public static void trackRightInfoClick(String brandId) {
        trackBrandDetailMemberCardRightBottom(brandId);
    }

    public static void trackQrCodeClick(String brandId) {
        trackBrandDetailMemberCardTwoBarcode(brandId);
    }

    public static void trackActivatedLeftInfoClick(String brandId) {
        // The key is a string literal equal to the method name. Renaming the method leaves the
        // reported key unchanged, and editing the literal changes what is reported.
        trackWithBrand("trackActivatedLeftInfoClick", brandId);
    }

    public static void trackActivatedMiddleInfoClick(String brandId) {
        trackWithBrand("trackActivatedMiddleInfoClick", brandId);
    }

    public static void trackActivatedRightInfoClick(String brandId) {
        trackWithBrand("trackActivatedRightInfoClick", brandId);
    }

    public static void trackCardDetailClick(String brandId) {
        trackWithBrand("trackCardDetailClick", brandId);
    }

    public static void trackApproval(String brandId) {
        trackWithBrand("trackApproval", brandId);
    }

    public static void trackNearbyStoresClick() {
        // Uses its own name as the key with null params. It calls StatHelper directly because
        // there is no brand id to put in a map.
        StatHelper.trackDefaultWithParams("trackNearbyStoresClick", null);
    }

    public static void trackTabClick(int position) {
        Map<String, String> params = new HashMap<String, String>();
        // position becomes its decimal text, so 0 is sent as "0" and -1 as "-1"; no range is
        // checked.
        params.put("position", String.valueOf(position));
        StatHelper.trackDefaultWithParams("trackTabClick", params);
    }

    /**
     * Shared by the activated-info, card-detail and approval methods. It puts brandId under
     * brand_id, leaves EventLogIds untouched and sends the key as given.
     */
    private static void trackWithBrand(String key, String brandId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("brand_id", brandId);
        StatHelper.trackDefaultWithParams(key, params);
    }

    /**
     * A member card opened from the card list; position is the row it was opened from.
     */
    public static void trackMemberCardOpen(String bizId, String position) {
        // Both values go in the map as strings. HashMap accepts null values, so a null id or
        // position is stored as null rather than left out.
        Map<String, String> params = new HashMap<String, String>();
        params.put("biz_id", bizId);
        params.put("position", position);
        StatHelper.trackDefaultWithParams("PUB_BRAND_MEMBERCARD_OPEN", params);
    }

    public static void trackMemberCardCenterClick() {
        // Sets no context: neither EventLogIds fields nor params.
        StatHelper.trackDefaultWithParams("PUB_BRAND_MEMBERCARD_CENTER", null);
    }

    /**
     * Sent when the member info form is submitted, before the request goes out.
     */
    public static void trackMemberInfoSubmit(String brandId) {
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackDefaultWithParams("PUB_BRAND_MEMBERINFO_SUBMIT", null);
    }

    public static void trackFlashPayClick() {
        // Same legacy shape as the other home methods: city from PlazaManager and a fixed key.
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "BRAND_HOME_FLASHPAY");
    }

    public static void trackCardFold(String brandId) {
        // Brand id via EventLogIds, no params, default path. trackGetCardClick below follows the
        // same shape with its own key.
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackDefaultWithParams("PUB_BRAND_MEMBERCARD_FOLD", null);
    }

    public static void trackGetCardClick(String brandId) {
        EventLogIds.getInstance().setBrandId(brandId);
        StatHelper.trackDefaultWithParams("PUB_BRAND_MEMBERCARD_GET", null);
    }

    public static void trackStoryClick(String brandId, String storyId) {
        // The story id has its own story_id param, while the brand id goes to EventLogIds.
        EventLogIds.getInstance().setBrandId(brandId);
        Map<String, String> params = new HashMap<String, String>();
        params.put("story_id", storyId);
        StatHelper.trackDefaultWithParams("BRAND_BRANDDETAIL_STORY", params);
    }

    /**
     * position is the 1-based row of the coupon in its list.
     */
    public static void trackCouponClick(String position, String discountId) {
        Map<String, String> params = new HashMap<String, String>();
        // position is passed through as text, unchanged, and discount_id carries the discount id
        // beside it. No EventLogIds field is set.
        params.put("position", position);
        params.put("discount_id", discountId);
        StatHelper.trackDefaultWithParams("BRAND_COUPON_CLICK", params);
    }
}
