/*
 * Sends analytics events for the search discovery page and its coupon, store, live and film tabs.
 * Every method first writes the source type, city id and plazaName into the shared EventLogIds
 * singleton, then fires a named event through StatHelper, so those fields travel with the event.
 * Page-view events send no extra map. Result events add resultSum under result_sum_discovery, and
 * click events add sort under Sort. EventLogIds is never cleared here, so an id set by one call,
 * such as a coupon or film id, is still set when a later event fires.
 */
package com.galvalio.o2o.business.search.click;

import android.text.TextUtils;

import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.base.config.AppContextHolder;
import com.wbtech.ums.model.EventLogIds;

import java.util.HashMap;

public class SearchStatistics2 {

    /**
     * 搜索发现埋点
     * 发现页加载页面打点（次）
     */
    public static void logSwEvent(SourceType json_inner , String cityId , String plazaName){
        // json_inner must be non-null, since its getValue() becomes the source type. plazaName is
        // stored through setPlaza_id exactly as passed.
        EventLogIds.getInstance().setSourceType(json_inner.getValue());
        EventLogIds.getInstance().setCity_id(cityId);
        EventLogIds.getInstance().setPlaza_id(plazaName);
        // Page-view events use the context-taking onEvent with the application context from
        // AppContextHolder.
        StatHelper.onEvent(AppContextHolder.getContext(),"SEARCH_DISCOVERY_SW");
    }

    /**
     * 点击登陆按钮
     * 发现页点击登录（次）
     */
    public static void logLoginEvent(SourceType json_inner , String cityId , String plazaName){
        // Uses the same shared fields as the page-view event, with the login event name.
        EventLogIds.getInstance().setSourceType(json_inner.getValue());
        EventLogIds.getInstance().setCity_id(cityId);
        EventLogIds.getInstance().setPlaza_id(plazaName);
        StatHelper.onEvent(AppContextHolder.getContext(),"SEARCH_DISCOVERY_LOGIN");
    }

    /**
     * 优惠tab页加载页面打点
     */

    public static void logDiscountSwEvent(SourceType json_inner , String cityId , String plazaName){
        EventLogIds.getInstance().setSourceType(json_inner.getValue());
        EventLogIds.getInstance().setCity_id(cityId);
        EventLogIds.getInstance().setPlaza_id(plazaName);
        StatHelper.onEvent(AppContextHolder.getContext(),"SEARCH_DISCOVERY_DISCOUNT_SW");
    }

    /**
     * 优惠搜索结果页推荐上报
     * SEARCH_DISCOVERY_DISCOUNT_REC_SW
     */
    public static void logDiscountRecResult(SourceType json_inner , String cityId , String plazaName , String resultSum){
        // Sets the same three shared fields before reporting the result count.
        EventLogIds.getInstance().setSourceType(json_inner.getValue());
        EventLogIds.getInstance().setCity_id(cityId);
        EventLogIds.getInstance().setPlaza_id(plazaName);
        HashMap<String,String> map = new HashMap<>();
        // resultSum is sent as given. A null value is allowed, because HashMap accepts null
        // values.
        map.put("result_sum_discovery",resultSum);
        // Result and click events go through onEventWithParams, which takes no context.
        StatHelper.onEventWithParams("SEARCH_DISCOVERY_DISCOUNT_REC_SW",map);
    }

    /**
     * 优惠搜索结果页推荐点击上报
     * SEARCH_DISCOVERY_DISCOUNT_REC
     */
    public static void logDiscountRecClick(SourceType json_inner , String cityId , String plazaName ,String couponId , String saleId , String type, String sort){
        // The shared fields are set before the type-specific id below.
        EventLogIds.getInstance().setSourceType(json_inner.getValue());
        EventLogIds.getInstance().setCity_id(cityId);
        EventLogIds.getInstance().setPlaza_id(plazaName);
        // Only one id is set, chosen by type: "coupon" sets the coupon id, "activity" sets the
        // sale id, and any other or empty type sets neither. For example, type activity with
        // couponId 7 and saleId 9 records only sale id 9.
        if(!TextUtils.isEmpty(type)){
            if(type.equals("coupon")){
                // The id that was not chosen keeps whatever value an earlier event left in
                // EventLogIds.
                EventLogIds.getInstance().setCouponId(couponId);
            }
            else if(type.equals("activity")){
                EventLogIds.getInstance().setSale_id(saleId);
            }
        }
        HashMap<String,String> map = new HashMap<>();
        // sort is put under the key Sort exactly as passed, including null.
        map.put("Sort",sort);
        StatHelper.onEventWithParams("SEARCH_DISCOVERY_DISCOUNT_REC",map);
    }

    /**
     * 门店tab页加载页面打点
     * 门店tab页加载页面打点（次）
     */
    public static void logStoreSwEvent(SourceType json_inner , String cityId , String plazaName){
        // Page-view event for the store tab, built like logSwEvent.
        EventLogIds.getInstance().setSourceType(json_inner.getValue());
        EventLogIds.getInstance().setCity_id(cityId);
        EventLogIds.getInstance().setPlaza_id(plazaName);
        StatHelper.onEvent(AppContextHolder.getContext(),"SEARCH_DISCOVERY_STORE_SW");
    }

    /**
     * 门店搜索结果页推荐上报
     * SEARCH_DISCOVERY_STORE_REC_SW
     */
    public static void logStoreRecResult(SourceType json_inner , String cityId , String plazaName , String resultSum){
        // Store-tab counterpart of logDiscountRecResult.
        EventLogIds.getInstance().setSourceType(json_inner.getValue());
        EventLogIds.getInstance().setCity_id(cityId);
        EventLogIds.getInstance().setPlaza_id(plazaName);
        HashMap<String,String> map = new HashMap<>();
        map.put("result_sum_discovery",resultSum);
        StatHelper.onEventWithParams("SEARCH_DISCOVERY_STORE_REC_SW",map);
    }

    /**
     * 门店搜索结果页推荐点击上报
     * SEARCH_DISCOVERY_STORE_REC
     */
    public static void logStoreRecClick(SourceType json_inner , String cityId , String plazaName , String storeId , String sort){
        EventLogIds.getInstance().setSourceType(json_inner.getValue());
        EventLogIds.getInstance().setCity_id(cityId);
        EventLogIds.getInstance().setPlaza_id(plazaName);
        // The store id is set on the shared log ids before the click event fires.
        EventLogIds.getInstance().setStoreId(storeId);
        HashMap<String,String> map = new HashMap<>();
        map.put("Sort",sort);
        StatHelper.onEventWithParams("SEARCH_DISCOVERY_STORE_REC",map);
    }

    /**
     * 发现汇tab页加载页面打点
     * 发现汇tab页加载页面打点（次）
     */
    public static void logLiveSwEvent(SourceType json_inner , String cityId , String plazaName){
        // Page-view event for the live tab.
        EventLogIds.getInstance().setSourceType(json_inner.getValue());
        EventLogIds.getInstance().setCity_id(cityId);
        EventLogIds.getInstance().setPlaza_id(plazaName);
        StatHelper.onEvent(AppContextHolder.getContext(),"SEARCH_DISCOVERY_LIVE_SW");
    }


    /**
     * 发现汇搜索结果页推荐上报
     * SEARCH_DISCOVERY_LIVE_REC_SW
     */
    public static void logLiveRecResult(SourceType json_inner , String cityId , String plazaName , String resultSum){
        // Live-tab counterpart of logDiscountRecResult.
        EventLogIds.getInstance().setSourceType(json_inner.getValue());
        EventLogIds.getInstance().setCity_id(cityId);
        EventLogIds.getInstance().setPlaza_id(plazaName);
        HashMap<String,String> map = new HashMap<>();
        map.put("result_sum_discovery",resultSum);
        StatHelper.onEventWithParams("SEARCH_DISCOVERY_LIVE_REC_SW",map);
    }

    /**
     * 发现汇搜索结果页推荐点击上报
     * SEARCH_DISCOVERY_LIVE_REC
     */
    public static void logLiveRecClick(SourceType json_inner , String cityId , String plazaName , String liveId , String sort){
        EventLogIds.getInstance().setSourceType(json_inner.getValue());
        EventLogIds.getInstance().setCity_id(cityId);
        EventLogIds.getInstance().setPlaza_id(plazaName);
        // The live item's id is reported through the article id field.
        EventLogIds.getInstance().setArticleId(liveId);
        HashMap<String,String> map = new HashMap<>();
        map.put("Sort",sort);
        StatHelper.onEventWithParams("SEARCH_DISCOVERY_LIVE_REC",map);
    }

    /**
     * 电影tab页加载页面打点
     * 电影tab页加载页面打点（次）
     */
    public static void logFilmSwEvent(SourceType json_inner , String cityId , String plazaName){
        // Page-view event for the film tab.
        EventLogIds.getInstance().setSourceType(json_inner.getValue());
        EventLogIds.getInstance().setCity_id(cityId);
        EventLogIds.getInstance().setPlaza_id(plazaName);
        StatHelper.onEvent(AppContextHolder.getContext(),"SEARCH_DISCOVERY_FILM_SW");
    }

    /**
     * 电影搜索结果页推荐上报
     * SEARCH_DISCOVERY_FILM_REC_SW
     */
    public static void logFilmRecResult(SourceType json_inner , String cityId , String plazaName , String resultSum){
        // Film-tab counterpart of logDiscountRecResult.
        EventLogIds.getInstance().setSourceType(json_inner.getValue());
        EventLogIds.getInstance().setCity_id(cityId);
        EventLogIds.getInstance().setPlaza_id(plazaName);
        HashMap<String,String> map = new HashMap<>();
        map.put("result_sum_discovery",resultSum);
        StatHelper.onEventWithParams("SEARCH_DISCOVERY_FILM_REC_SW",map);
    }

    /**
     * 电影搜索结果页推荐点击上报
     * SEARCH_DISCOVERY_FILM_REC
     */
    public static void logFilmRecClick(SourceType json_inner , String cityId , String plazaName , String filmId , String sort){
        EventLogIds.getInstance().setSourceType(json_inner.getValue());
        EventLogIds.getInstance().setCity_id(cityId);
        EventLogIds.getInstance().setPlaza_id(plazaName);
        // The film id stays set on the shared log ids after this event fires.
        EventLogIds.getInstance().setFilm_id(filmId);
        HashMap<String,String> map = new HashMap<>();
        map.put("Sort",sort);
        StatHelper.onEventWithParams("SEARCH_DISCOVERY_FILM_REC",map);
    }
}
