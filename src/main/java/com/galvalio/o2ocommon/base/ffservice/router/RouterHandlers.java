/*
 * Route handlers that turn an incoming route into a call on a feature module. Each static method
 * reads its parameters from the bundle by key, looks up the module through that module's own
 * singleton or locator, and calls the provider's open or enter method with the context. The
 * handlers keep no state and never call one another. A missing key comes back as null, 0 or false
 * from the Bundle getters and is passed on unchanged. A few handlers first check login or whether
 * the module exists, and stop early with a login screen or a toast.
 */
package com.galvalio.o2ocommon.base.ffservice.router;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.galvalio.o2o.business.arseekmonsters.ArSeekMonstersError;
import com.galvalio.o2o.business.pay.utils.WebJumpHelper;
import com.galvalio.o2o.business.pay.model.WebJumpModel;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.ao.ScanCodeService;
import com.galvalio.o2ocommon.ffservice.aj.PublicServiceService;
import com.galvalio.o2ocommon.ffservice.aq.SettingService;
import com.galvalio.o2ocommon.ffservice.ap.SearchService;
import com.galvalio.o2ocommon.ffservice.ar.ShareService;
import com.galvalio.o2ocommon.ffservice.as.TrialReportService;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.galvalio.o2ocommon.ffservice.parking.CarServiceHolder;
import com.galvalio.o2ocommon.ffservice.plaza.PlazaServiceHolder;
import com.galvalio.o2ocommon.ffservice.brand.BrandService;
import com.galvalio.o2ocommon.ffservice.campaign.CampaignService;
import com.galvalio.o2ocommon.ffservice.coin.CoinService;
import com.galvalio.o2ocommon.ffservice.coupon.CouponService;
import com.galvalio.o2ocommon.ffservice.food.FoodService;
import com.galvalio.o2ocommon.ffservice.monster.MonsterService;
import com.galvalio.o2ocommon.ffservice.n.FvchatService;
import com.galvalio.o2ocommon.ffservice.pay.MapServiceLocator;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.o2ocommon.ffservice.s.HomeService;
import com.github.mzule.activityrouter.annotation.Router;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ToastUtils2;

public class RouterHandlers {

    // 品牌优惠券列表
    @Router
    public static void openBrandCouponList(Context context, Bundle bundle) {
        BrandService.getInstance().getProvider().openBrandCouponList(context);
    }

    // 附近美食列表
    @Router
    public static void openNearbyFoodList(Context context, Bundle bundle) {
        FoodService.getInstance().getProvider().openNearbyFoodList(context);
    }

    // 分享的key值
    @Router
    public static void share(Context context, Bundle bundle) {
        // The six share fields are read under their own keys. A missing title, description, image
        // or web link is passed as null, and a missing source id or channel is passed as 0.
        final String shareTitle = bundle.getString("share_title");
        final String shareDescription = bundle.getString("share_description_key");
        final String shareImgurl = bundle.getString("share_image_url_key");
        final String shareWeburl = bundle.getString("share_web_url_key");
        final int srcId = bundle.getInt("share_src_id");
        final int channel = bundle.getInt("share_channel");
        // A NoServiceExcepion from the share module is caught and printed, so the route ends
        // without opening anything instead of propagating the exception.
        try {
            ShareService.getInstance().getProvider().share(context, shareTitle, shareDescription, shareImgurl,
                    shareWeburl, srcId, channel);
        } catch (NoServiceExcepion noServiceExcepion) {
            noServiceExcepion.printStackTrace();
        }
    }

    // 优惠券首页
    @Router
    public static void openCouponHome(Context context, Bundle bundle) {
        CouponService.getInstance().getProvider().openCouponHome(context);
    }

    // 扫一扫
    @Router
    public static void openScanner(Context context, Bundle bundle) {
        ScanCodeService.getInstance().getProvider().openScanner(context);
    }

    // 加油(跳转至H5)
    @Router
    public static void openRefuel(Context context, Bundle bundle) {
        // The bundle is not read; the jump is described entirely by the fixed wisdom source value
        // set on the model.
        WebJumpModel webJumpModel = new WebJumpModel();
        webJumpModel.setWishdomSource("jiayou");
        WebJumpHelper.jump(context, webJumpModel);
    }

    // 通知H5接口
    @Router
    public static void openH5(Context context, Bundle bundle) {
        // getBoolean yields false when the key is absent, so setLogin receives false unless the
        // route carries a login value of true.
        boolean login = bundle.getBoolean("login");
        Class cls = null;
        // An empty or missing launchClass leaves cls null. An unknown class name is printed and
        // also leaves cls null, and in both cases the builder still starts with a null launch
        // class.
        try {
            String launchClass = bundle.getString("launchClass");
            if (!TextUtils.isEmpty(launchClass)) {
                cls = Class.forName(launchClass);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // start() comes last in the chain, after the login flag, the launch class and the URL from
        // the url key have been set.
        H5Service.getH5Service().newBuilder(context)
        .setLogin(login).setLaunchClass(cls).setUrl(bundle.getString("url")).start();
    }

    // 社保卡接口
    @Router
    public static void openSocialSecurityCard(Context context, Bundle bundle) {
        String cardType = bundle.getString("cardType");
        String cardNo = bundle.getString("cardNo");
        PublicServiceService.getInstance().getProvider().openSocialSecurityCard(context, cardType, cardNo);
    }

    // 选择城市接口
    @Router
    public static void selectCity(Context context, Bundle bundle) {
        String parentCityId = bundle.getString("parentCityId");
        String cityId = bundle.getString("cityId");
        // from is read as an int, so a missing key gives 0.
        int from = bundle.getInt("from");
        PublicServiceService.getInstance().getProvider().selectCity(context, parentCityId, cityId, from);
    }

    // 问吧“我的问答”列表
    @Router
    public static void openMyQuestions(Context context, Bundle bundle) {
        // Routes that use MapServiceLocator's module, here and below, pass only the context and
        // ignore the bundle.
        MapServiceLocator.getModule().getProvider().openMyQuestions(context);
    }
    
    //问吧首页
    @Router
    public static void openWenbaHome(Context context, Bundle bundle){
        MapServiceLocator.getModule().getProvider().openWenbaHome(context);
    }
    
    //问吧-个人主页
    @Router
    public static void openWenbaProfile(Context context, Bundle bundle) {
        MapServiceLocator.getModule().getProvider().openWenbaProfile(context);
    }

    // 公积金查询
    @Router
    public static void openHousingFundQuery(Context context, Bundle bundle) {
        PublicServiceService.getInstance().getProvider().openHousingFundQuery(context);
    }

    // 首页--分类的更多页面
    @Router
    public static void openMoreCategories(Context context, Bundle bundle) {
        MapServiceLocator.getModule().getProvider().openMoreCategories(context);
    }

    //问吧-问答详情页
    @Router
    public static void openQuestionDetail(Context context, Bundle bundle){
        MapServiceLocator.getModule().getProvider().openQuestionDetail(context);
    }

    //问吧-回答列表
    @Router
    public static void openAnswerList(Context context, Bundle bundle){
        MapServiceLocator.getModule().getProvider().openAnswerList(context);
    }

    // 水电煤缴费查询
    @Router
    public static void openUtilityBillQuery(Context context, Bundle bundle) {
        PublicServiceService.getInstance().getProvider().openUtilityBillQuery(context);
    }
    
    //问吧输入问题页
    @Router
    public static void openAskQuestion(Context context, Bundle bundle) {
        MapServiceLocator.getModule().getProvider().openAskQuestion(context);
    }

    //问吧-某个分类下的问答列表
    @Router
    public static void openCategoryQuestions(Context context, Bundle bundle){
        MapServiceLocator.getModule().getProvider().openCategoryQuestions(context);
    }

    // 部分车险查询
    @Router
    public static void openCarInsuranceQuery(Context context, Bundle bundle) {
        PublicServiceService.getInstance().getProvider().openCarInsuranceQuery(context);
    }

    // 跳转失败查成功页(加油)
    @Router
    public static void openRawText(Context context, Bundle bundle) {
        // The raw text comes from the rawtext key and is forwarded as is, or as null when the key
        // is absent.
        PublicServiceService.getInstance().getProvider().openRawText(context,bundle.getString("rawtext"));
    }

    //问吧 问答搜索页
    @Router
    public static void openQuestionSearch(Context context, Bundle bundle){
        MapServiceLocator.getModule().getProvider().openQuestionSearch(context);
    }

    // 搜索列表页(城市全部获取)
    @Router
    public static void openCitySearch(Context context, Bundle bundle) {
        // No bundle values are used; both the search area and the source type are fixed to CITY.
        SearchService.getInstance().getProvider().openSearchList(context, SearchArea.CITY, SourceType.CITY);
    }

    // 进入精灵扑货
    @Router
    public static void enterMonsterHunt(Context context, Bundle bundle) {
        // Login is checked before the module. A logged-out user is sent to the login screen and
        // the route stops, even when the module is missing.
        if (!WandaAccountManager.getInstance().isLogin()) {
            ServiceLocator.getService().getProvider().openLogin(context);
            return;
        }
        MonsterService monsterService = MonsterService.getInstance();
        // A null instance is handled by showing the service-missing toast and returning without
        // opening anything.
        if (monsterService == null) {
            ToastUtils2.show(ArSeekMonstersError.ArSeekMonstersMessages.getServiceMissingMessage());
            return ;
        }
        // The place id is read from the lowercase key plazaid, unlike the camel-case plazaId key
        // used by the plaza routes.
        String plazaId = bundle.getString("plazaid");
        monsterService.getProvider().enterMonsterHunt(context, plazaId);
    }

    //　直接去精灵扑货（强制登录）
    @Router
    public static void startMonsterHunt(Context context, Bundle bundle) {
        // This runs the same checks as enterMonsterHunt with the branches reversed. When logged
        // in, a null module shows the toast; otherwise startMonsterHunt runs with the plazaid
        // value. When logged out, only the login screen opens.
        if (WandaAccountManager.getInstance().isLogin()) {
            MonsterService monsterService = MonsterService.getInstance();
            if (monsterService == null) {
                ToastUtils2.show(ArSeekMonstersError.ArSeekMonstersMessages.getServiceMissingMessage());
                return ;
            }
            String plazaId = bundle.getString("plazaid");
            monsterService.getProvider().startMonsterHunt(context, plazaId);
        } else {
            ServiceLocator.getService().getProvider().openLogin(context);
        }
    }

    //　进入直播首页或者二级页面
    @Router
    public static void openLive(Context context, Bundle bundle) {
        // livetab chooses the destination. A null or empty value opens the live home, and any
        // other value is passed to the live page under SELECTED_ITEM; for example, livetab "2"
        // becomes a new bundle holding SELECTED_ITEM = "2".
        String livetab = bundle.getString("livetab");
        FvchatService service = FvchatService.getFvchatService();
        // A missing live module ends the route with a fixed toast before the tab is used.
        if (service == null) {
            ToastUtils2.show("星云直播服务不存在！！！");
            return ;
        }
       if(TextUtils.isEmpty(livetab)) {
           service.getProvider().openLiveHome(context);
       } else {
           // A fresh bundle carries just the selected tab, so no other route parameters reach the
           // live page.
           Bundle params = new Bundle();
           params.putString("SELECTED_ITEM", livetab);
           service.getProvider().openLivePage(context, params);
       }
    }

    //品牌列表
    @Router
    public static void openBrandList(Context context, Bundle bundle) {
        // The title key's value goes into the type argument and brandId goes into
        // exclusiveBrandId. Absent keys pass null.
        String type = bundle.getString("title");
        String exclusiveBrandId = bundle.getString("brandId");
        String showType = bundle.getString("showType");
        BrandService.getInstance().getProvider().openBrandList(context, type, exclusiveBrandId, showType);
    }

    //城市详情
    @Router
    public static void openCityDetail(Context context, Bundle bundle) {
        // The plaza routes read the camel-case keys cityId, plazaId, plazaName and prePage, and
        // hand them unchanged to the plaza module.
        String cityId = bundle.getString("cityId");
        String plazaId = bundle.getString("plazaId");
        String plazaName = bundle.getString("plazaName");
        String prePage = bundle.getString("prePage");
        PlazaServiceHolder.getModule().getProvider().openCityDetail(context, cityId, plazaId, plazaName, prePage);
    }

    //百货详情
    @Router
    public static void openDepartmentStoreDetail(Context context, Bundle bundle) {
        String plazaId = bundle.getString("plazaId");
        String plazaName = bundle.getString("plazaName");
        String prePage = bundle.getString("prePage");
        PlazaServiceHolder.getModule().getProvider().openDepartmentStoreDetail(context, plazaId, plazaName, prePage);
    }

    @Router
    public static void openPlazaCampaigns(Context context, Bundle bundle) {
        // plazaId and prePage are forwarded to the campaign module, each null when absent.
        String plazaId = bundle.getString("plazaId");
        String prePage = bundle.getString("prePage");
        CampaignService.getInstance().getProvider().openPlazaCampaigns(context, plazaId, prePage);
    }

    //首页-个人主页
    @Router
    public static void openPersonalHome(Context context, Bundle bundle) {
        HomeService.getHomeService().getProvider().openPersonalHome(context);
    }

    // 首页 - 我的会员
    @Router
    public static void openMyMembership(Context context, Bundle bundle) {
        HomeService.getHomeService().getProvider().openMyMembership(context);
    }

    // 首页 - 我的关注
    @Router
    public static void openMyFollows(Context context, Bundle bundle) {
        HomeService.getHomeService().getProvider().openMyFollows(context);
    }

    // 首页 - 金币商场
    @Router
    public static void openCoinMall(Context context, Bundle bundle) {
        CoinService.getInstance().getProvider().openCoinMall(context);
    }

    // 首页 - 续保
    @Router
    public static void openInsuranceRenewal(Context context, Bundle bundle) {
        // Renewal reuses the car-insurance entry with the flag set to true, while
        // openCarInsuranceHome goes through a separate provider method.
        CarServiceHolder.getModule().getProvider().openCarInsurance(context, true);
    }

    // 首页 - 车险
    @Router
    public static void openCarInsuranceHome(Context context, Bundle bundle) {
        CarServiceHolder.getModule().getProvider().openCarInsuranceHome(context);
    }

    //首页——电影票
    @Router
    public static void openMovieTickets(Context context, Bundle bundle) {
        CinemaServiceHolder.getModule().getProvider().openMovieTickets(context);
    }
    
    //设置
    @Router
    public static void openSettings(Context context, Bundle bundle) {
        SettingService.getInstance().getProvider().openSettings(context);
    }
    
    //首页--攻略
    @Router
    public static void openGuideArticle(Context context, Bundle bundle) {
        // articleId is forwarded as a string and is null when the route omits it.
        HomeService.getHomeService().getProvider().openGuideArticle(context, bundle.getString("articleId"));
    }

    //首页--详情
    @Router
    public static void openTopicDetail(Context context, Bundle bundle) {
        HomeService.getHomeService().getProvider().openTopicDetail(context, bundle.getString("topicId"));
    }
    
    /**
     * 体验报告路由
     * appItemId(产品id), activityId（体验活动id）trialId(体验报告id)
     */
    @Router
    public static void openTrialReport(Context context, Bundle bundle) {
        // The keys and argument names do not line up. productId fills appItemId, trialId fills
        // activityId, and trialReportId fills trialId, in the order of the provider's parameters.
        String appItemId = bundle.getString("productId");
        String activityId = bundle.getString("trialId");
        String trialId = bundle.getString("trialReportId");
        TrialReportService.getInstance().getProvider().openTrialReport(context, appItemId, activityId, trialId);
    }
    
    /**
     * 首页体验报告列表路由
     * @param bundle selectedIndex(选中tab下标）,sourcePage(上个页面)
     */
    @Router
    public static void openTrialReportList(Context context, Bundle bundle) {
        // selectedIndex stays a string rather than being parsed, and the source page comes from
        // the fspmid key.
        String selectedIndex = bundle.getString("selectedIndex");
        String sourcePage = bundle.getString("fspmid");
        TrialReportService.getInstance().getProvider().openTrialReportList(context, selectedIndex, sourcePage);
    }

    @Router
    public static void openColumn(Context context, Bundle bundle) {
        // tab and type are forwarded as strings without checks.
        String tab = bundle.getString("tab");
        String type = bundle.getString("type");
        HomeService.getHomeService().getProvider().openColumn(context, tab, type);
    }

    @Router
    public static void openFromPrePage(Context context, Bundle bundle) {
        String sourcePage = bundle.getString("prepage");
        // This reads the lowercase prepage key, unlike the camel-case prePage read by the plaza
        // and campaign routes.
        HomeService.getHomeService().getProvider().openFromPrePage(context, sourcePage);
    }
    
    @Router
    public static void openDiscover(Context context, Bundle bundle) {
        HomeService.getHomeService().getProvider().openDiscover(context);
    }
    
    @Router
    public static void openWithSourcePage(Context context, Bundle bundle) {
        // fspmid is the source-page key here, as in openTrialReportList.
        String sourcePage = bundle.getString("fspmid");
        HomeService.getHomeService().getProvider().openWithSourcePage(context, sourcePage);
    }
    
    @Router
    public static void openHotList(Context context, Bundle bundle) {
        HomeService.getHomeService().getProvider().openHotList(context);
    }

    //写专业首页
    @Router
    public static void openWritePage(Context context, Bundle bundle) {
        // The branch depends on whether the topic key exists, not on its value, so a route
        // carrying topic with an empty or null value still opens the topic writer. Otherwise the
        // store review writer receives title, content and storeId, each null when absent.
        if (bundle.containsKey("topic")) {
            HomeService.getHomeService().getProvider().openTopicWriter(context, bundle.getString("title"),
                    bundle.getString("topic"), bundle.getString("topicId"));
        } else {
            HomeService.getHomeService().getProvider().openStoreReviewWriter(context, bundle.getString("title"),
                    bundle.getString("content"), bundle.getString("storeId"));
        }
    }

    //我的点评列表页
    @Router
    public static void openMyComments(Context context, Bundle bundle) {
        HomeService.getHomeService().getProvider().openMyComments(context, bundle.getString("userId"));
    }

    @Router
    public static void openMessages(Context context, Bundle bundle) {
        HomeService.getHomeService().getProvider().openMessages(context);
    }


    @Router
    public static void openFavorites(Context context, Bundle bundle) {
        HomeService.getHomeService().getProvider().openFavorites(context);
    }

    @Router
    public static void openHistory(Context context, Bundle bundle) {
        HomeService.getHomeService().getProvider().openHistory(context);
    }

    // 把除url外的参数拼接到url后面
    @Router
    public static void openWebPage(Context context, Bundle bundle) {
        // Builds a URL from the bundle: the url value comes first, then every other key is
        // appended as &key=value using its getString value. For example, url U plus key a with
        // value 1 yields U&a=1.
        StringBuilder builder = new StringBuilder();
        builder.append(bundle.getString("url"));
        // Bundle key order is not guaranteed, so the appended parameters may come out in any
        // order.
        for (String key: bundle.keySet()) {
            // Skipping url keeps the base address from being appended a second time as a
            // parameter.
            if (!"url".equals(key)) {
                builder.append("&").append(key).append("=").append(bundle.getString(key));
            }
        }
        HomeService.getHomeService().getProvider().openWebPage(context, builder.toString());
    }

    @Router
    public static void openRanking(Context context, Bundle bundle) {
        HomeService.getHomeService().getProvider().openRanking(context);
    }



    //首页-发布活动
    @Router
    public static void openPublishActivity(Context context, Bundle bundle) {
        // The final flag is true only when listType equals "activity" exactly; a missing or
        // different value gives false.
        HomeService.getHomeService().getProvider().openPublishActivity(context,
                bundle.getString("plazaId"), bundle.getString("title"),
                "activity".equals(bundle.getString("listType")));
    }

    @Router
    public static void openNearby(Context context, Bundle bundle) {
        HomeService.getHomeService().getProvider().openNearby(context);
    }
}
