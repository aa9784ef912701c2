/*
 * Keeps a per-user record of the day a promotion was last shown, stored in RecommendPreferences
 * under a key derived from the current user id; it also formats timestamps.
 */
package com.galvalio.o2o.business.classic.helper;

import android.content.Context;
import android.text.TextUtils;

import com.galvalio.o2o.business.preference.RecommendPreferences;
import com.mirero.account.WandaAccountManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PromotionShowHelper {

    public static void saveShownDate(Context context) {
        WandaAccountManager manager = WandaAccountManager.getInstance();
        String userId = manager.getUserId();
        RecommendPreferences.putString(context, shiftUserId(userId), todayDateString());
    }

    public static boolean shouldShowToday(Context context) {
        WandaAccountManager manager = WandaAccountManager.getInstance();
        String userId = manager.getUserId();
        // A missing entry yields "DEF_VALUE", which never equals a yyyy-MM-dd date, so a user with
        // no record gets true.
        String lastShowDate = RecommendPreferences.getString(context, shiftUserId(userId), "DEF_VALUE");
        return !TextUtils.equals(todayDateString(), lastShowDate);
    }

    /**
     * Adds 3 to every byte of the id's default-charset encoding, so "u1" becomes "x4"; the result
     * serves only as the preference key.
     */
    private static String shiftUserId(String userId) {
        byte[] chars = userId.getBytes();
        for (int i = 0; i < chars.length; i++) {
            chars[i] += 3;
        }
        return new String(chars);
    }

    private static String todayDateString() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(new Date());
    }

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public static String formatTime(long time) {
        return dateFormat.format(new Date(time));
    }
}
