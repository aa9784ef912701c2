/*
 * Implements HomeRouter by forwarding each call to a static launcher. Most methods start an
 * activity from the home, home2, plaza or shopping packages with the given Context, and search and
 * category go through ClassicNavigator. A few methods read or write SafariSalePrefs or record a
 * ClassicStatHelper event instead of navigating. The class keeps no fields, so each call depends
 * only on its arguments and on the static state of the classes it calls. HomeServiceProvider hands
 * out an instance of it when isHomeSupported() is false.
 */
package com.galvalio.o2o.business.home.ffservice;

import android.content.Context;
import android.content.Intent;

import com.galvalio.o2o.business.classic.helper.ClassicNavigator;
import com.galvalio.o2o.business.classic.helper.ClassicStatHelper;
import com.galvalio.o2o.business.classic.helper.SafariSalePrefs;
import com.galvalio.o2o.business.home.activity.BrandStoryActivity;
import com.galvalio.o2o.business.home.activity.ChoiceActivity;
import com.galvalio.o2o.business.home.activity.DailyGrabCouponActivity;
import com.galvalio.o2o.business.home.activity.FindFoodActivity;
import com.galvalio.o2o.business.home.activity.FindMorePlazaListActivity;
import com.galvalio.o2o.business.home.activity.FoodMapActivity;
import com.galvalio.o2o.business.home.activity.GoodsH5Activity;
import com.galvalio.o2o.business.home.activity.HomeActivity;
import com.galvalio.o2o.business.home.activity.HomeFoodActivity;
import com.galvalio.o2o.business.home.activity.HomeMovieActivity;
import com.galvalio.o2o.business.home.activity.HomeShoppingActivity;
import com.galvalio.o2o.business.home.activity.ShoppingCouponActivity;
import com.galvalio.o2o.business.home.activity.TalentListActivity;
import com.galvalio.o2o.business.home.activity.TopicListActivity;
import com.galvalio.o2o.business.home2.activity.BlogRankingListActivity;
import com.galvalio.o2o.business.home2.activity.CommonBlogActivity;
import com.galvalio.o2o.business.home2.activity.PublishNotesActivity;
import com.galvalio.o2o.business.home2.activity.RecommendDetailActivity;
import com.galvalio.o2o.business.home2.activity.TopicActivity;
import com.galvalio.o2o.business.home2.activity.TopicDetailActivity;
import com.galvalio.o2o.business.plaza.activity.PlazaActivityAndCouponsActivity;
import com.galvalio.o2o.business.sales.model.ClssicCommonTransparentResultModel;
import com.galvalio.o2o.business.shopping.activity.FoodFreeTrialActivity;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.o2ocommon.ffservice.s.HomeRouter;

public class HomeNavigator implements HomeRouter {
    @Override
    public void openHome(Context context) {
        HomeActivity.launch(context);
    }

    @Override
    public void openHomeTab(Context context, String tab) {
        // The tab string goes to HomeActivity unchanged, with no check here on null or unknown
        // values.
        HomeActivity.launchWithTab(context,tab);
    }

    @Override
    public void openHomeWithUrl(Context context, String url, String mallId) {
        HomeActivity.launchWithUrl(context, url, mallId);
    }

    @Override
    public void openHomeSearchWithKeywordAndType(Context context, String keyword, String typeQRcode) {
        // The keyword and type value go to HomeActivity rather than to ClassicNavigator, unlike
        // the plain search methods below.
        HomeActivity.launchWithKeywordAndType(context,keyword,typeQRcode);
    }

    @Override
    public void openHomeSearch(Context context) {
        // Plain search, category and keyword search are routed through ClassicNavigator, not
        // through a home activity.
        ClassicNavigator.openSearch(context);
    }

    @Override
    public void openHomeCategory(Context context) {
        ClassicNavigator.openCategory(context);
    }

    @Override
    public void openHomeSearchWithKeyword(Context context, String keyword) {
        ClassicNavigator.openSearchWithKeyword(context,keyword);
    }

    @Override
    public void setHomeVisible(boolean visible) {
        // Only writes false to the city-select-from-H5 preference in SafariSalePrefs; nothing here
        // changes any view.
        SafariSalePrefs.setCitySelectFromH5(false);
    }

    @Override
    public int getHomeIndex(boolean created) {
        // The returned index is SafariSalePrefs' sale remaining count for the given created flag,
        // so it comes from stored preferences, not from HomeActivity.
        return SafariSalePrefs.getSaleRemainingCount(created);
    }

    @Override
    public void refreshHome() {
        // Refreshing records one statistics event through ClassicStatHelper and does not reload
        // any screen.
        ClassicStatHelper.statFfan618Main();
    }

    @Override
    public ClssicCommonTransparentResultModel getTransparentResult() {
        // The transparent result is read from SafariSalePrefs' stored data on every call; nothing
        // is cached here.
        return  SafariSalePrefs.loadSafariData();
    }

    @Override
    public Intent createHomeIntent(Context context) {
        // Unlike the open methods, this only builds the HomeActivity intent; the caller must start
        // it and may add flags first.
        return HomeActivity.createIntent(context);
    }

    @Override
    public void clearHome() {
        // Calls clear() on HomeActivity's static instanceHolder, so the effect reaches every user
        // of that shared holder.
        HomeActivity.instanceHolder.clear();
    }
    @Override
    public void openHomeWithFlag(Context context, boolean needlogin) {
        // The needlogin flag is passed to DailyGrabCouponActivity, which is opened instead of
        // HomeActivity.
        DailyGrabCouponActivity.launch(context, needlogin);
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
    public void openHomeCategoryWithId(Context context, String categoryId) {
        RecommendDetailActivity.launch(context, categoryId);
    }
    @Override
    public void openHomeDeepLink(Context context, String deepLink) {
        // The deep link string is passed as-is to TopicDetailActivity and is not parsed here.
        TopicDetailActivity.launch(context, deepLink);
    }
    @Override
    public void openHomeWithUrlAndTitle(Context context, String url, String title, String plazaId) {
        // url, title and plazaId are forwarded in the same order; the params variant below uses
        // launchWithParams with the same order.
        PublishNotesActivity.launch(context, url, title, plazaId);
    }
    @Override
    public void openHomeSearchWithParams(Context context, String params, String title, String plazaId) {
        PublishNotesActivity.launchWithParams(context, params, title, plazaId);
    }
    @Override
    public void openHomeMessageWithId(Context context, String messageId) {
        CommonBlogActivity.launch(context, messageId);
    }
    @Override
    public void openHomeProfile(Context context) {
        BlogRankingListActivity.launch(context);
    }
    @Override
    public void openHomeMap(Context context) {
        TopicActivity.launch(context);
    }
    @Override
    public void openHomeCart(Context context) {
        ChoiceActivity.launch(context);
    }
    @Override
    public void openHomeMember(Context context) {
        FindMorePlazaListActivity.launch(context);
    }
    @Override
    public void openHomeActivity(Context context) {
        // Unlike most open methods here, this one stays within HomeActivity and asks it for its
        // activity tab.
        HomeActivity.launchActivityTab(context);
    }
    @Override
    public void openHomeCouponWithId(Context context, String couponId) {
        BrandStoryActivity.launch(context, couponId); 
    }
    @Override
    public void openHomeNotice(Context context) {
        FindFoodActivity.launch(context);  
    }
    @Override
    public void openHomeOrderWithId(Context context, String orderId) {
        FoodFreeTrialActivity.launch(context, orderId);  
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
    public void openHomeProfileWithId(Context context, String profileId) {
        // Builds an H5Service request: with sets the Context, target picks GoodsH5Activity, url
        // takes profileId as the page address, and start launches it, so start must come last in
        // the chain.
        H5Service.getH5Service().with(context).target(GoodsH5Activity.class).url(profileId).start(); 
    }
    @Override
    public void openHomeWithUrlAndFlag(Context context, String url, String mallId, boolean flag) {
        // The literal "h5" is passed as the fourth argument on every call, between mallId and
        // flag.
        PlazaActivityAndCouponsActivity.launch(context, url, mallId, "h5", flag);
    }
    @Override
    public void openHomeSetting(Context context) {
        ShoppingCouponActivity.launch(context);
    }
    @Override
    public void openHomeHelp(Context context) {
        TalentListActivity.launch(context);
    }
    
   
}
