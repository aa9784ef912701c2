/*
 * Holds the static entry points the home page uses to open other modules. Each method looks up a
 * service or activity and hands it the context, sometimes along with a city search area, an item
 * id or a URL. Most methods are a single call; the sign-in flow is the exception. openSignInPage
 * either opens the sign-in web page at once or, for a logged-out user, registers a login listener
 * and starts the login screen. openSignInH5 then gathers device, account and plaza values into the
 * URL query through putIfNotEmpty and buildQueryString.
 */
package com.galvalio.o2o.business.classic.helper;

import android.content.Context;
import android.text.TextUtils;

import com.galvalio.account.activity.LoginActivity;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.fingerprint.DeviceFingerprintManager;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.business.member.mvc.controller.FFMemberController;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.business.shopping.activity.GoodsCategoryActivity;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.ao.ScanCodeService;
import com.galvalio.o2ocommon.ffservice.ap.SearchService;
import com.galvalio.o2ocommon.ffservice.as.ShoppingService;
import com.galvalio.o2ocommon.ffservice.brand.BrandService;
import com.galvalio.o2ocommon.ffservice.coin.CoinService;
import com.galvalio.o2ocommon.ffservice.flashbuy.FlashBuyService;
import com.galvalio.o2ocommon.ffservice.food.FoodService;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.galvalio.o2ocommon.ffservice.parking.CarServiceHolder;
import com.galvalio.o2ocommon.ffservice.pay.MapServiceLocator;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.deviceinfo.DeviceInfoProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.udid.UDIDUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class ClassicNavigator {

    /**
     * Opens the city search area, titled with the frash_pay_list_title string resource.
     */
    public static void openSearchArea(Context context) {
        TradeService.getInstance().getTrade().openSearchArea(context, SearchArea.CITY,
                ResourceUtils.getString(R.string.frash_pay_list_title));
    }

    /**
     * Opens the city search of the home page.
     */
    public static void openSearch(Context context) {
        SearchService.getInstance().getSearchOperations().openSourceSearch(context, SearchArea.CITY,
                SourceType.CITY);
    }

    public static void openSearchWithKeyword(Context context, String keyword) {
        SearchService.getInstance().getSearchOperations().openSearch(context, SearchArea.CITY, keyword);
    }

    public static void openCategory(Context context) {
        GoodsCategoryActivity.start(context);
    }

    /**
     * The parking entry: opens the car service page.
     */
    public static void openPlazaService(Context context) {
        openCarService(context);
    }

    public static void openCouponPage(Context context, String id) {
        ShadowH5Activity.startShadow(context, H5Pages.COUPON.getUrl(id));
    }

    public static void openCarService(Context context) {
        CarServiceHolder.getModule().getService().openCarPage(context, true);
    }

    public static void openShoppingService(Context context, String itemId) {
        FlashBuyService.getInstance().getApi().start(context, itemId);
    }

    public static void openDefaultH5(Context context, String url) {
        H5Service.getH5Service().createWebClient(context).setUrl(H5Pages.DEFAULT_URL.getUrl(url)).launch();
    }

    /**
     * Opens the cinema page through the movie module holder.
     */
    public static void openMemberService(Context context) {
        CinemaServiceHolder.getModule().getService().openCinemaPage(context);
    }

    public static void openBrandService(Context context) {
        BrandService.getInstance().getApi().start(context);
    }

    public static void openOrderService(Context context) {
        ShoppingService.getInstance().getShoppingOperations().openShopping(context);
    }

    /**
     * Opens the code scanner.
     */
    public static void openMovieService(Context context) {
        ScanCodeService.getInstance().getScanOperations().openScanner(context);
    }

    /**
     * Starts the coin module.
     */
    public static void openParkingService(Context context) {
        CoinService.getInstance().getApi().start(context);
    }

    /**
     * Opens the pay home page.
     */
    public static void openCouponService(Context context) {
        MapServiceLocator.getModule().getPayNavigator().openPayHome(context);
    }

    /**
     * Starts the food module.
     */
    public static void openPointService(Context context) {
        FoodService.getInstance().getApi().start(context);
    }

    /**
     * A logged-in user goes straight to the sign-in page. Otherwise the listener is registered
     * before LoginActivity starts, so that a successful login opens the page; the start and
     * failure callbacks do nothing.
     */
    public static void openSignInPage(final Context context) {
        if (WandaAccountManager.getInstance().isLogin()) {
            openSignInH5(context);
            return;
        }
        AccountChangeListener listener = new AccountChangeListener() {
            
            @Override
            public void onSuccess(WandaAccountModel model) {
                openSignInH5(context);
            }
            
            @Override
            public void onStart() {
            }
            
            @Override
            public void onFailure(String message) {
            }
        };
        ServiceLocator.getService().getNavigator().addLoginListener(listener);
        LoginActivity.start(context);
    }

    /**
     * Only non-empty values become query parameters. The page gets the encoded query plus a
     * right-side view that links to the rule page under the API base URL.
     */
    private static void openSignInH5(Context context) {
        WandaAccountManager wandaAccountManager = WandaAccountManager.getInstance();
        PlazaManager plazaManager = PlazaManager.getInstance();
        Map<String, String> params = new HashMap<String, String>();
        // The udid is sent both as it is and, as wdId, after passing through getInfoMD5.
        putIfNotEmpty(params, "ddId", UDIDUtil.getUdid(context));
        putIfNotEmpty(params, "puid", wandaAccountManager.getPlatformUserId());
        putIfNotEmpty(params, "ploginToken", wandaAccountManager.getPlatformLoginToken());
        putIfNotEmpty(params, "wdId", UDIDUtil.getInfoMD5(context, UDIDUtil.getUdid(context)));
        putIfNotEmpty(params, "devInfo", DeviceInfoProvider.getDeviceInfo());
        putIfNotEmpty(params, "uid", wandaAccountManager.getUserId());
        putIfNotEmpty(params, "loginToken", wandaAccountManager.getLoginToken());
        putIfNotEmpty(params, "cityId", plazaManager.getCurrentCityId());
        putIfNotEmpty(params, "plazaId", plazaManager.getCurrentPlazaId());
        putIfNotEmpty(params, "siedc", DeviceFingerprintManager.getInstance(context).getFingerPrint());
        H5Service.getH5Service().createWebClient(context)
                .setUrl(H5Pages.SIGNIN.getUrl(buildQueryString(params, "UTF-8")))
                .setRightViewCreator(new FFMemberController.RightViewCreator(
                        ResourceUtils.getString(R.string.label_member_activity_rule),
                        ApiVersionProvider.getBaseUrl() + "/zzq/h5/signIn/rule.html")).launch();
    }

    /**
     * Nothing is stored when the map is null or when the key or value is null or empty, so the
     * values that reach buildQueryString are never null. The same map is returned.
     */
    private static Map<String, String> putIfNotEmpty(Map<String, String> target, String key,
            String value) {
        if (target != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            target.put(key, value);
        }
        return target;
    }

    /**
     * URL-encodes each key and value with enc and joins them as key=value&, leaving a trailing
     * '&'; for example, {cityId: "a b"} gives "cityId=a+b&". Pairs follow the HashMap's iteration
     * order. If encoding throws, the partial text is dropped and an empty string is returned.
     */
    private static String buildQueryString(Map<String, String> params, final String enc) {
        String out = "";
        StringBuilder ret = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                ret.append(URLEncoder.encode(param.getKey(), enc));
                ret.append('=');
                ret.append(URLEncoder.encode(param.getValue(), enc));
                ret.append('&');
            }
            out = ret.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return out;
    }
}
