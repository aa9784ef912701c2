/*
 * Opens the sign-in H5 page, and asks the user to log in first when they are not logged in. When a
 * login is needed, startSigninFlow stores the Context in the static pendingContext, registers the
 * shared loginListener and starts LoginActivity. On login success the listener opens the page with
 * that context; on failure or cancel it only clears the context. openSigninPage collects device,
 * account and plaza values into a map, encodes them as a query string, and passes that string to
 * H5Pages.SIGNIN to build the URL it launches.
 */
package com.galvalio.o2o.business.marketing.activity;

import android.content.Context;
import android.text.TextUtils;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.activity.LoginActivity;
import com.galvalio.account.listener.LoginListener;
import com.galvalio.fingerprint.DeviceFingerprintManager;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.deviceinfo.DeviceInfoProvider;
import com.mirero.udid.UDIDUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * @description 签到模块
 */
public class H5SigninActivity extends H5Activity {

    /**
     * Non-null only while a login started by startSigninFlow is pending. Every listener callback
     * clears it.
     */
    private static Context pendingContext;
    
    private static LoginListener loginListener = new LoginListener() {
        
        @Override
        public void onLoginSuccess(WandaAccountModel wandaAccountModel) {
            if (null != pendingContext) {
                openSigninPage(pendingContext);
                // Cleared after the page opens, so a later success callback finds null and opens
                // nothing.
                pendingContext = null;
            }
        }
        
        @Override
        public void onLoginFailed(String errorCode) {
            pendingContext = null;
        }
        
        @Override
        public void onLoginCancel() {
            pendingContext = null;
        }
    };
    
    /**
     * The url is not used; the sign-in page address is built from account data.
     */
    public static void start(Context context, String url) {
        startSigninFlow(context);
    }
    
    public static void openSigninWithUrl(Context context, String url) {
        start(context, url);
    }

    /**
     * Opens the sign-in page, asking the user to log in first if needed.
     */
    public static void startSigninFlow(Context context) {
        if (GalvalioAccountManager.getInstance().isLogin()) {
            openSigninPage(context);
        } else {
            pendingContext = context;
            // loginListener is a single static instance, so every call registers that same object.
            GalvalioAccountManager.getInstance().addLoginListeners(loginListener);
            LoginActivity.start(context);
        }
    }

    /**
     * Each value is added only when it is non-empty, so missing account or location data just
     * leaves its key out of the query.
     */
    private static void openSigninPage(Context context) {
        GalvalioAccountManager accountManager = GalvalioAccountManager.getInstance();
        PlazaManager plazaManager = PlazaManager.getInstance();
        
        HashMap<String, String> params = new HashMap<>();
        putIfNotEmpty(params, "ddId", UDIDUtil.getDeviceId(context));
        putIfNotEmpty(params, "puid", accountManager.getPlatformUserId());
        putIfNotEmpty(params, "ploginToken", accountManager.getPlatformLoginToken());
        putIfNotEmpty(params, "wdId", UDIDUtil.getInfoMD5(context, UDIDUtil.getDeviceId(context)));
        putIfNotEmpty(params, "devInfo", DeviceInfoProvider.getDeviceInfo());
        putIfNotEmpty(params, "uid", accountManager.getUserId());
        putIfNotEmpty(params, "loginToken", accountManager.getLoginToken());
        putIfNotEmpty(params, "cityId", plazaManager.getCurrentCityId());
        putIfNotEmpty(params, "plazaId", plazaManager.getCurrentPlazaId());
        putIfNotEmpty(params, "siedc", DeviceFingerprintManager.getInstance(context).getFingerPrint());
        
        H5Activity.launchUrl(context, H5Pages.SIGNIN.getUrl(buildQueryString(params, "UTF-8")));
    }
    
    /**
     * Returns the map it was given so calls can be chained. A null map is returned as null, and an
     * empty key or value is skipped.
     */
    private static Map<String, String> putIfNotEmpty(Map<String, String> params, String key, String value) {
        if (null != params) {
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                params.put(key, value);
            }
        }
        return params;
    }
    
    /**
     * Writes each pair as key=value followed by '&', in HashMap iteration order, with keys and
     * values URL-encoded (spaces become '+'). Example: {uid=7} gives "uid=7&", and an empty map
     * gives "".
     */
    private static  String buildQueryString(Map<String, String> params, String encodeType) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                sb.append(URLEncoder.encode(param.getKey(), encodeType)).append('=');
                sb.append(URLEncoder.encode(param.getValue(), encodeType)).append('&');
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return sb.toString();
    }
    
}
