/*
 * Implements HomeRouter by handing each call to a static launcher of an activity, to
 * ClassicNavigator, to ClassicStatHelper, to SafariSalePrefs, or to the H5 service builder. The
 * class holds no fields, so a single instance can serve every caller. Most methods start a screen
 * from the given Context. The methods that return values either read stored sale preferences or
 * build, without starting, an intent for Home2Activity. The screen each method opens is set by the
 * class it calls, not by the method name, so check the call target before changing a route.
 */
package com.galvalio.o2o.business.home2.ffservice;

import android.content.Context;
import android.content.Intent;

import com.galvalio.o2o.business.classic.helper.ClassicNavigator;
import com.galvalio.o2o.business.classic.helper.ClassicStatHelper;
import com.galvalio.o2o.business.classic.helper.SafariSalePrefs;
import com.galvalio.o2o.business.home.activity.DailyGrabCouponActivity;
import com.galvalio.o2o.business.home.activity.FindMorePlazaListActivity;
import com.galvalio.o2o.business.home.activity.FoodMapActivity;
import com.galvalio.o2o.business.home.activity.GoodsH5Activity;
import com.galvalio.o2o.business.home.activity.HomeFoodActivity;
import com.galvalio.o2o.business.home.activity.HomeMovieActivity;
import com.galvalio.o2o.business.home.activity.HomeShoppingActivity;
import com.galvalio.o2o.business.home.activity.ShoppingCouponActivity;
import com.galvalio.o2o.business.home.activity.TalentListActivity;
import com.galvalio.o2o.business.home.activity.TopicListActivity;
import com.galvalio.o2o.business.home2.activity.Home2Activity;
import com.galvalio.o2o.business.home2.activity.PublishNotesActivity;
import com.galvalio.o2o.business.home2.activity.RecommendDetailActivity;
import com.galvalio.o2o.business.home2.activity.TopicDetailActivity;
import com.galvalio.o2o.business.plaza.activity.PlazaActivityAndCouponsActivity;
import com.galvalio.o2o.business.sales.model.ClssicCommonTransparentResultModel;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.o2ocommon.ffservice.s.HomeRouter;
import com.mirero.log.WdLog;

/**
 * 首页相关服务
 */
public class HomeNavigationImpl implements HomeRouter {

    @Override
    public void openHome(Context context) {
        // openHome is the only method here that checks its Context: a null Context is logged as an
        // error and nothing is started.
        if (context == null) {
            WdLog.error("context should not be null!!!");
            return;
        }
        Home2Activity.start(context);
    }

    @Override
    public void openHomeWithUrl(Context context, String url, String title) {

    }

    @Override
    public void openHomeSearchWithKeywordAndType(Context context, String searchType, String keyWord) {
        // The search type and keyword go to Home2Activity unchanged and in that order.
        Home2Activity.startWithSearch(context,searchType,keyWord);
    }

    @Override
    public void openHomeSearch(Context context) {
        // Opens the sign-in page through ClassicNavigator; no search screen is involved.
        ClassicNavigator.openSignInPage(context);
    }

    @Override
    public void openHomeCategory(Context context) {
        // Opens the coupon service page through ClassicNavigator.
        ClassicNavigator.openCouponService(context);
    }

    @Override
    public void openHomeSearchWithKeyword(Context context, String keyword) {
        // The keyword is forwarded to ClassicNavigator's shopping service page.
        ClassicNavigator.openShoppingService(context, keyword);
    }

    @Override
    public void openHomeTab(Context context, String tabType) {
        // The tab type string is passed as is; Home2Activity decides which tab it selects.
        Home2Activity.startWithTab(context,tabType);
    }

    @Override
    public void refreshHome() {
        // Only records a statistic; no view or data is reloaded here.
        ClassicStatHelper.statFfan618Main();
    }

    /**
     * 获取首页背景半透明
     *
     */
    @Override
    public ClssicCommonTransparentResultModel getTransparentResult() {
        // Returns whatever SafariSalePrefs has stored for the transparent background; what comes
        // back when nothing is stored is up to that loader.
        return SafariSalePrefs.loadSafariData();
    }

    @Override
    public void setHomeVisible(boolean flag) {
        // Whatever flag is passed, this stores false for the city-selected-from-H5 setting.
        SafariSalePrefs.setCitySelectFromH5(false);
    }

    @Override
    public int getHomeIndex(boolean needRemainingCount) {
        // Returns the sale remaining count read by SafariSalePrefs, with needRemainingCount passed
        // straight through.
        return SafariSalePrefs.getSaleRemainingCount(needRemainingCount);
    }

    @Override
    public Intent createHomeIntent(Context context) {
        // Only builds the intent; the caller must start it.
        return Home2Activity.createIntent(context);
    }

    @Override
    public void clearHome() {
        // homeState is a static member of Home2Activity, so clearing it affects the state shared
        // by all its instances rather than one screen.
        Home2Activity.homeState.clear();
    }

    @Override
    public void openHomeWithFlag(Context context, boolean showTitleBar) {
        // showTitleBar is forwarded to DailyGrabCouponActivity unchanged.
        DailyGrabCouponActivity.launch(context, showTitleBar);
    }

    @Override
    public void openHomeMember(Context context) {
        FindMorePlazaListActivity.launch(context);
    }


    @Override
    public void openHomeActivity(Context context) {
        Home2Activity.showActivityTab(context);
    }

    @Override
    public void openHomeMessage(Context context) {
        HomeMovieActivity.launch(context);
    }

    @Override
    public void openHomeCoupon(Context context) {
        HomeFoodActivity.launch(context);
    }

    @Override
    public void openHomeOrder(Context context) {
        HomeShoppingActivity.launch(context);
    }

    @Override
    public void openHomeFavorite(Context context) {
        FoodMapActivity.launch(context);
    }

    @Override
    public void openHomeHistory(Context context) {
        TopicListActivity.launch(context);
    }

    @Override
    public void openHomeProfileWithId(Context context, String id) {
        // Builds an H5 launch that targets GoodsH5Activity with the id as its data; nothing opens
        // until start() is called at the end of the chain.
        H5Service.getH5Service().withContext(context).withActivity(GoodsH5Activity.class).withData(id).start();
    }

    @Override
    public void openHomeCategoryWithId(Context context, String id) {
        // The id is handed to RecommendDetailActivity as its only extra argument.
        RecommendDetailActivity.launch(context,id);
    }

    @Override
    public void openHomeDeepLink(Context context, String pageId) {
        // pageId is passed to TopicDetailActivity unchanged.
        TopicDetailActivity.launch(context,pageId);
    }

    @Override
    public void openHomeWithUrlAndFlag(Context context, String url, String pageType, boolean showTitleBar) {
        // Adds the fixed mode "h5" between the forwarded page type and the title-bar flag.
        PlazaActivityAndCouponsActivity.launch(context,url,pageType,"h5",showTitleBar);
    }

    @Override
    public void openHomeWithUrlAndTitle(Context context, String url, String title, String pageType) {
        // The arguments reach PublishNotesActivity in the order url, title, pageType.
        PublishNotesActivity.launch(context, url, title, pageType);
    }

    @Override
    public void openHomeSearchWithParams(Context context, String listType, String url, String title) {
        // Calls the same PublishNotesActivity launcher as openHomeWithUrlAndTitle, but in the
        // order listType, url, title. When changing either method, keep the argument order matched
        // to what the launcher expects.
        PublishNotesActivity.launch(context, listType, url, title);
    }

    @Override
    public void openHomeSetting(Context context) {
        // Opens ShoppingCouponActivity with no extra data.
        ShoppingCouponActivity.launch(context);
    }

    @Override
    public void openHomeHelp(Context context) {
        // Opens TalentListActivity with no extra data.
        TalentListActivity.launch(context);
    }

    @Override
    public void openHomeMessageWithId(Context context, String id) {

    }

    @Override
    public void openHomeCouponWithId(Context context, String id) {

    }

    @Override
    public void openHomeOrderWithId(Context context, String id) {

    }

    @Override
    public void openHomeNotice(Context context) {

    }

    @Override
    public void openHomeCart(Context context) {

    }

    @Override
    public void openHomeProfile(Context context) {

    }

    @Override
    public void openHomeMap(Context context) {

    }
}
