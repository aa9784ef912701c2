/*
 * Schedules fingerprint refreshes with a one-shot AlarmManager alarm that broadcasts to
 * FingerprintUpdateReceiver. init must run first to supply the context and the alarm service.
 * scheduleNextUpdate then replaces any pending alarm with one set intervalMillis from now.
 */
package cn.com.dorrario.android.update;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import cn.com.dorrario.android.util.Logger;

public class UpdateScheduler {
    /**
     * Process-wide switch: when false, scheduling and cancelling only log.
     */
    public static boolean enabled = true;
    private Context context;
    private AlarmManager alarmManager;
    private long intervalMillis;

    public static UpdateScheduler getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public void init(Context context) {
        this.context = context;
        alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Example: an intervalMillis of 60000 sets the alarm to fire one minute after the current
     * wall-clock time. An interval of 0 is skipped with a warning. RTC alarms do not wake a
     * sleeping device.
     */
    public void scheduleNextUpdate() {
        if (enabled) {
            if (context != null && alarmManager != null) {
                if (intervalMillis == 0) {
                    Logger.warn("Interval Time too close");
                } else {
                    // Cancelling first leaves at most one pending refresh. This works because
                    // cancelUpdate builds an identical intent with the same target, TAG extra and
                    // request code 0.
                    cancelUpdate();
                    Logger.info("Start Sending Next Update Broadcast");
                    Intent intent = new Intent(context, FingerprintUpdateReceiver.class);
                    intent.putExtra("TAG", "DORRARIO");
                    PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
                    alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + intervalMillis, sender);
                }
            } else {
                Logger.error("Start Sending Next Update Broadcast failed");
            }
        } else {
            Logger.info("Self update service closed");
        }
    }

    /**
     * Before init has run, this has no effect on any alarm other than logging an error.
     */
    public void cancelUpdate() {
        if (enabled) {
            if (context != null && alarmManager != null) {
                Logger.info("Cancel Sending Next Update Broadcast");
                Intent intent = new Intent(context, FingerprintUpdateReceiver.class);
                intent.putExtra("TAG", "DORRARIO");
                PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
                alarmManager.cancel(sender);
            } else {
                Logger.error("Cancel Sending Next Update Broadcast failed");
            }
        } else {
            Logger.info("Self update service closed");
        }
    }

    private static class SingletonHolder {
        public static final UpdateScheduler INSTANCE = new UpdateScheduler();
    }
}
