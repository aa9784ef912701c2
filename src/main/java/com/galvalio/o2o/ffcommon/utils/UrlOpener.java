/*
 * Routes app actions to screens. A numeric type chooses the system browser, the scanner or an
 * in-app H5 page, and further helpers open the check-in page, the direct-ride line page, indoor
 * map navigation to a store and a flash-buy reminder. Methods without a Context argument start
 * their screens from the application context held by AppContextHolder. Boolean results report
 * whether a launch was attempted, not whether the page loaded.
 */
package com.galvalio.o2o.ffcommon.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.galvalio.location.indoormap.activity.MapActivity;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyNotifyModel;
import com.galvalio.o2o.business.queue.navi.NavigationModel;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.ao.ScanCodeService;
import com.galvalio.o2ocommon.ffservice.flashbuy.FlashBuyService;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.account.GalvalioAccountManager2;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ResourceUtils;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * 
 * 根据type打开对应页面
 *
 */
@NBSInstrumented
public class UrlOpener {
    /**
     * 跳转对应页面
     */
    public static boolean openByType(Context context, int type, String url, HashMap<String, String> data) {
        boolean result = false;
        // Only 101 (browser), 103 (scanner) and 104 (H5 page) are handled; any other type returns
        // false and opens nothing.
        switch (type) {            
            case 101:
                result = openBrowser(context, url);
                break;

            case 103:
                result = openDefaultService(context);
                break;

            case 104:
                result = openH5Page(context, url);
                break;

            default:
                break;
        }

        return result;
    }

    /**
     * 打开浏览器
     */
    private static boolean openBrowser(Context context, String url) {
        boolean result = false;

        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets this run from a non-Activity context. result becomes true only when
            // startActivity returns; a null context or no app for the URL leaves it false.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
                result = true;
            } catch (NullPointerException e) {
            } catch (ActivityNotFoundException e) {
            }
        }
        return result;
    }

    /**
     * 打开H5页面
     */
    public static boolean openH5Page(Context context, String url) {
        boolean result = false;
        if (!TextUtils.isEmpty(url)) {
            // The raw url goes through H5Pages.DEFAULT_URL.getUrl before loading. True is returned
            // whenever url is non-empty, because the start call reports nothing back.
            H5Service.getH5Service().with(context).url(H5Pages.DEFAULT_URL.getUrl(url))
            .defaultMode(true).start();
            result = true;
        }
        return result;
    }
    
    /**
     * 打开H5页面
     */
    public static boolean openH5PageWithExtra(Context context, String url, String otherParam) {
        // Same as openH5Page, with otherParam (the callers pass a page title) as the title.
        boolean result = false;
        if (!TextUtils.isEmpty(url)) {
            H5Service.getH5Service().with(context).url(H5Pages.DEFAULT_URL.getUrl(url))
                    .defaultMode(true).setTitle(otherParam).start();
            result = true;
        }
        return result;
    }
    
    
    /**
     * 打开默认扫码识别
     */
    private static boolean openDefaultService(Context context) {
        // Always reports true, since openScanner returns nothing to check.
        ScanCodeService.getInstance().getScanOperations().openScanner(context);
        return true;
    }

    /**
     * 打开签到页面
     */
    public static void openSignPage() {
        // ctime is the account creation time in seconds, as a plain decimal string. No user info
        // gives "0.0", and 1500000000000 ms becomes "1500000000".
        long createDate = 0;
        if(GalvalioAccountManager2.getInstance().getUserInfo() != null) {
            createDate = GalvalioAccountManager2.getInstance().getUserInfo().getCreateTime();
        }
        String uid = WandaAccountManager.getInstance().getUserId();
        String ctime = BigDecimal.valueOf(createDate / 1000.0).toPlainString();
        String loginToken = WandaAccountManager.getInstance().getLoginToken();
        String source = "1";
        // The query string holds uid, ctime, loginToken and source=1 in that order. Values are
        // inserted unencoded, and a null value becomes the text "null".
        String extraParam = String.format("uid=%s&ctime=%s&loginToken=%s&source=%s", uid, ctime, loginToken, source);

        H5Service.getH5Service().with(AppContextHolder.getContext())
            .url(H5Pages.SIGN.getUrl(extraParam)).start();        
    }

    /**
     * 打开直达乘车页面
     */
    public static void openLinePage(String plazaId) {
    	//直达乘车，传入广场id
        Intent starter = null;
        // A given plaza id goes straight into the "plaza_id" extra. Otherwise the current plaza is
        // used, but only if a current city id exists; with no city, nothing is started.
        if (!TextUtils.isEmpty(plazaId)) {
            starter = new Intent("com.galvalio.o2o.line");
            Bundle bundle = new Bundle();
            bundle.putString("plaza_id", plazaId);
            starter.putExtras(bundle);
        } else {
            PlazaManager pm = PlazaManager.getInstance();
            String cityId = pm.getCurrentCityId();
            plazaId = pm.getCurrentPlazaId();
            if (!TextUtils.isEmpty(cityId)) {
                starter = new Intent("com.galvalio.o2o.line");
                Bundle bundle = new Bundle();
                bundle.putString("plaza_id", plazaId);
                starter.putExtras(bundle);
            }
        }
        if (starter != null) {
            // NEW_TASK is needed because the intent is started from the application context.
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContextHolder.getContext().startActivity(starter);
        }
    }

    /**
     * 导航到门店指定位置
     */
    public static void navigateToStore(String json) {
        if (!TextUtils.isEmpty(json)) {
            Gson resolveDataJson = GsonProvider.getGson();
            NavigationModel navigationModel = NBSGsonInstrumentation.fromJson(resolveDataJson, json, NavigationModel.class);
            float locationX;
            float locationY;
            int floor;
            if (navigationModel != null) {
                // Floor, plaza id and both coordinates must be present and numeric, or the method
                // returns without navigating. Store id and name are passed on as given, possibly
                // null.
                if (!TextUtils.isEmpty(navigationModel.getFloor()) && !TextUtils.isEmpty(navigationModel.getPlazaId())
                        && !TextUtils.isEmpty(navigationModel.getLocationX()) && !TextUtils.isEmpty(navigationModel.getLocationY())) {
                    try {
                        locationX = Float.parseFloat(navigationModel.getLocationX());
                        locationY = Float.parseFloat(navigationModel.getLocationY());
                        floor = Integer.parseInt(navigationModel.getFloor());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    MapActivity.startWithLocation(AppContextHolder.getContext(), navigationModel.getPlazaId(), navigationModel.getStoreId(), navigationModel.getStoreName(), locationX, locationY, floor);
                }
            }
        }
    }

    /**
     * 弹出抢购提醒对话框
     */
    public static void showFlashBuyAlert(String msg, String url) {
        // No reminder is shown without a detail URL. The title comes from a string resource and
        // msg is used as the body.
        if (!TextUtils.isEmpty(url)) {
            FlashBuyNotifyModel notifyModel = new FlashBuyNotifyModel();
            notifyModel.setmPushTitle(ResourceUtils.getString(R.string.flash_buy_alert_title));
            notifyModel.setmPushMsg(msg);
            notifyModel.setmDetailH5Url(url);
            FlashBuyService.getInstance().getApi().notifyBuy(AppContextHolder.getContext(), notifyModel);
        }
        
    }
}
