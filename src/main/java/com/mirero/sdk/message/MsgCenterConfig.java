package com.mirero.sdk.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

/**
 * Settings of the message center: how often to check for new messages and the quiet hours
 * (22:00 to 08:00) during which no check runs when "no disturb" is on (preference "no_disturb"
 * in "msg_center_config").
 */
public class MsgCenterConfig {

    public static final long DEFAULT_CHECK_REPEAT_INTERVAL = 15 * 60 * 1000;
    private static final int NO_DISTURB_START_HOUR = 22;
    private static final int NO_DISTURB_END_HOUR = 8;

    private final Context mContext;
    private long mCheckRepeatInterval = DEFAULT_CHECK_REPEAT_INTERVAL;

    public MsgCenterConfig(Context context) {
        mContext = context.getApplicationContext();
    }

    Context getContext() {
        return mContext;
    }

    public long getCheckRepeatInterval() {
        return mCheckRepeatInterval;
    }

    public void setCheckRepeatInterval(long millis) {
        mCheckRepeatInterval = millis;
    }

    public boolean isNoDisturb() {
        SharedPreferences sp = mContext.getSharedPreferences("msg_center_config", Context.MODE_PRIVATE);
        return sp.getBoolean("no_disturb", false);
    }

    /** When the quiet hours containing now end, or 0 when now is outside them. */
    long getNoDisturbEndTime(long now) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        if (hour >= NO_DISTURB_START_HOUR || hour < NO_DISTURB_END_HOUR) {
            if (hour >= NO_DISTURB_START_HOUR) {
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
            c.set(Calendar.HOUR_OF_DAY, NO_DISTURB_END_HOUR);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            return c.getTimeInMillis();
        }
        return 0;
    }
}
