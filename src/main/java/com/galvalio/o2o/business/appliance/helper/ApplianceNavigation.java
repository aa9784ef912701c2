/*
 * Static entry points that each pass a navigation request to a service singleton, an H5 web client
 * or an activity, so appliance-page callers need only a Context and a few strings. Most methods
 * make a single call. Only openShake, openDefaultH5 and openMap branch, on the OS version, login
 * state and app environment respectively. No state is kept between calls. Every H5 method uses the
 * same chain: createWebClient, then setUrl with the url passed through an H5Pages entry, then any
 * optional setters, then start.
 */
package com.galvalio.o2o.business.appliance.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.galvalio.account.activity.LoginActivity;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.shopping.ShoppingType;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.member.CouponServiceFactory;
import com.galvalio.o2ocommon.ffservice.parking.CarServiceHolder;
import com.galvalio.o2ocommon.ffservice.ap.SearchService;
import com.galvalio.o2ocommon.ffservice.an.SalesService;
import com.galvalio.o2ocommon.ffservice.as.ShoppingService;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.galvalio.o2ocommon.ffservice.wifi.WifiService;
import com.galvalio.o2ocommon.ffservice.campaign.CampaignService;
import com.galvalio.o2ocommon.ffservice.flashbuy.FlashBuyService;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.galvalio.map.ui.map.MapActivity;
import com.mirero.galvalio.map.ui.map.MapWebActivity;

public class ApplianceNavigation {

    //open  fastPayList
    public static void openFlashPayList(Context context) {
        // Always opens with the plaza search area and a title from string resources, so the caller
        // chooses neither.
        TradeService.getInstance().getTrade().openFlashPayList(context, SearchArea.PLAZA, ResourceUtils.getString(R.string.frash_pay_list_title));
    }

    public static void openPlazaService(Context context, String url, String title) {
        // Despite the method name, this opens the campaign service's coupon list with the given
        // url and title.
        CampaignService.getInstance().getApi().openCouponList(context, url, title);
    }

    public static void openPlazaServiceAlt(Context context, String url, String title) {
        // Takes the same arguments as openPlazaService but routes them to the campaign service's
        // plaza activities page.
        CampaignService.getInstance().getApi().openPlazaActivities(context, url, title);
    }

    public static void openCoupon(Context context, String url) {
        // The url goes through H5Pages.COUPON.getUrl before the web client loads it; unlike
        // openDefaultH5, no login check is made.
        H5Service.getH5Service().createWebClient(context).setUrl(H5Pages.COUPON.getUrl(url)).start();
    }

    // open shake
    public static void openShake(Context context, int sourceType, String openWithCityId, String openWithStoreId,
                                 String openWithStoreName) {
        // Shake needs API level 18 or higher; on older devices only a toast is shown and nothing
        // opens.
        if (Build.VERSION.SDK_INT >= 18) {
            SalesService.getInstance().getSalesOperations().openShake(context, 2);
        } else {
            ToastUtils2.show(R.string.shake_no_support);
        }
    }

    // open service center
    public static void openServiceCenter(Context context) {
        CarServiceHolder.getModule().getService().openServiceCenter();
    }

    // open default H5
    public static void openDefaultH5(Context context, String url) {
        // Logged-out users are sent to LoginActivity instead of the page. The url is not kept, so
        // after login the caller has to open it again.
        if (WandaAccountManager.getInstance().isLogin()) {
            H5Service.getH5Service().createWebClient(context).setUrl(H5Pages.DEFAULT_URL.getUrl(url)).start();
        } else {
            LoginActivity.launch(context);
        }
    }

    public static void openProductDetail(Context context, String listNum, String productId, String callBackUrl) {
        // Despite its name, this opens the flash-buy list and forwards listNum, productId and
        // callBackUrl unchanged.
        FlashBuyService.getInstance().getApi().openFlashBuyList(context, listNum, productId, callBackUrl);
    }

    /**
     * WIFI 入口
     */
    public static void openIndoorMap(Context context) {
        // Calls the Wi-Fi service's openWifi; no map screen is started here.
        WifiService.getInstance().getWifi().openWifi(context);

    }

    /**
     * 地图入口
     */
    public static void openMap(Context context, String useId) {
        // Only the release environment gets the native MapActivity; every other environment gets
        // MapWebActivity. Both read the current city and plaza ids from PlazaManager at call time.
        if (AppContextHolder.getEnvironment() == AppContextHolder.ENV_RELEASE) {
            Intent intent = new Intent(context, MapActivity.class);
            // CLEAR_TOP brings an existing MapActivity in the task to the front and finishes the
            // activities above it, instead of stacking a second map.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("cityId", PlazaManager.getInstance().getCurrentCityId());
            intent.putExtra("plazaId", PlazaManager.getInstance().getCurrentPlazaId());
            context.startActivity(intent);
        } else {
            MapWebActivity.launch(context, PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId());
        }
    }

    /**
     * 圈子入口
     */
    public static void openCircleCounter(Context context) {
        SearchService.getInstance().getSearchOperations().openCircleCounter(context, SearchArea.PLAZA, ResourceUtils.getString(R.string.piazza_circle_counter));
    }

    /**
     * 会员入口
     */
    public static void openMemberCode(Context context, int isWandaVip, long wandaVipLevel) {
        // The VIP level is passed twice, once as a string and once as the long. The platform user
        // id and login token are read from the account manager at call time.
        CouponServiceFactory.getModule().getService()
                .openMemberCode(context, WandaAccountManager.getInstance().getPlatformUserId(), String.valueOf(wandaVipLevel),
                        WandaAccountManager.getInstance().getPlatformLoginToken(), isWandaVip, wandaVipLevel);
    }

    public static void openDefaultH5WithTitle(Context context, String url, String backButtonText) {
        // Unlike openDefaultH5, this makes no login check, and backButtonText is handed to
        // setFspmid.
        H5Service.getH5Service().createWebClient(context).setUrl(H5Pages.DEFAULT_URL.getUrl(url)).setFspmid(backButtonText)
                .start();
    }

    public static void openCampaignH5(Context context, String url, String backButtonText) {
        // Same as openDefaultH5WithTitle, except that the page is hosted in ShadowH5Activity and
        // the url is mapped through H5Pages.CAMPAIGN.
        H5Service.getH5Service().createWebClient(context).setActivityClass(ShadowH5Activity.class)
                .setUrl(H5Pages.CAMPAIGN.getUrl(url)).setFspmid(backButtonText).start();
    }

    public static void openStoreGoods(Context context) {
        // Opens shopping fixed to the store-goods type.
        ShoppingService.getInstance().getShoppingOperations().openShopping(context, ShoppingType.TYPE_STORE_GOODS);
    }

}
