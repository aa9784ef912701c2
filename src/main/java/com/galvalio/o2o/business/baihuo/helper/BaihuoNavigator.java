/*
 * Static entry points that open other screens from the plaza and store pages. Each hands off to a
 * service singleton, the H5 page builder or an activity, and keeps no state of its own. Several
 * entries check the account's login state first and start the login screen instead. The plaza map
 * picks a native or web map by app run mode and takes its ids from PlazaManager's current plaza.
 */
package com.galvalio.o2o.business.baihuo.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.galvalio.account.activity.LoginActivity;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.arseekmonsters.ArSeekMonstersError;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.shopping.ShoppingType;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2ocommon.ffservice.an.SalesService;
import com.galvalio.o2ocommon.ffservice.ap.SearchService;
import com.galvalio.o2ocommon.ffservice.baihuohome.BaihuoHomeService;
import com.galvalio.o2ocommon.ffservice.campaign.CampaignService;
import com.galvalio.o2ocommon.ffservice.flashbuy.FlashBuyService;
import com.galvalio.o2ocommon.ffservice.monster.MonsterService;
import com.galvalio.o2ocommon.ffservice.o.GoodsService;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.o2ocommon.ffservice.recommend.RecommendService;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.galvalio.o2ocommon.ffservice.as.ShoppingService;
import com.galvalio.o2ocommon.ffservice.member.CouponServiceFactory;
import com.galvalio.o2ocommon.ffservice.parking.CarServiceHolder;
import com.galvalio.o2ocommon.ffservice.s.HomeService;
import com.galvalio.o2ocommon.ffservice.wifi.WifiService;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.galvalio.map.ui.map.MapActivity;
import com.mirero.galvalio.map.ui.map.MapWebActivity;

public class BaihuoNavigator {

    /**
     * The list is scoped to the plaza search area, and its title comes from a string resource.
     */
    public static void openFlashPayList(Context ctx) { //特惠入口
        TradeService.getInstance().getTrade().openFlashPayList(ctx, SearchArea.PLAZA, ResourceUtils.getString(R.string.frash_pay_list_title));


    }
    /**
     * Opens the campaign coupon list for the given city and plaza.
     */
    public static void openShopList(Context ctx, String cityId, String plazaId) {
        CampaignService.getInstance().getApi().openCouponList(ctx, cityId, plazaId);
    }

    /**
     * Lists campaign activities for a city and area rather than for a single plaza.
     */
    public static void openShopListByArea(Context ctx, String cityId, String areaId) {
        CampaignService.getInstance().getApi().openPlazaActivities(ctx, cityId, areaId);
    }
    /**
     * The coupon id is turned into a full page URL by H5Pages.COUPON before the H5 page starts.
     */
    public static void openCouponPage(Context ctx, String id) {
        H5Service.getInstance().with(ctx).setUrl(H5Pages.COUPON.getUrl(id)).start();

    }



        /**
         * Below API level 18 only a not-supported toast is shown. Otherwise openShake is called
         * with ctx and the fixed value 2.
         */
        public static void startShake(Context ctx,int type,String cityId,String plazaId,String shopId) {
            if(Build.VERSION.SDK_INT>=18){
                SalesService.getInstance().getSalesOperations().openShake(ctx,2);
            }else {
                ToastUtils2.show(R.string.shake_no_support);
            }

        }


        public static void openBaihuoHome(Context ctx) {//尖货入口
            BaihuoHomeService.getInstance().getProvider().open();

        }
    /**
     * A logged-in user gets the URL, wrapped by DEFAULT_URL. Anyone else is sent to login, and
     * this method does not reopen the page afterwards.
     */
    public static void openH5PageIfLogin(Context ctx,String h5url) {
        if (WandaAccountManager.getInstance().isLogin()) {
        H5Service.getInstance().with(ctx).setUrl(H5Pages.DEFAULT_URL.getUrl(h5url)).start();
    }else {
            LoginActivity.start(ctx);
        }

    }

    public static void openRecommend(Context ctx) {
        RecommendService.getInstance().getProvider().openRecommend(ctx);
    }

    /**
     * In native run mode MapActivity starts. Otherwise MapWebActivity starts. Either way the city
     * and plaza ids come from PlazaManager's current plaza, not from the arguments.
     */
    public static void openPlazaMap(Context ctx, String name) {
        if (AppConfig.getRunMode() == AppConfig.RUN_MODE_NATIVE) {
            Intent intent = new Intent(ctx, MapActivity.class);
            // CLEAR_TOP reuses a MapActivity already in the task, finishing the activities above
            // it instead of stacking a second map.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // MapActivity must read these same "cityId" and "plazaId" extra keys.
            intent.putExtra("cityId", PlazaManager.getInstance().getCurrentCityId());
            intent.putExtra("plazaId", PlazaManager.getInstance().getCurrentPlazaId());
            ctx.startActivity(intent);
        } else {
            MapWebActivity.start(ctx,PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId());
        }

    }



    public static void openPlazaShopList(Context ctx) {
        // Searches stores within the plaza area.
        SearchService.getInstance().getSearchOperations().openSourceSearch(ctx, SearchArea.PLAZA, SourceType.PLAZA_STORE);
    }

    public static void openPlazaCounterList(Context ctx) {
        // Opens the circle counter search for the plaza, titled from a string resource.
        SearchService.getInstance().getSearchOperations().openCircleCounter(ctx, SearchArea.PLAZA, ResourceUtils.getString(R.string.piazza_circle_counter));
    }

    /**
     * The current account's user id and login token go with the commodity id, which is passed both
     * as text and as a long.
     */
    public static void openGoodsDetail(Context ctx, int type, long commodityId) {
        GoodsService.getInstance().getProvider().openGoodsDetail(ctx, WandaAccountManager.getInstance().getPlatformUserId(), String.valueOf(commodityId),
                WandaAccountManager.getInstance().getPlatformLoginToken(), type, commodityId);
    }

    public static void openProductList(Context ctx,String brandId, String cityId, String plazaId, String brandName) {
        // Opens the flash-buy list for the brand in the given city and plaza.
        FlashBuyService.getInstance().getApi().openFlashBuyList(ctx, brandId, cityId, plazaId);
    }

    /**
     * Unlike openH5PageIfLogin, there is no login check; the title is passed to the page.
     */
    public static void openH5Page(Context ctx,String url,String title) {
        H5Service.getInstance().with(ctx).setUrl(H5Pages.DEFAULT_URL.getUrl(url)).setTitle(title).start();
    }
    /**
     * Campaign pages run in ShadowH5Activity, with the URL wrapped by H5Pages.CAMPAIGN.
     */
    public static void openCampaignPage(Context ctx,String url,String title) {
        H5Service.getInstance().with(ctx).setActivityClass(ShadowH5Activity.class).setUrl(H5Pages.CAMPAIGN.getUrl(url)).setTitle(title).start();
    }


    public static void openStoreGoods(Context ctx) {
        ShoppingService.getInstance().getProvider().openShopping(ctx, ShoppingType.TYPE_STORE_GOODS);
    }

    /**
     * Login is required. If MonsterService.getInstance() returns null, an error toast is shown
     * instead of opening anything.
     */
    public static void openArSeekMonsters(Context context, String plaza) {

        if (WandaAccountManager.getInstance().isLogin()){
            MonsterService manager = MonsterService.getInstance();
            if (manager == null) {
                ToastUtils2.show(ArSeekMonstersError.CANNOT_FIND_SERVICE.getMessage());
            } else {
                // The plaza is loaded before the screen is shown for the same plaza.
                manager.getApi().load(plaza);
                manager.getApi().showWith(context,plaza);
            }
        }else {
            LoginActivity.start(context);
        }

    }

    // Support buttons of the plaza detail page (PlazaIconAdapter). The button type decides the
    // destination, the same as in the appliance page's ApplianceNavigation.

    /** Button type 0: the plaza wifi entry. */
    public static void openTrafficGuide(Context ctx) {
        // Opens the wifi screen through WifiService.
        WifiService.getInstance().getWifi().openWifi(ctx);
    }

    /** Button type 1: the member code; the biz id is passed as text and as a number. */
    public static void openMemberCardList(Context ctx, int memberCardIsReg, long bizId) {
        // The user id and login token come from the current account at call time.
        CouponServiceFactory.getModule().getService()
                .openMemberCode(ctx, WandaAccountManager.getInstance().getPlatformUserId(), String.valueOf(bizId),
                        WandaAccountManager.getInstance().getPlatformLoginToken(), memberCardIsReg, bizId);
    }

    /** Button type 2: the plaza's own page at its base url, for logged-in users. */
    public static void openActivityCenter(Context ctx, String baseUrl) {
        // A user who is not logged in is sent to the login screen instead.
        openH5PageIfLogin(ctx, baseUrl);
    }

    /** Button type 3: shake, with the plaza's beacon deployer and ids. */
    public static void openIndoorNavigation(Context ctx, int beaconDeployer, String cityId, String plazaId, String plazaName) {
        // plazaName fills startShake's shopId slot. startShake uses only ctx, so on API levels
        // below 18 this still ends in the not-supported toast.
        startShake(ctx, beaconDeployer, cityId, plazaId, plazaName);
    }

    /** Button type 4: the parking service center. */
    public static void openNearbyShops(Context ctx) {
        // The service center opens without the context.
        CarServiceHolder.getModule().getService().openServiceCenter();
    }

    /** Button type 5: the plaza's brand counters. */
    public static void openBrandList(Context ctx) {
        // Opens the same circle counter search as openPlazaCounterList.
        openPlazaCounterList(ctx);
    }

    /** Button type 6: the plaza's coupon list. */
    public static void openDepartmentDetail(Context ctx, String plazaId, String page) {
        CampaignService.getInstance().getApi().openCouponList(ctx, plazaId, page);
    }

    /** Button type 8: the store goods. */
    public static void openServiceDescription(Context ctx) {
        // Opens the store goods shopping screen.
        openStoreGoods(ctx);
    }

    /** Button type 9: the quick pay list. */
    public static void openScanForWater(Context ctx) {
        // Opens the flash pay list with its resource title.
        openFlashPayList(ctx);
    }

    /** Button type 10: the plaza map of the current plaza. */
    public static void openMemberCard(Context ctx, String plazaId) {
        // plazaId becomes the map's name argument, and the map still shows PlazaManager's current
        // plaza.
        openPlazaMap(ctx, plazaId);
    }

    /** Button type 12: the AR search of the plaza. */
    public static void openCardPackage(Context ctx, String plazaId) {
        // A user who is not logged in goes to login, as in openArSeekMonsters.
        openArSeekMonsters(ctx, plazaId);
    }

    /** Button type 13: the user's favorites. */
    public static void openFavorites(Context ctx) {
        // HomeService is reached through getHomeService, not getInstance like the other services.
        HomeService.getHomeService().getProvider().openFavorites(ctx);
    }
}
