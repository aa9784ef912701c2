/*
 * Registers every app service with ServiceManager under a string key, either by a class referenced
 * directly or by a fully qualified class name loaded at run time. The static block fills two maps,
 * one for each kind. init then runs registerAll, which wraps each class in a provider from
 * classFactory and each name in one from nameFactory, and hands the provider to ServiceManager
 * through register. Providers create the service by reflection only inside get: class providers
 * throw on failure, while name providers print the error and return null.
 */
package com.galvalio.o2o.app;

import android.content.Context;
import android.text.TextUtils;

import com.galvalio.account.service2.AccountServiceProvider;
import com.galvalio.brand.brand.navigator.BrandNavigatorProvider;
import com.galvalio.brand.food.service.FoodServiceProvider;
import com.galvalio.o2o.business.appliance.service.DetailNavigatorProvider;
import com.galvalio.o2o.business.baihuo.bridge.DetailServiceProvider;
import com.galvalio.o2o.business.campaign.service.CampaignServiceProvider;
import com.galvalio.o2o.business.classic.service.ClassicService;
import com.galvalio.o2o.business.coin.service.CoinServiceFactory;
import com.galvalio.o2o.business.coupon.ffservice.CouponServiceImpl;
import com.galvalio.o2o.business.flashbuy.service.FlashBuyServiceFactory;
import com.galvalio.o2o.business.freshman.navigation.YiYuanNavigatorProvider;
import com.galvalio.o2o.business.goods.service.GoodsDetailServiceProvider;
import com.galvalio.o2o.business.goodsupermarket.service.GoodsuperServiceProvider;
import com.galvalio.o2o.business.home.ffservice.HomeServiceProvider;
import com.galvalio.o2o.business.hotcity.launch.HotCityLauncherProvider;
import com.galvalio.o2o.business.laboratory.service.TakePicSearchServiceProvider;
import com.galvalio.o2o.business.launch.callback.LauncherStartCallbackProvider;
import com.galvalio.o2o.business.lottery.api.LotteryApiService;
import com.galvalio.o2o.business.member.service.MemberRouterProvider;
import com.galvalio.o2o.business.mobilerecharge.service.MobileRechargeServiceImpl;
import com.galvalio.o2o.business.mycomment.service.NavigatorHolder;
import com.galvalio.o2o.business.order.service.OrderNavigatorHolder;
import com.galvalio.o2o.business.parking.service.ParkingServiceProvider;
import com.galvalio.o2o.business.plaza.service.PlazaServiceProvider;
import com.galvalio.o2o.business.profile.service.ProfileServiceProvider;
import com.galvalio.o2o.business.receiveaddress.service.AddressService;
import com.galvalio.o2o.business.safari.launcher.BrandDiscountLauncherProvider;
import com.galvalio.o2o.business.scancode.service.ScanCodeServiceProvider;
import com.galvalio.o2o.business.sales.service.ShakeServiceProvider;
import com.galvalio.o2o.business.search.service.SearchServiceProvider;
import com.galvalio.o2o.business.setting.navigation.NavigationProvider;
import com.galvalio.o2o.business.share.ffservice.ShareServiceImpl;
import com.galvalio.o2o.business.ar.ffservice.ARLauncherServiceImpl;
import com.galvalio.o2o.business.shopping.service.TrialServiceProvider;
import com.galvalio.o2o.business.shopping.service.ShoppingServices;
import com.galvalio.o2o.business.skin.service.SkinServiceProvider;
import com.galvalio.o2o.business.smartlife.service.WishdomAuthenServiceProvider;
import com.galvalio.o2o.business.specialh5.launcher.LauncherProvider;
import com.galvalio.o2o.business.supermarket.service.SuperMarketServiceProvider;
import com.galvalio.o2o.business.trade.service.TradeServiceImpl;
import com.galvalio.o2o.business.ugc.mytip.service.MyTipService;
import com.galvalio.o2o.business.ugc.storeimage.base.StoreImageServiceImpl;
import com.galvalio.o2o.business.wifi.starter.WifiServiceProvider;
import com.galvalio.o2o.h5.ffservice.H5ServiceImpl;
import com.galvalio.o2o.http.service.ServiceRequest;
import com.galvalio.o2o.push.service.PushHandlerFactory;
import com.galvalio.o2o.service2.O2oService;
import com.galvalio.o2ocommon.base.ffservice.ServiceManager;
import com.galvalio.o2ocommon.base.ffservice.provider.IndexedProvider;
import com.galvalio.o2ocommon.base.ffservice.provider.SingletonProvider;
import com.galvalio.pay.ffservice.PayServiceImpl;
import com.galvalio.ps.service.PsServiceFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用初始化
 */
public class AppInitializer {
    
    /**
     * Maps a service key to a class named at compile time; each value must have an accessible
     * no-argument constructor, because classFactory creates it with newInstance.
     */
    private static final Map<String, Class<?>> serviceClasses = new HashMap<>();
    /**
     * Maps a service key to a fully qualified class name that is resolved only when the provider's
     * get runs, so a class that can't be found shows up as a null result rather than a failure
     * here.
     */
    private static final Map<String, String> serviceNames = new HashMap<>();
    
    static {
        // Runs once when the class is initialized, so both maps are filled before init can call
        // registerAll.
        serviceClasses.put("main", O2oService.class);
        serviceClasses.put("home", HomeServiceProvider.class);
        serviceClasses.put("h5", H5ServiceImpl.class);
        serviceClasses.put("pay", PayServiceImpl.class);
        // Which map an entry goes into decides its factory: entries in serviceNames go through
        // nameFactory and never throw from get.
        serviceNames.put("movie", "com.galvalio.movie.ffservice.MovieServiceImpl");
        serviceClasses.put("shopping", ShoppingServices.class);
        serviceClasses.put("coupon", CouponServiceImpl.class);
        serviceClasses.put("trade", TradeServiceImpl.class);
        serviceClasses.put("flash_buy", FlashBuyServiceFactory.class);
        serviceClasses.put("lottery", LotteryApiService.class);
        serviceClasses.put("scan_code", ScanCodeServiceProvider.class);
        serviceClasses.put("push", PushHandlerFactory.class);
        serviceClasses.put("http", ServiceRequest.class);
        serviceClasses.put("share", ShareServiceImpl.class);
        serviceClasses.put("mycomment", NavigatorHolder.class);
        serviceNames.put("hotel", "com.galvalio.o2o.business.hotel.service.HotelNavigatorImpl");
        serviceNames.put("train_ticket", "com.galvalio.o2o.business.trainticket.service.TrainTicketServiceImpl");
        serviceClasses.put("order", OrderNavigatorHolder.class);
        serviceClasses.put("profile", ProfileServiceProvider.class);
        serviceClasses.put("brand", BrandNavigatorProvider.class);
        serviceClasses.put("food", FoodServiceProvider.class);
        serviceClasses.put("search", SearchServiceProvider.class);
        serviceClasses.put("setting", NavigationProvider.class);
        serviceClasses.put("goods", GoodsDetailServiceProvider.class);
        serviceClasses.put("sales", ShakeServiceProvider.class);
        serviceClasses.put("freshman", YiYuanNavigatorProvider.class);
        serviceClasses.put("coin", CoinServiceFactory.class);
        serviceClasses.put("safari", BrandDiscountLauncherProvider.class);
        serviceNames.put("fvchat", "com.galvalio.o2o.business.fvchart.ffservice.FVChatServiceImpl");
        serviceClasses.put("classic", ClassicService.class);
        serviceClasses.put("special_h5", LauncherProvider.class);
        serviceClasses.put("plaza", PlazaServiceProvider.class);
        serviceClasses.put("skin", SkinServiceProvider.class);
        serviceClasses.put("launch", LauncherStartCallbackProvider.class);
        serviceClasses.put("appliance", DetailNavigatorProvider.class);
        serviceClasses.put("parking", ParkingServiceProvider.class);
        serviceClasses.put("supermarket", SuperMarketServiceProvider.class);
        serviceClasses.put("good_super_market", GoodsuperServiceProvider.class);
        serviceClasses.put("baihuo", DetailServiceProvider.class);
        serviceClasses.put("hot_city", HotCityLauncherProvider.class);
        serviceClasses.put("campaign", CampaignServiceProvider.class);
        serviceClasses.put("wifi", WifiServiceProvider.class);
        serviceClasses.put("smart_life", WishdomAuthenServiceProvider.class);
        serviceClasses.put("mobile_recharge", MobileRechargeServiceImpl.class);
        // HashMap.put on an existing key replaces its value, and both puts give the same class, so
        // the map ends up with one "mobile_recharge" entry.
        serviceClasses.put("mobile_recharge", MobileRechargeServiceImpl.class);
        serviceClasses.put("my_tips", MyTipService.class);
        serviceClasses.put("store_image", StoreImageServiceImpl.class);
        serviceClasses.put("public_service", PsServiceFactory.class);
        serviceClasses.put("trial_report", TrialServiceProvider.class);
        // Keys are kept exactly as written, case included, so this entry is registered under the
        // uppercase string.
        serviceNames.put("ARSEEKMONSTERS", "com.galvalio.o2o.business.arseekmonsters.ffservice.ArseekMonstersServiceImpl");
        serviceNames.put("xiaofeisecret", "com.galvalio.o2o.business.mylittlesecret.ffservice.XiaoFeiSecretServiceImpl");
        serviceClasses.put("member", MemberRouterProvider.class);
        serviceNames.put("health", "com.galvalio.o2o.business.health.service.HealthServiceImpl");
        serviceClasses.put("account", AccountServiceProvider.class);
        serviceNames.put("dolphin", "com.galvalio.o2o.business.dolphin.ffservice.DolphinServiceImpl");
        serviceClasses.put("laboratory", TakePicSearchServiceProvider.class);
        // The next put uses the same key, so it replaces this value, and "danmaku" resolves to the
        // danmaku class name.
        serviceNames.put("danmaku","com.galvalio.o2o.business.arseekmonsters.ffservice.ArseekMonstersServiceImpl");
        serviceNames.put("danmaku","com.galvalio.o2o.business.danmaku.ffservice.DanmakuServiceImpl"); // 弹幕服务
        // 收货地址
        serviceClasses.put("receive_address", AddressService.class);
    }

    /**
     * Forwards to ServiceManager.register only when the key is neither null nor empty
     * (TextUtils.isEmpty) and the provider isn't null; otherwise the call does nothing, with no
     * log and no exception. Every key in both maps is a non-empty literal, so the loops in
     * registerAll lose no entry here.
     */
    private static void register(String origin, ServiceManager.IndexedService service) {
        if (!TextUtils.isEmpty(origin) && service != null) {
            ServiceManager.register(origin, service);
        }
    }

    /**
     * Registers every provider on each call. The maps are never cleared, so a second call
     * registers the same keys again.
     */
    protected static void init(Context context) {
        registerAll();
    }

    /**
     * Order is fixed: first the class map, then the empty-key launcher, then the name map. HashMap
     * iteration order is unspecified, so within each map the entries don't follow the order of the
     * static block.
     */
    private static void registerAll() {
        // register of class
        for (Map.Entry<String, Class<?>> entry : serviceClasses.entrySet()) {
            // No instance is created here; classFactory only builds the provider that will call
            // newInstance later.
            register(entry.getKey(), classFactory(entry.getValue()));
        }

        // LauncherService looks its service up by the empty name, which register() drops.
        ServiceManager.register("", classFactory(ARLauncherServiceImpl.class));

        // register of class name
        for (Map.Entry<String, String> entry : serviceNames.entrySet()) {
            // As with the class map, nothing is loaded yet; Class.forName runs only when the
            // provider's get is called.
            register(entry.getKey(), nameFactory(entry.getValue()));
        }
    }

    /**
     * Returns a SingletonProvider whose get builds the class through its no-argument constructor.
     * Class.newInstance throws InstantiationException for an abstract class, an interface or a
     * class without such a constructor, and IllegalAccessException when the constructor isn't
     * accessible. Any exception thrown by the constructor itself reaches the caller unwrapped.
     */
    private static ServiceManager.IndexedService classFactory(final Class<?> clazz) {
        return new SingletonProvider() {
            @Override
            public Object get() {
                try {
                    return clazz.newInstance();
                } catch (InstantiationException | IllegalAccessException e) {
                    // Both checked reflection failures become one unchecked
                    // IllegalArgumentException that keeps the cause, so get can throw it without
                    // declaring it.
                    throw new IllegalArgumentException(e);
                }
            }
        };
    }
    
    /**
     * Returns an IndexedProvider whose get loads the named class and instantiates it on every call
     * of this method. Any failure to find, instantiate or access the class is printed and turned
     * into a null result.
     */
    private static ServiceManager.IndexedService nameFactory(final String className) {
        return new IndexedProvider() {
            @Override
            public Object get() {
                
                try {
                    // Class.forName loads the class with the calling class's loader and
                    // initializes it, so static initializers in the target run on the first get.
                    return Class.forName(className).newInstance();
                } catch (InstantiationException e) {
                    // Each catch only prints the stack trace and falls through to the null return.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                
                // A null return from get is the only failure signal callers see from a name-based
                // provider.
                return null;
            }
        };
    }
}
