package com.galvalio.o2ocommon.ffservice.s;

import android.content.Context;
import android.content.Intent;

import com.galvalio.o2o.business.home.activity.FindMorePlazaListActivity;
import com.galvalio.o2o.business.home2.activity.TopicDetailActivity;
import com.galvalio.o2o.business.sales.model.ClssicCommonTransparentResultModel;

/**
 * HomeRouter
 */
public interface HomeRouter {
    /**
     * 打开首页
     * @param context
     */
    void openHome(Context context);

    /**
     * 打开首页到指定标签
     * @param context
     * @param tab 标签
     */
    void openHomeTab(Context context, String tab);

    /**
     * 打开首页到指定标签并跳转到指定链接
     * @param context
     * @param tab 标签
     * @param url URL
     */
    void openHomeWithUrl(Context context, String tab, String url);

    /**
     * 打开首页到指定标签并跳转到指定链接
     * @param context
     * @param tab 标签
     * @param url URL
     * @param params 参数
     */
    void openHomeWithUrlAndTitle(Context context, String tab, String url, String params);

    /**
     * 打开首页到指定标签并跳转到指定链接
     * @param context
     * @param tab 标签
     * @param url URL
     * @param flag
     */
    void openHomeWithUrlAndFlag(Context context, String tab, String url, boolean flag);

    /**
     * 打开首页
     * @param context
     * @param type
     */
    void openHomeWithFlag(Context context, boolean type);

    /**
     * 设置首页显示
     * @param visible 是否显示
     */
    void setHomeVisible(boolean visible);

    /**
     * 获取首页在tab中的index
     * @return 首页在tab中的index
     */
    int getHomeIndex(boolean type);

    /**
     * 获取透传数据
     * @return the classtransparentresultModel
     */
    ClssicCommonTransparentResultModel getTransparentResult();

    /**
     * 打开首页搜索
     * @param context
     */
    void openHomeSearch(Context context);

    /**
     * 打开首页搜索并设置初始关键字
     * @param context
     * @param keyword
     */
    void openHomeSearchWithKeyword(Context context, String keyword);

    /**
     * 打开首页搜索并设置初始关键字
     * @param context
     * @param keyword
     * @param categoryId
     */
    void openHomeSearchWithKeywordAndType(Context context, String keyword, String categoryId);

    /**
     * 打开首页搜索
     * @param context
     * @param view_type
     * @param categoryId
     * @param tag_id
     */
    void openHomeSearchWithParams(Context context, String view_type, String categoryId, String tag_id);

    /**
     * 通知首页刷新页面
     */
    void refreshHome();
    
    /**
     * 事件清理方法
     */
    void clearHome();

    // The names callers use for openHome.
    default void open(Context context) {
        openHome(context);
    }

    default void launch(Context context) {
        openHome(context);
    }

    /** Opens home at the given tab. */
    default void openHome(Context context, String tab, String type) {
        openHomeTab(context, tab);
    }

    /** The coupon list of the day; dining picks the food coupons, otherwise shopping ones. */
    default void openCouponList(Context context, boolean dining) {
        openHomeWithFlag(context, dining);
    }

    /** 限时惠: the flash sale page of the city. */
    default void openFlashSalePlaza(Context context, String cityId) {
        com.galvalio.o2ocommon.ffservice.flashbuy.FlashBuyService.getInstance().getApi()
                .startWithId(context, null, cityId);
    }

    default void openMessages(Context context) {
        openHomeMessage(context);
    }

    default void openFavorites(Context context) {
        openHomeFavorite(context);
    }

    default void openHistory(Context context) {
        openHomeHistory(context);
    }

    /** The topic list (专题列表), which openHomeHistory opens. */
    default void openFoodTopicList(Context context) {
        openHomeHistory(context);
    }

    /** The home page data: the transparent (sale entrance) result. */
    default ClssicCommonTransparentResultModel getHomeData() {
        return getTransparentResult();
    }

    /** The entrance type stored from the last entrance request. */
    default int getEntranceType(boolean refresh) {
        return com.galvalio.basecore.AppConfig.getEntranceType();
    }

    /** Records a click on the celebration entrance. */
    default void onEntranceClick() {
        com.galvalio.o2o.business.classic.helper.ClassicSaleActions.onCelebrationClick();
    }

    default void onEntranceClicked() {
        onEntranceClick();
    }

    /** Told when the settings entry of the profile page was tapped; the home keeps no state for it by default. */
    default void onSettingsClicked() {
    }

    /** Leaves the current flow (e.g. after logout) back to the home page. */
    default void exit(Context context) {
        openHome(context);
    }

    /** The celebration entrance's way home: records the click before its page opens. */
    default void navigateHome() {
        onEntranceClick();
    }

    /** Opens the detail page of a home content item (the voice aide's "caprice" news) by its id. */
    default void openDetail(Context context, String id) {
        TopicDetailActivity.launch(context, id);
    }

    /** Opens the list of plazas. */
    default void openPlazaList(Context context) {
        FindMorePlazaListActivity.launch(context);
    }

    /**
     * Clears the home state before the process is restarted.
     */
    default void prepareRestart(Context context) {
        clearHome();
    }

    
    /**
     * 首页分类列表
     * @param context
     */
    void openHomeCategory(Context context);

    /**
     * 首页分类详情
     * @param context
     * @param shopId
     */
    void openHomeCategoryWithId(Context context, String shopId);

    /**
     * 首页DeepLink
     * @param context Context
     * @return Intent
     */
    Intent createHomeIntent(Context context);

    /**
     * 打开首页
     * @param context
     * @param deeplink
     */
    void openHomeDeepLink(Context context, String deeplink);

    /**
     * 首页消息列表
     * @param context
     */
    void openHomeMessage(Context context);

    /**
     * 首页消息详情
     * @param context
     * @param messageId
     */
    void openHomeMessageWithId(Context context, String messageId);

    /**
     * 首页优惠券列表
     * @param context
     */
    void openHomeCoupon(Context context);

    /**
     * 首页优惠券详情
     * @param context
     * @param couponId
     */
    void openHomeCouponWithId(Context context, String couponId);

    /**
     * 首页订单列表
     * @param context
     */
    void openHomeOrder(Context context);

    /**
     * 首页订单详情
     * @param context
     * @param orderId
     */
    void openHomeOrderWithId(Context context, String orderId);

    /**
     * 首页我的资料
     * @param context
     */
    void openHomeProfile(Context context);


    /**
     * 首页他人资料
     * @param context
     * @param userId
     */
    void openHomeProfileWithId(Context context, String userId);

    /**
     * 首页Map
     * @param context
     */
    void openHomeMap(Context context);

    /**
     * 首页购物车
     * @param context
     */
    void openHomeCart(Context context);

    /**
     * 首页会员中心
     * @param context
     */
    void openHomeMember(Context context);

    /**
     * 首页活动列表
     * @param context
     */
    void openHomeActivity(Context context);

    /**
     * 首页公告列表
     * @param context
     */
    void openHomeNotice(Context context);

    /**
     * 首页收藏列表
     * @param context
     */
    void openHomeFavorite(Context context);

    /**
     * 首页浏览记录
     * @param context
     */
    void openHomeHistory(Context context);

    /**
     * 首页设置中心
     * @param context
     */
    void openHomeSetting(Context context);

    /**
     * 首页帮助
     * @param context
     */
    void openHomeHelp(Context context);
}
