/*
 * Records analytics events for the flash-sale screens through two reporting paths. The older path
 * writes city, plaza and product ids into the shared EventLogIds singleton and then calls
 * StatHelper.trackLegacy with an event name, so the setters must run before the track call. The
 * newer path builds a fresh string map on each call and passes it to
 * StatHelper.trackDefaultWithParams. City id and name come from PlazaManager. The plaza id comes
 * from the caller, from PlazaManager's current plaza, or from FlashBuyManager.getText(), and the
 * phone number comes from the account manager. Every method is static, and the class holds no
 * fields of its own.
 */
package com.galvalio.o2o.business.flashbuy.utils;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.flashbuy.FlashBuyManager;
import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.wbtech.ums.model.EventLogIds;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlashBuyStatistics {
    // "PROMOTION_LIST", mall_id,
    // "PROMOTION_LIST_GOODS", mall_id,product_id
    // "PROMOTION_LIST_TIME_CLICK", mall_id,
    // "PROMOTION_LIST_SALE_REMINDER", mall_id,product_id
    // "PROMOTION_LIST_PURCHASE_IMMEDIATELY", mall_id,product_id(立即购买)
    // "PROMOTION_PLAZA_LIST"(广场列表) city
    // "PROMOTION_PLAZA_LIST_PLAZA"( 点击广场) city,mall_id
    // "PROMOTION_PLAZA_LIST_PROMOTION_GOODS"（点击广场中的商品） city,mall_id,product_id

    /**
     * 立即抢购点击(促销商品点击)
     * 
     * @param goods
     */
    public static void logPurchaseClick(GoodsModel goods) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        // The plaza slot is filled from FlashBuyManager.getText() rather than from a parameter, so
        // it carries whatever that manager holds at the moment of the click.
        EventLogIds.getInstance().setPlaza_id(FlashBuyManager.getInstance().getText());
        // goods must be non-null, because its id is read directly; the id lands in the same shared
        // EventLogIds instance that trackLegacy is called after.
        EventLogIds.getInstance().setProduct_id(goods.getId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "PROMOTION_LIST_PURCHASE_IMMEDIATELY");

    }

    /**
     * 提醒销售点击
     * 
     * @param productId 商品Id
     */
    public static void logSaleReminderClick(String productId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(FlashBuyManager.getInstance().getText());
        // Takes a bare product id instead of a GoodsModel, so callers that only hold the id can
        // log the reminder click.
        EventLogIds.getInstance().setProduct_id(productId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "PROMOTION_LIST_SALE_REMINDER");
    }

    /**
     * 显示促销广场商品列表
     */
    public static void logPlazaListShow() {
        // Only the city field is written here; this method does not touch the plaza or product
        // fields of the shared EventLogIds.
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "PROMOTION_PLAZA_LIST");
    }

    /**
     * 点击促销广场中的商品
     *
     * @param goods
     * @param plazaId
     */
    public static void logPlazaGoodsClick(GoodsModel goods, String plazaId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        // Unlike logPurchaseClick, the plaza id is the caller's argument, because the plaza list
        // spans several plazas.
        EventLogIds.getInstance().setPlaza_id(plazaId);
        EventLogIds.getInstance().setProduct_id(goods.getId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "PROMOTION_PLAZA_LIST_PROMOTION_GOODS");
    }

    /**
     * 点击商场广场
     * 
     * @param plazaId
     */
    public static void logPlazaClick(String plazaId) {
        // Sets city and plaza but not product, since the click is on a plaza rather than on a
        // goods item.
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(plazaId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "PROMOTION_PLAZA_LIST_PLAZA");
    }

    /**
     * 显示促销商品列表
     * 
     * @param plazaId 广场Id
     */
    public static void logListShow(String plazaId) {
        // The same two fields as logPlazaClick, reported under the list-display event name.
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(plazaId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "PROMOTION_LIST");
    }

    /**
     * 点击促销商品抢购时间
     * 
     * @param plazaId 广场Id
     */
    public static void logTimeClick(String plazaId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(plazaId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "PROMOTION_LIST_TIME_CLICK");
    }

    /**
     * 秒杀商品列表页商品和banner轮播推送
     *
     * @param plazaId      广场ID
     * @param goodsModels 商品数据
     */
    public static void logGoodsListFlick(String plazaId, List<GoodsModel> goodsModels) {
        // A new map is built per call, so nothing is shared between events on this path, unlike
        // the EventLogIds setters above.
        Map<String, String> map = new HashMap<String, String>();
        map.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        map.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        map.put("plaza_id", plazaId);
        // The phone number is added only for a logged-in user; otherwise the map has no mobile key
        // at all.
        if (WandaAccountManager.getInstance().isLogin()) {
            map.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        StringBuilder prd = new StringBuilder();
        // goodsModels must be non-null for the for-each loop; an empty list leaves the builder
        // empty, and product_id is then the empty string.
        for (GoodsModel goodsModel : goodsModels) {
            prd.append(goodsModel.getId());
            prd.append(",");
        }
        // For ids "a" and "b" the builder holds "a,b,", and cutting the last character gives
        // "a,b"; the emptiness check avoids substring(0, -1) on an empty result.
        String sprd = prd.toString();
        // drop the trailing comma, if any
        map.put("product_id", sprd.isEmpty() ? sprd : sprd.substring(0, sprd.toString().length() - 1));
        // All product ids go out together in one event, not one event per item.
        StatHelper.trackDefaultWithParams("FLASHSALE_GOODSLIST_FLICK", map);
    }

    /**
     * 已开始抢购列表页显示
     *
     * @param plazaId 广场ID
     */
    public static void logListStarted(String plazaId) {
        // Identical to logListNotStarted except for the event name, which is how the two tabs are
        // told apart.
        Map<String, String> map = new HashMap<String, String>();
        map.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        map.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        map.put("plaza_id", plazaId);
        if (WandaAccountManager.getInstance().isLogin()) {
            map.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        StatHelper.trackDefaultWithParams("PROMOTION_LIST_STARTED", map);
    }

    /**
     * 未开始抢购列表页显示
     *
     * @param plazaId 广场ID
     */
    public static void logListNotStarted(String plazaId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        map.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        map.put("plaza_id", plazaId);
        if (WandaAccountManager.getInstance().isLogin()) {
            map.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        StatHelper.trackDefaultWithParams("PROMOTION_LIST_NOSTART", map);
    }

    /**
     * 商品点击
     *
     * @param plazaId       广场ID
     * @param roductId      商品ID
     */
    public static void logGoodsClick(GoodsModel goods) {
        // The plaza id comes from FlashBuyManager, as in logPurchaseClick.
        logGoodsClick(FlashBuyManager.getInstance().getText(), goods.getId());
    }

    /**
     * 开启提醒点击: the same event as logSaleReminderClick.
     */
    public static void logOpenAlarmClick(String productId) {
        logSaleReminderClick(productId);
    }

    /**
     * The overload that does the work for logGoodsClick(GoodsModel); the product id is stored
     * under the key product_id, and the phone is again conditional on login.
     */
    public static void logGoodsClick(String plazaId, String roductId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        map.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        map.put("plaza_id", plazaId);
        map.put("product_id", roductId);
        if (WandaAccountManager.getInstance().isLogin()) {
            map.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        StatHelper.trackDefaultWithParams("PROMOTION_LIST_GOODS", map);
    }

    /**
     * 列表页推送
     *
     * @param product_id
     * @param list_num
     */
    public static void logSeckillList(String product_id, String list_num) {
        // The plaza id comes from PlazaManager's current plaza rather than from a parameter, and
        // list_num is passed through as the caller's string.
        Map<String, String> map = new HashMap<String, String>();
        map.put("product_id", product_id);
        map.put("list_num", list_num);
        map.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        map.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        map.put("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
        // On the seckill events the phone number is put into the map without the login check used
        // by the PROMOTION_* map events.
        map.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_SECKILL_LIST", map);
    }

    /**
     * 列表页点击商品
     *
     * @param product_id
     * @param list_num
     */
    public static void logSeckillListOutSw(String product_id, String list_num) {
        // Carries the same six keys as logSeckillList and differs only in the event name.
        Map<String, String> map = new HashMap<String, String>();
        map.put("product_id", product_id);
        map.put("list_num", list_num);
        map.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        map.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        map.put("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
        map.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_SECKILL_LISTOUT_SW", map);
    }

    /**
     * 列表页tab
     *
     * @param list_num
     * @param tab_name
     */
    public static void logSeckillListTab(String list_num, String tab_name) {
        Map<String, String> map = new HashMap<String, String>();
        // The list_num argument is sent under the capitalized key Tab_num, and the tab name under
        // Tab_name.
        map.put("Tab_num", list_num);
        map.put("Tab_name", tab_name);
        map.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        map.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        map.put("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
        map.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_SECKILL_LIST_TAB", map);
    }

    /**
     * 列表页商圈
     *
     * @param fspmId
     */
    public static void logSeckillListSw(String fspmId) {
        Map<String, String> map = new HashMap<String, String>();
        // The only caller-supplied value here is sent under the lower-case key fspmid.
        map.put("fspmid", fspmId);
        map.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        map.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        map.put("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
        map.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_SECKILL_LIST_SW", map);
    }

}
