/*
 * Reads activity meta-data from this application's own manifest through PackageManager, using the
 * package name of the context held by AppContextHolder. One method scans every declared activity
 * and collects a key's value per activity class name; the other looks up one key on one named
 * activity.
 */
package com.galvalio.brand.brand.statistics;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;
import com.mirero.base.config.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

public class AppMetaDataUtils {

    /**
     * 获取所有activity中指定key的meta-data，以activity类名为键
     */
    public static Map getActivityMetaDataMap(String keyName) {
        PackageManager packageManager = AppContextHolder.getContext().getPackageManager();
        Map map = new HashMap();
        try {
            PackageInfo packageInfos = packageManager.getPackageInfo(AppContextHolder.getContext().getPackageName(), PackageManager.GET_ACTIVITIES);
            // Each activity needs a second lookup with GET_META_DATA, because meta-data is filled
            // in only when that flag is requested. Activities whose value is missing or empty are
            // left out of the map.
            for (ActivityInfo activityInfo : packageInfos.activities){
                Bundle metaData = packageManager.getActivityInfo(new ComponentName(packageInfos.packageName, activityInfo.name), PackageManager.GET_META_DATA).metaData;
                if(metaData != null && PriceFormatUtils.isNotEmpty(metaData.getString(keyName))) {
                    map.put(activityInfo.name, metaData.getString(keyName));
                }

            }

        } catch (PackageManager.NameNotFoundException e) {
            // The exception is logged, and the entries collected before the failure are returned.
            e.printStackTrace();
        }
        return map;
    }

    public static String getActivityMetaData(String keyName, String classname) {
        PackageManager packageManager = AppContextHolder.getContext().getPackageManager();
        String keyStr  = "";
        ActivityInfo ai = null;
        try {
            ai = packageManager.getActivityInfo(new ComponentName(AppContextHolder.getContext().getPackageName(),classname), PackageManager.GET_META_DATA);
            // An activity without meta-data yields the empty string, but a key absent from
            // existing meta-data yields null from getString.
            Bundle bundle = ai.metaData;
            if(bundle != null){
                keyStr = bundle.getString(keyName);
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            keyStr = "";
        }
        return keyStr;
    }

}
