/*
 * Records shopping analytics events: each public log method first writes identifying fields such
 * as city, plaza, merchant, store, brand, product, category, user and event time into the shared
 * EventLogIds singleton, then fires a named event through StatHelper. setBaseIds, setProductIds
 * and setCategoryIds do most of that writing and skip null or empty values, so a field left out
 * keeps whatever an earlier event stored; within this class only logFamousGoodsFlick clears the
 * singleton. In every method the writes come before the track call. The sort and category-click
 * methods choose an event name from an integer page type from 111 to 115, and the
 * limited-time-sale methods also send a parameter map holding the city name and phone.
 */
package com.galvalio.o2o.business.shopping.helper;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.shopping.entity.HotBrands;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.DateFormatUtils;
import com.wbtech.ums.model.EventLogIds;

import java.util.HashMap;
import java.util.Map;

public class ShoppingStatHelper {
    /**
     * 商品列表页
     */
    public static void logGoodsList(String city_id,String plaza_id){
        // Only city, plaza, user and time are updated here; merchant, store, brand and product ids
        // from earlier events are left as they were.
        setBaseIds(city_id,plaza_id);
        StatHelper.trackLegacy(AppContextHolder.getContext(),"GOODS_GOODSLIST");
    }

    /**
     * 商品列表页商品
     */
    public static void logGoodsListGoods(String city_id,String plaza_id,String store_id,String brand_id,String productId){
        // The merchant id is passed as null, so the emptiness check leaves any earlier merchant id
        // in place.
        setProductIds(city_id,plaza_id,null,store_id,brand_id,productId);
        StatHelper.trackLegacy(AppContextHolder.getContext(),"GOODS_GOODSLIST_GOODS");
    }

    /**
     * 热门品牌推荐
     */
    public static void logHotBrand(HotBrands hotBrands){
        // City and plaza come from PlazaManager's current selection rather than from arguments;
        // the brand id is an empty string, so it is skipped and the brand id from an earlier event
        // stays.
        logGoodsListBrand(PlazaManager.getInstance().getCurrentCityId(),PlazaManager.getInstance().getCurrentPlazaId(),
                String.valueOf(hotBrands.getMerchantId()),String.valueOf(hotBrands.getStoreId()),"");
    }

    /**
     * 品牌商品列表页
     */
    public static void logGoodsListBrand(String city_id,String plaza_id,String merchant_id,String store_id,String brand_id){
        // productId is null here, so the product id from a previous event is not overwritten.
        setProductIds(city_id,plaza_id,merchant_id,store_id,brand_id,null);
        StatHelper.trackLegacy(AppContextHolder.getContext(),"GOODS_GOODSLIST_BRAND");
    }

    /**
     * 门店商品列表页
     */
    public static void logStoreGoodsList(String city_id,String plaza_id,String merchant_id,String store_id, String brand_id){
        // The empty productId is skipped just like null by TextUtils.isEmpty.
        setProductIds(city_id,plaza_id,merchant_id,store_id,brand_id,"");
        StatHelper.trackLegacy(AppContextHolder.getContext(),"GOODS_STOREGOODSLIST");
    }

    /**
     * 门店商品列表页 new
     */
    public static void logStoreGoodsListNew(String city_id,String plaza_id,String merchant_id,String store_id, String brand_id){
        // Same id handling as logStoreGoodsList; only the event name differs.
        setProductIds(city_id,plaza_id,merchant_id,store_id,brand_id,"");
        StatHelper.trackLegacy(AppContextHolder.getContext(),"GOODS_STOREGOODSLIST_NEW");
    }

    /**
     * 门店商品列表页 clear
     */
    public static void logStoreGoodsListClear(String city_id,String plaza_id,String merchant_id,String store_id, String brand_id){
        setProductIds(city_id,plaza_id,merchant_id,store_id,brand_id,"");
        StatHelper.trackLegacy(AppContextHolder.getContext(),"GOODS_STOREGOODSLIST_CLEAR");
    }

    /**
     * 门店商品列表页商品
     */
    public static void logStoreGoodsListItem(String city_id,String plaza_id,String merchant_id,String store_id, String brand_id,String productId){
        setProductIds(city_id,plaza_id,merchant_id,store_id,brand_id,productId);
        StatHelper.trackLegacy(AppContextHolder.getContext(),"GOODS_STOREGOODSLIST_GOODS");
    }

    /**
     * 可购列表页
     */
    public static void logBuyableList(String city_id,String plaza_id,String merchant_id,String store_id, String brand_id, String productId){
        // All six ids are passed, so every non-empty one replaces the stored value before
        // GOODS_BUYABLE_LIST fires.
        setProductIds(city_id,plaza_id,merchant_id,store_id,brand_id,productId);
        StatHelper.trackLegacy(AppContextHolder.getContext(),"GOODS_BUYABLE_LIST");
    }

    /**
     * 单品跳转（根据电话跳转）
     */
    public static void logGoodsTransPhone(String city_id,String plaza_id, String store_id, String brand_id, String productId){
        setProductIds(city_id,plaza_id,null,store_id,brand_id,productId);
        StatHelper.trackLegacy(AppContextHolder.getContext(),"GOODS_GOODSTRANS_PHONE");
    }

    private static void setProductIds(String city_id,String plaza_id,String merchant_id,String store_id,String brand_id,String productId){
        // Base ids are written first, then each of merchant, store, brand and product only when
        // non-empty; for example ("1","2",null,"9","","77") updates city 1, plaza 2, store 9 and
        // product 77 and leaves merchant and brand as before.
        setBaseIds(city_id,plaza_id);
        if (!TextUtils.isEmpty(merchant_id)){
            EventLogIds.getInstance().setMerchant_id(merchant_id);
        }
        if (!TextUtils.isEmpty(store_id)){
            EventLogIds.getInstance().setStoreId(store_id);
        }
        if (!TextUtils.isEmpty(brand_id)){
            EventLogIds.getInstance().setBrandId(brand_id);
        }
        if (!TextUtils.isEmpty(productId)){
            EventLogIds.getInstance().setProduct_id(productId);
        }
    }

    /**
     * 基本数据
     */
    public static void setBaseIds(String city_id,String plaza_id){
        // City and plaza are written only when non-empty, which is why callers pass null for plaza
        // to keep the previously stored plaza.
        if (!TextUtils.isEmpty(city_id)){
            EventLogIds.getInstance().setCity_id(city_id);
        }
        if (!TextUtils.isEmpty(plaza_id)){
            EventLogIds.getInstance().setPlaza_id(plaza_id);
        }
        // The user id is set only for a logged-in account; after logout the previously stored user
        // id is not cleared by this method.
        if (WandaAccountManager.getInstance().isLogin()){
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        }
        // The event time is stamped on every call, so even an event that changes no other id
        // carries the current time.
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatTime(System.currentTimeMillis()));
    }

    /**
     * 分类使用数据
     */
    public static void setCategoryIds(String city_id,String cat_lev,String cat_name,String cat_id){
        // Mirrors setBaseIds but writes category id, level and name instead of plaza; the plaza id
        // is never touched here.
        if (!TextUtils.isEmpty(city_id)){
            EventLogIds.getInstance().setCity_id(city_id);
        }
        if (!TextUtils.isEmpty(cat_id)){
            EventLogIds.getInstance().setShoppingCategoryId(cat_id);
        }
        if (!TextUtils.isEmpty(cat_lev)){
            EventLogIds.getInstance().setShoppingCategoryLevel(cat_lev);
        }
        if (!TextUtils.isEmpty(cat_name)){
            EventLogIds.getInstance().setShoppingCategoryName(cat_name);
        }
        if (WandaAccountManager.getInstance().isLogin()){
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        }
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatTime(System.currentTimeMillis()));
    }


    /**
     * 点击分类
     */
    public static void logCategoryClick(String cit_id,String cat_lev,String cat_name,String cat_id, int type){
        // Category ids are written before the switch, so an unknown type still updates EventLogIds
        // but fires no event.
        setCategoryIds(cit_id,cat_lev,cat_name,cat_id);
        // type picks the event prefix: 111 CATEGORY, 112 STORE, 113 ISHOPPING, 114 LIST, 115
        // PRESALELIST; for example type 112 logs SHOPPING_STORE_CATEGORY.
        switch (type) {
            case 113:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_ISHOPPING_CATEGORY_CLASSIFY");
                break;
            case 112:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_STORE_CATEGORY");
                break;
            case 114:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_LIST_CATEGORY");
                break;
            case 111:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_CATEGORY_CATEGORY");
                break;
            case 115:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_PRESALELIST_CATEGORY");
                break;
            default:
                break;
        }
    }

    /**
     * 排序
     */
    public static void logCategoryOrder(String city_id,int type){
        // Plaza is passed as null, so only city, user and event time change before the sort event
        // fires.
        setBaseIds(city_id,null);
        // Same type mapping as logCategoryClick, except that for 115 the presale event is named
        // FILTER rather than ORDER.
        switch (type) {
            case 113:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_ISHOPPING_ORDER");
                break;
            case 112:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_STORE_ORDER");
                break;
            case 114:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_LIST_ORDER");
                break;
            case 111:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_CATEGORY_ORDER");
                break;
            case 115:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_PRESALELIST_FILTER");
                break;
            // Any type outside 111 to 115 logs nothing, though setBaseIds has already updated the
            // ids and timestamp.
            default:
                break;
        }
    }

    /**
     * 默认排序
     */
    public static void logCategoryOrderDefault(String city_id,int type){
        setBaseIds(city_id,null);
        // Type 115 logs DEFAULTSORT instead of the ORDER_DEFAULT suffix used by the other four
        // types.
        switch (type) {
            case 113:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_ISHOPPING_ORDER_DEFAULT");
                break;
            case 112:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_STORE_ORDER_DEFAULT");
                break;
            case 114:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_LIST_ORDER_DEFAULT");
                break;
            case 111:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_CATEGORY_ORDER_DEFAULT");
                break;
            case 115:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_PRESALELIST_DEFAULTSORT");
                break;
            default:
                break;
        }
    }

    /**
     * 最新排序
     */
    public static void logCategoryOrderNew(String city_id,int type){
        setBaseIds(city_id,null);
        // Type 115 logs NEWARRIVAL instead of ORDER_NEW.
        switch (type) {
            case 113:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_ISHOPPING_ORDER_NEW");
                break;
            case 112:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_STORE_ORDER_NEW");
                break;
            case 114:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_LIST_ORDER_NEW");
                break;
            case 111:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_CATEGORY_ORDER_NEW");
                break;
            case 115:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_PRESALELIST_NEWARRIVAL");
                break;
            default:
                break;
        }

    }

    /**
     * 热门排序
     */
    public static void logCategoryOrderHot(String city_id,int type){
        setBaseIds(city_id,null);
        // Type 115 logs POPULAR instead of ORDER_HOT.
        switch (type) {
            case 113:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_ISHOPPING_ORDER_HOT");
                break;
            case 112:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_STORE_ORDER_HOT");
                break;
            case 114:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_LIST_ORDER_HOT");
                break;
            case 111:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_CATEGORY_ORDER_HOT");
                break;
            case 115:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_PRESALELIST_POPULAR");
                break;
            default:
                break;
        }
    }

    /**
     * 价格从低到高
     */
    public static void logCategoryOrderPriceAsc(String city_id,int type){
        setBaseIds(city_id,null);
        // Type 115 logs PRICELTH while the other types use the ORDER_PRICE_L2H suffix.
        switch (type) {
            case 113:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_ISHOPPING_ORDER_PRICE_L2H");
                break;
            case 112:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_STORE_ORDER_PRICE_L2H");
                break;
            case 114:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_LIST_ORDER_PRICE_L2H");
                break;
            case 111:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_CATEGORY_ORDER_PRICE_L2H");
                break;
            case 115:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_PRESALELIST_PRICELTH");
                break;
            default:
                break;
        }
    }



    /**
     * 价格从高到低
     */
    public static void logCategoryOrderPriceDesc(String city_id,int type){
        setBaseIds(city_id,null);
        // Type 115 logs PRICEHTL while the other types use the ORDER_PRICE_H2L suffix.
        switch (type) {
            case 113:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_ISHOPPING_ORDER_PRICE_H2L");
                break;
            case 112:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_STORE_ORDER_PRICE_H2L");
                break;
            case 114:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_LIST_ORDER_PRICE_H2L");
                break;
            case 111:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_CATEGORY_ORDER_PRICE_H2L");
                break;
            case 115:
                StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_PRESALELIST_PRICEHTL");
                break;
            default:
                break;
        }
    }

    /**
     * 单品跳转
     */
    public static void logBrandGoodsTrans(String city_id,String plaza_id,String productId){
        // Only city, plaza and product are passed; merchant, store and brand stay as set by
        // earlier events.
        setProductIds(city_id,plaza_id,null,null,null,productId);
        StatHelper.trackLegacy(AppContextHolder.getContext(),"GOODS_BRANDGOODSLIST_GOODSTRANS");
    }

    /**
     * 首页分类图标(点击行为)
     */
    public static void logHomeCategoryIcon(String city_id,String cat_id,String cat_name,String cat_lev){
        // This method takes id, name, level while setCategoryIds takes level, name, id, so the
        // call reorders the arguments.
        setCategoryIds(city_id,cat_lev,cat_name,cat_id);
        StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_HOME_CATEGORY_ICON");
    }

    /**
     * 首页分类图标更多(展现行为)
     */
    public static void logHomeCategoryIconMore(String city_id){
        setBaseIds(city_id,null);
        StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_HOME_CATEGORY_ICON_MORE");
    }

    /**
     * 首页店招入口(点击行为)
     */
    public static void logHomeStoreEntry(String city_id){
        setBaseIds(city_id,null);
        StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_HOME_STORE_ENTRY");
    }

    /**
     * 首页大牌进驻更多入口, the store entry event under its caller's name.
     */
    public static void logHomeEntry(String city_id){
        logHomeStoreEntry(city_id);
    }

    /**
     * 首页店招图标(点击行为)
     */
    public static void logHomeStoreIcon(String city_id,String storeId){
        setBaseIds(city_id,null);
        // The store id is written directly, without the emptiness check used by setProductIds, so
        // a null or empty storeId still reaches the setter.
        EventLogIds.getInstance().setStoreId(storeId);
        StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_HOME_STORE_ICON");
    }


    /**
     * 首页最新入口(点击行为)
     */
    public static void logHomeLatestEntry(String city_id){
        setBaseIds(city_id,null);
        StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_HOME_LATEST_ENTRY");
    }

    /**
     * 首页热折入口(点击行为)
     */
    public static void logHomeDiscountEntry(String city_id){
        setBaseIds(city_id,null);
        StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_HOME_DISCOUNT_ENTRY");
    }


    /**
     * 首页热销入口(点击行为)
     */
    public static void logHomeHotEntry(String city_id){
        setBaseIds(city_id,null);
        StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_HOME_HOT_ENTRY");
    }

    /**
     * 首页最新商品(点击行为)
     */
    public static void logHomeLatestProduct(String city_id,String productId){
        setBaseIds(city_id,null);
        // The product id is likewise set directly, with no emptiness check.
        EventLogIds.getInstance().setProduct_id(productId);
        StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_HOME_LATEST_PRODUCT");
    }


    /**
     * 首页热折商品(点击行为)
     */
    public static void logHomeDiscountProduct(String city_id,String productId){
        setBaseIds(city_id,null);
        EventLogIds.getInstance().setProduct_id(productId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "SHOPPING_HOME_DISCOUNT_PRODUCT");
    }

    /**
     * 首页热销商品(点击行为)
     */
    public static void logHomeHotProduct(String city_id, String productId){
        setBaseIds(city_id,null);
        EventLogIds.getInstance().setProduct_id(productId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "SHOPPING_HOME_HOT_PRODUCT");
    }

    /**
     * 购物车入口点击
     */
    public static void logCart(String city_id){
        setBaseIds(city_id,null);
        StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_CART");
    }

    /**
     * 搜索入口点击
     */
    public static void logSearch(String city_id){
        setBaseIds(city_id,null);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "SHOPPING_SEARCH");
    }

    /**
     * 商品分类分类浏览点击
     */
    public static void logGoodsCategoryClassify(String city_id,String cat_lev,String cat_name,String cat_id){
        setCategoryIds(city_id,cat_lev,cat_name,cat_id);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "SHOPPING_GOODS_CATEGORY_CLASSIFY");
    }

    /**
     * 门店点击
     */
    public static void logStoreClick(String city_id,String store_id){
        setBaseIds(city_id,null);
        // The store id is set directly here as well, bypassing the emptiness check.
        EventLogIds.getInstance().setStoreId(store_id);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "SHOPPING_STORE_CLICK");
    }

    /**
     * 商品首页展现
     */
    public static void logHomepageGoods(String city_id,String merchant_id,String brand_id,String productId){
        // Plaza and store are passed as null, so this event keeps whatever plaza and store ids
        // were last stored.
        setProductIds(city_id,null,merchant_id,null,brand_id,productId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "SHOPPING_HOMEPAGE_GOODS");
    }

    /**
     * 商品首页更多入口点击
     */
    public static void logHomepageMore(String city_id){
        setBaseIds(city_id,null);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "SHOPPING_HOMEPAGE_MORE");
        // Fires two events in a row; logPresaleList runs setBaseIds again, giving the second event
        // its own timestamp.
        logPresaleList(city_id);
    }

    /**
     * 预售商品列表展示
     */
    public static void logPresaleList(String city_id){
        setBaseIds(city_id,null);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "SHOPPING_PRESALELIST_SW");
    }


    /**
     * 热卖品专区单品点击行为的统计
     */
    public static void logFamousGoodsFlick(String productId){
        // Clearing first drops ids left by earlier events, so this event carries only the fields
        // set below.
        EventLogIds.getInstance().clearEventLogData();
        Map<String,String> param = new HashMap<>();
        // location_city travels in the parameter map sent with the event, apart from the ids held
        // in EventLogIds.
        param.put("location_city",PlazaManager.getInstance().getCurrentCityName());
        // The user id is set without the login check that setBaseIds uses.
        EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId()); //城市id
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId()); // 广场id
        EventLogIds.getInstance().setProduct_id(productId);
        // Unlike most methods here, this event goes through trackDefaultWithParams together with
        // the parameter map.
        StatHelper.trackDefaultWithParams("FAMOUS_GOODSLIST_FLICK",param);
        // Clearing again afterwards keeps these ids from carrying into the next event logged
        // anywhere else.
        EventLogIds.getInstance().clearEventLogData();
    }

    /**
     * 限时特惠模块点击
     */
    public static void logTodaySaleDiscount(){
        // Logs the entry event first, then the discount choice; buildPlazaEventParams runs once
        // per event, so each gets its own map and timestamp.
        logTodaySale();
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_TODAYSALE_DISCOUNT_CHOOSE",
                buildPlazaEventParams());
    }

    /**
     * 限时特惠入口展现
     */
    public static void logTodaySale(){
        // The parameter map is rebuilt on each call, which also refreshes the plaza, user and time
        // ids.
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_TODAYSALE", buildPlazaEventParams());
    }

    /**
     * Besides returning the location_city and mobile parameters, this writes plaza, user, platform
     * user id and event time into EventLogIds; because it is evaluated as an argument, those
     * writes happen before the track call.
     */
    private static HashMap buildPlazaEventParams(){
        HashMap<String, String> params = new HashMap<>();
        params.put("location_city", getLocationCityName());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId()); //广场id
        if (WandaAccountManager.getInstance().isLogin()) {
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        }
        EventLogIds.getInstance().setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatTime(System.currentTimeMillis())); // 事件发生时间
        return params;
    }

    /**
     * Prefers the city on the cached location, falls back to the city of its BDLocation when that
     * name is empty, and returns null when nothing is cached or the BDLocation is missing.
     */
    private static String getLocationCityName() {
        GalvalioLocation cachedLocation = LocationManager2.getInstance().readCachedLocation();
        if (cachedLocation != null) {
            String cityName = cachedLocation.getCity();
            if (!TextUtils.isEmpty(cityName)) {
                return cityName;
            } else {
                // The fallback city is returned as is, so it may itself be null or empty.
                BDLocation location = cachedLocation.getBdLocation();
                if (location != null) {
                    return location.getCity();
                }
            }
        }
        return null;
    }
}
