/*
 * Opens the main activity, or one named activity, of a plugin package inside the plugin host.
 * Every launch first passes isValid: a non-null context, a non-empty package, a connected host,
 * and package info found for the plugin. The demo, mall and square point entries also need a
 * logged-in account, and otherwise only open the login screen. The children and medical entries
 * skip the login check. Launch data is a JSON string built by PluginDataHelper, and the children
 * path turns it into a map, adds extra keys and rebuilds the JSON.
 */
package com.galvalio.o2o.ffcommon.plugin;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.RemoteException;
import android.text.TextUtils;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.activity.LoginActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.floatingball.helper.FloatingBallHelper;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.mirero.base.config.AppEnvironment;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.droidpluginmanager.GalvalioPluginManager;
import com.mirero.morgoo.droidplugin.PluginHelper;
import com.mirero.morgoo.droidplugin.pm.PluginManager;
import com.mirero.morgoo.helper.Log;
import com.mirero.thememanager.ThemeManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

public class PluginLauncher {

    private static final String TAG = "PluginLauncher";
    private static final String DEMO_PKG = "com.example.lvjishu.myapplication";
    private static final String MALL_PKG = "com.galvalio.point";
    private static final String CHILDREN_PKG = "com.galvalio.qinzi";
    private static final String MEDICAL_PACKAGE_NAME = "com.galvalio.elephantdoctor";
    private static final String CHILDREN_HOME_ACTIVITY = "com.galvalio.point.module.mainpage.activities.QinziHomePage";
    private static final String MEDICAL_HOME_ACTIVITY = "com.galvalio.elephantdoctor.module.mainpage.activity.MainActivity";
    /**
     * The children launch puts this key into its parameter map, valued from the current
     * environment.
     */
    private static final String KEY_SERVER_TYPE = "mServerType";
    private static final String SERVER_TYPE_TEST = "test";
    private static final String SERVER_TYPE_SIT = "sit";
    private static final String SERVER_TYPE_PRODUCT = "product";
    public static final String KEY_TITLE_COLOR = "mTitleColor";

    private static final String SQUARE_POINT_ACTIVITY = "com.galvalio.point.module.squarepoint.activities.SquarePointActivity";

    public static final String KEY_NEED_SHOW_FLOAT_VIEW = "mNeedShowTouchFloatView";
    public static final String KEY_FLOAT_VIEW_IMAGE_URL = "mTouchFloatViewImageUrl";
    public static final String KEY_FLOAT_VIEW_CLICK_URL = "mTouchFloatViewClickUrl";

    /**
     * When no one is logged in, only the login screen opens and the plugin is not launched
     * afterwards, so the caller must trigger the launch again.
     */
    public static void launchDemoActivity(Context context) {
        if (!isValid(context, DEMO_PKG)) {
            return;
        }
        if (!GalvalioAccountManager.getInstance().isLogin()) {
            LoginActivity.start(context);
        } else {
            PluginHelper.launchMainActivity(context, DEMO_PKG, PluginDataHelper.constrctGalvalioAppData(context, ""));
        }
    }

    /**
     * An empty bindCompanyId is passed on to the launch data.
     */
    public static void launchMallActivity(Context context) {
        launchMallActivity(context, "");
    }

    public static void launchMallActivity(Context context, String bindCompanyId) {
        if (!isValid(context, MALL_PKG)) {
            return;
        }
        if (!GalvalioAccountManager.getInstance().isLogin()) {
            LoginActivity.start(context);
        } else {
            PluginHelper.launchMainActivity(context, MALL_PKG, PluginDataHelper.constrctGalvalioAppData(context, bindCompanyId));
        }
    }

    public static void launchSquarePointActivity(Context context) {
        launchSquarePointActivity(context, "");
    }

    /**
     * Validity is checked against MALL_PKG because the square point activity lives in that
     * package. The named activity is opened instead of the main one.
     */
    public static void launchSquarePointActivity(Context context, String bindCompanyId) {
        if (!isValid(context, MALL_PKG)) {
            return;
        }
        if (!GalvalioAccountManager.getInstance().isLogin()) {
            LoginActivity.start(context);
        } else {
            PluginHelper.launchActivity(context, MALL_PKG, SQUARE_POINT_ACTIVITY, PluginDataHelper.constrctGalvalioAppData(context, bindCompanyId));
        }
    }

    /**
     * There is no login check here. A null cityId leaves the mCityId key out.
     */
    public static void launchChildrenMainActivity(Context context, String cityId) {
        if (!isValid(context, CHILDREN_PKG)) {
            return;
        }
        //启动插件并且添加环境参数
        String serverType = null;
        // Any environment other than these three leaves serverType null, so the mServerType key is
        // omitted.
        switch(AppEnvironment.getEnvironment()) {
            case Product:
                serverType = SERVER_TYPE_PRODUCT;
                break;
            case Sit:
                serverType = SERVER_TYPE_SIT;
                break;
            case Test:
                serverType = SERVER_TYPE_TEST;
                break;
            default:
                break;
        }

        // parserJsonToMap returns an empty map on bad input, so the puts below still work and the
        // plugin then gets only the added keys.
        HashMap<String, String> hashMap = parserJsonToMap(PluginDataHelper.constrctGalvalioAppData(context, ""));
        if (serverType != null) {
            hashMap.put(KEY_SERVER_TYPE, serverType);
        }
        if (cityId != null) {
            hashMap.put("mCityId", cityId);
        }

        //params: 主题颜色
        int themeFirstColor = ThemeManager.getInstance().getColor(R.color.skin_common_title_color);
        // A value of 0 is treated as no color. Any other value is stored as a signed decimal
        // string, so opaque white 0xFFFFFFFF becomes "-1".
        if (themeFirstColor != 0) {
            hashMap.put(KEY_TITLE_COLOR, themeFirstColor + "");
        }

        //参数(touchFloatView): 浮动小球扩展动作
        Set<String> tags = FloatingBallHelper.getTags();
        // The floating ball keys are added only when the tags contain "kidsindex", with "1" as the
        // show flag.
        if (!CollectionUtils.isEmpty(tags) && tags.contains("kidsindex")) {
            hashMap.put(KEY_NEED_SHOW_FLOAT_VIEW, "1");
            hashMap.put(KEY_FLOAT_VIEW_IMAGE_URL, FloatingBallHelper.getImageUrl());
            hashMap.put(KEY_FLOAT_VIEW_CLICK_URL, FloatingBallHelper.getClickUrl());
        }
        PluginHelper.launchMainActivity(context, CHILDREN_PKG, GalvalioPluginManager.constructJson(hashMap));
    }

    public static void launchMedicMainActivity(Context context) {
        if (!isValid(context, MEDICAL_PACKAGE_NAME)) {
            return;
        }
        PluginHelper.launchMainActivity(context, MEDICAL_PACKAGE_NAME, PluginDataHelper.constrctGalvalioAppData(context, ""));
    }

    /**
     * The checks short-circuit in order, so no package lookup happens when the host is
     * disconnected. Each failing host or package check is logged.
     */
    private static boolean isValid(Context context, String pkg) {
        return  context != null
                && !TextUtils.isEmpty(pkg)
                && isPluginHostValid()
                && isPluginInstalled(pkg);
    }

    /**
     * 检查插件宿主是否连接
     */
    private static boolean isPluginHostValid() {
        boolean result = false;
        if (PluginManager.getInstance().isConnected()) {
            Log.i(TAG, "plugin host is connected");
            result = true;
        } else {
            Log.e(TAG, "plugin host is not connected");
        }
        return result;
    }

    /**
     * 插件是否已经安装
     */
    private static boolean isPluginInstalled(String packageName) {
        try {
            PackageInfo info = PluginManager.getInstance().getPackageInfo(packageName, 0);
            if (info != null) {
                Log.i(TAG, "package " + packageName + " has installed");
                return true;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "package " + packageName + " has not installed");
        return false;
    }

    /**
     * Each JSON value becomes its toString, so {"a":1,"b":true} maps a to "1" and b to "true", and
     * nested objects become JSON text. Any exception is swallowed, and if parsing fails the map
     * comes back empty.
     */
    public static HashMap<String, String> parserJsonToMap(String data) {
        HashMap<String, String> ret = new HashMap<>();
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(data);
            Iterator<String> itor = jsonObject.keys();
            String key;
            while (itor.hasNext()) {
                key = itor.next();
                ret.put(key, jsonObject.get(key).toString());
            }
        } catch (Exception e) {
        }
        return ret;
    }
}
