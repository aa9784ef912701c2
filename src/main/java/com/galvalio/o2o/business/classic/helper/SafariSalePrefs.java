/*
 * Stores sale and floating-entry state in AppPrefs. It saves and restores a result model as Gson
 * JSON and records the common sale switch, phase, remaining count and target URL. It also keeps a
 * one-shot flag for a city chosen from H5 and counts how often the float was shown per day.
 * shouldShowFloat ties these together: it resets the daily count on a new day, then allows the
 * float while fewer than MAX_FLOAT_TIMES showings are recorded, no upgrade dialog is showing and
 * the H5 flag is unset.
 */
package com.galvalio.o2o.business.classic.helper;

import android.text.TextUtils;

import com.galvalio.basecore.AppPrefs;
import com.galvalio.o2o.business.sales.model.ClssicCommonTransparentResultModel;
import com.galvalio.o2o.ffcommon.upgrade.view.UpgradeFragmentDialog;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Calendar;
import java.util.Date;

@NBSInstrumented
public class SafariSalePrefs {


    private static final String KEY_SAFARI_DATA = "KEY_SAFARI_DATA";

    public static void saveSafariData(ClssicCommonTransparentResultModel clssicCommonTransparentResultModel) {
        Gson gcon = new Gson();
        String json = NBSGsonInstrumentation.toJson(gcon, clssicCommonTransparentResultModel);
        AppPrefs.putString(KEY_SAFARI_DATA, json);
    }

    public static ClssicCommonTransparentResultModel loadSafariData() {
        ClssicCommonTransparentResultModel clssicCommonTransparentResultModel = new ClssicCommonTransparentResultModel();
        String json = AppPrefs.getString(KEY_SAFARI_DATA,"");
        Gson gson = new Gson();
        // With nothing saved, the empty string gives a fresh default model rather than a Gson
        // parse.
        return TextUtils.isEmpty(json) ? clssicCommonTransparentResultModel : NBSGsonInstrumentation.fromJson(gson, json, ClssicCommonTransparentResultModel.class);
    }

    private static final String KEY_COMMON_SALE_SWITCH = "safari_sale_common_is_show";

    public static int SHOW_YES = 1;
    public static int SHOW_DEFAULT = -1;

    public static void setCitySelectFromH5(boolean b) {
        AppPrefs.putInt("safari_sale_cityselect_from_h5", b ? 1 : 0);
    }

    public static boolean isCitySelectFromH5() {
        int is = AppPrefs.getInt("safari_sale_cityselect_from_h5", 0);
        // Reading clears the flag, so true comes back at most once per setCitySelectFromH5(true).
        setCitySelectFromH5(false);
        return 1 == is;
    }

    public static void saveCommonSaleState(boolean isShow, int count, int phase, String targetUrl) {
        // Hiding resets every field to its default: shown false, switch SHOW_DEFAULT, phase 1,
        // count -1.
        if (!isShow) {
            AppPrefs.setSafariSaleShown(false);
            AppPrefs.putInt(KEY_COMMON_SALE_SWITCH, SHOW_DEFAULT);
            AppPrefs.putInt(KEY_COMMON_SALE_PHASE, 1);
            AppPrefs.setSafariSaleCount(-1);
            return;
        }

        AppPrefs.putInt(KEY_COMMON_SALE_SWITCH, SHOW_YES);

        AppPrefs.putInt(KEY_COMMON_SALE_PHASE, phase);
        // A null or empty URL is stored as "".
        AppPrefs.setSafariSaleCountAndUrl(count, TextUtils.isEmpty(targetUrl) ? "" : targetUrl);
    }

    public static void saveCityList(String cityList) {
        AppPrefs.putString("safari_sale_city_list", cityList);
    }

    private static final String KEY_FLOAT_SHOW_TIMES = "safari_float_show_times";

    private static void saveFloatShowTimes(int times) {
        AppPrefs.putInt(KEY_FLOAT_SHOW_TIMES, times);
    }

    public static void recordFloatShown() {
        // The time is saved alongside the count because resetFloatCountIfNewDay compares against
        // it.
        saveLastFloatTime();
        saveFloatShowTimes(getFloatShowTimes() + 1);
    }

    private static final String KEY_COMMON_SALE_PHASE = "safari_sale_common_phase";

    public static int getCommonSalePhase() {
        return AppPrefs.getInt(KEY_COMMON_SALE_PHASE, 1);
    }

    public static boolean isCommonSaleShown(boolean isSafari) {
        int flag = AppPrefs.getInt(KEY_COMMON_SALE_SWITCH, SHOW_DEFAULT);
        return flag == SHOW_YES;
    }

    public static int getSaleRemainingCount(boolean isSafari) {
        return !isSafari ? AppPrefs.getSafariSaleCount() : AppPrefs.getSafariSaleCount();

    }

    public static void recordOpenTime() {
        AppPrefs.setSafariOpenTime(System.currentTimeMillis());
    }

    private static final String KEY_LAST_FLOAT_TIME = "safari_last_float_time";

    public static void saveLastFloatTime() {
        AppPrefs.putLong(KEY_LAST_FLOAT_TIME, System.currentTimeMillis());
    }

    public static void resetFloatCountIfNewDay() {
        // Falling back to now means a missing saved time never triggers a reset. Year and
        // day-of-year are both compared, so the same day-of-year in another year still resets the
        // count to 0.
        long time = AppPrefs.getLong(KEY_LAST_FLOAT_TIME, System.currentTimeMillis());
        Date date = new Date(time);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int year = c.get(Calendar.YEAR);
        int day = c.get(Calendar.DAY_OF_YEAR);

        Calendar now = Calendar.getInstance();
        int nYear = now.get(Calendar.YEAR);
        int nDay = now.get(Calendar.DAY_OF_YEAR);

        if (year != nYear || day != nDay) {
            saveFloatShowTimes(0);
        }
    }

    private static int getFloatShowTimes() {
        return AppPrefs.getInt(KEY_FLOAT_SHOW_TIMES, 0);
    }

    public static int MAX_FLOAT_TIMES = 2;

    public static boolean shouldShowFloat() {
        resetFloatCountIfNewDay();
        // With MAX_FLOAT_TIMES at 2, counts 0 and 1 allow the float; after two recordFloatShown
        // calls it stays hidden until the next day. Because && short-circuits, isCitySelectFromH5
        // runs, and clears the flag, only when the first two checks pass.
        return getFloatShowTimes() < MAX_FLOAT_TIMES &&
                (UpgradeFragmentDialog.getInstance() == null || !UpgradeFragmentDialog.getInstance().isShowing2()) &&
                !isCitySelectFromH5();
    }
}
