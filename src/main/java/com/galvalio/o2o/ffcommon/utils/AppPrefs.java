/*
 * Reads and writes app settings through the inherited preference helper, chiefly a per-user
 * promotion record. savePromotionInfo packs eleven fields into one semicolon-separated string
 * stored under keyPrefix plus the logged-in user id. getPromotionParams splits that string back
 * into a map for the same prefix and user, and deletes it once it is too old. The other methods
 * are thin get/put pairs over fixed keys for flags, a notification switch, click counters and
 * cached advertisement request data.
 */
package com.galvalio.o2o.ffcommon.utils;

import android.text.TextUtils;

import com.galvalio.basecore.PreferenceHelper;
import com.mirero.account.WandaAccountManager;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * App相关的配置，参数
 */
public class AppPrefs extends PreferenceHelper {
	
    private static final String KEY_FFAN_FETCH_NEW = "ffan_fetch_new";

    public static void savePromotionInfo(String keyPrefix, final String cityId, final String sceneId,
            final String plazaId, String promotionType, String recruitingActivityId,
            String recruitingActivityType, String employeeId, String employeeSource,
            final String taskId) 
    {
        // Nothing is stored for a logged-out user, because the key needs the user id.
        if (WandaAccountManager.getInstance().isLogin()) {
            Calendar expireCalendar = Calendar.getInstance();
            expireCalendar.set(Calendar.HOUR, 23);
            expireCalendar.set(Calendar.MINUTE, 59);
            expireCalendar.set(Calendar.SECOND, 59);
            expireCalendar.set(Calendar.MILLISECOND, 999);
            // Field order is fixed and read back by index in getPromotionParams: 0 promotionType,
            // 1 recruitingActivityId, 2 recruitingActivityType, 3 employeeId, 4 employeeSource, 5
            // current time in ms, 6 the millisecond value of expireCalendar, 7 cityId, 8 sceneId,
            // 9 plazaId, 10 taskId. A null argument is written as the text "null", and a value
            // containing ';' would shift every later field.
            String promotionParamString = promotionType + ";" + recruitingActivityId + ";"
                    + recruitingActivityType + ";" + employeeId + ";" + employeeSource + ";"
                    + System.currentTimeMillis()+";"+expireCalendar.getTime().getTime()
                    + ";" + cityId+";" + sceneId + ";" + plazaId + ";" + taskId;
             
            putString(keyPrefix + WandaAccountManager.getInstance().getUserId(), promotionParamString);
        }
    }

    public static Map<String, String> getPromotionParams(String keyPrefix) {
        
        Map<String, String> m = null;

        try {
        if (WandaAccountManager.getInstance().isLogin()) 
        {
            String promotionParamString = getString(keyPrefix + WandaAccountManager.getInstance().getUserId());
            if (!TextUtils.isEmpty(promotionParamString)) {
                // String.split drops trailing empty strings, so empty values at the end (taskId,
                // plazaId and so on) shorten the array. The length checks below allow for that,
                // while fewer than 7 parts leaves the result null.
                String[] promotionParams = promotionParamString.split(";");
                if (promotionParams.length >= 7) {
                    // Age is measured against field 6. 259200000 ms is 3 × 24 × 3600 × 1000, so a
                    // record more than three days past that value is deleted and null is returned.
                    long lValue = System.currentTimeMillis()- Long.parseLong(promotionParams[6]);
                    // 超过3天，不传
                    if(lValue > 259200000L){
                        remove(keyPrefix + WandaAccountManager.getInstance().getUserId());
                    }
                    else {
                        m = new HashMap<String, String>();
                        // 招募类型
                        m.put("promotionType", promotionParams[0]);
                        // 活动id
                        m.put("recruitingActivityId", promotionParams[1]);
                        // 参数原始类型
                        m.put("recruitingActivityType", promotionParams[2]);
                        // 推广员工id
                        m.put("employeeId", promotionParams[3]);
                        // 员工来源
                        m.put("employeeSource", promotionParams[4]);
                        if (promotionParams.length > 7) {
                            m.put("cityId", promotionParams[7]);
                        }
                        
                        if (promotionParams.length > 8) {
                            m.put("sceneId", promotionParams[8]);
                        }

                        if (promotionParams.length > 9) {
                            m.put("plazaId", promotionParams[9]);
                        }
                        
                        if (promotionParams.length > 10) {
                            m.put("taskId", promotionParams[10]);
                        }
                    }
                }
            }
        }
        } catch (Exception e) {
            // A non-numeric field 6 or any other failure lands here and the method returns null,
            // as it also does for a logged-out user or when no record is stored.
            e.printStackTrace();
        }


        return m;
    }

    /**
     * A flag that holds until it is cleared: a key never written counts as set.
     */
    public static boolean isFlagSet(String key) {
        return getBoolean(key, true);
    }

    public static void setFlag(String key, boolean value) {
        putBoolean(key, value);
    }

    private static final String KEY_NOTIFICATION_STATUS = "galvalio_notification_status";

    public static boolean getNotificationStatus() {
        return getBoolean(KEY_NOTIFICATION_STATUS);
    }

    public static void setNotificationStatus(boolean status) {
        putBoolean(KEY_NOTIFICATION_STATUS, status);
    }
    
    private static final String KEY_FOUND_NEW_FLAG = "galvalio_found_new_flag";
    
    private static final String KEY_FOUND_CLICK_TIMES = "galvalio_found_click_times";

    public static void setFoundClickTimes(int count) {
        putInt(KEY_FOUND_CLICK_TIMES, count);
    }
    
    public static int getFoundClickTimes() {
        return getInt(KEY_FOUND_CLICK_TIMES);
    }
    
    public static void setFoundNewFlag(int flag) {
        putInt(KEY_FOUND_NEW_FLAG, flag);
    }
    
    public static int getFoundNewFlag() {
        return getInt(KEY_FOUND_NEW_FLAG);
    }
    
    private static final String KEY_ADVERTISE_HISTORY_REQUEST_DATA = "advertise_history_request_data";
    
    public static String getAdvertiseHistoryRequestData() {
        // Passes null as the default for a missing key.
        return getStringOrDefault(KEY_ADVERTISE_HISTORY_REQUEST_DATA, (String) null);
    }
    
    public static void setAdvertiseHistoryRequestData(String data) {
        putString(KEY_ADVERTISE_HISTORY_REQUEST_DATA, data);
    }
    
    private static final String KEY_ADVERTISE_NEW_REQUEST_DATA = "advertise_new_request_data";
    
    public static String getAdvertiseNewRequestData() {
        return getStringOrDefault(KEY_ADVERTISE_NEW_REQUEST_DATA, (String) null);
    }
    
    public static void setAdvertiseNewRequestData(String data) {
        putString(KEY_ADVERTISE_NEW_REQUEST_DATA, data);
    }
}
