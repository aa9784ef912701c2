package com.galvalio.o2o.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.galvalio.basecore.PreferenceHelper;
import com.galvalio.o2o.R;

/**
 * The app's own resident notification: an ongoing status bar entry that opens the app. The user
 * switches it on or off in the push settings; it is off until switched on.
 */
public class PushInitializer {

    private static final String KEY_CUSTOM_NOTIFICATION = "push_custom_notification_enabled";
    private static final String CHANNEL_ID = "resident";
    private static final int NOTIFICATION_ID = 0x7f0a1001;

    public static boolean isCustomNotificationEnabled() {
        return PreferenceHelper.getBoolean(KEY_CUSTOM_NOTIFICATION, false);
    }

    public static void setCustomNotificationEnabled(boolean enabled) {
        PreferenceHelper.putBoolean(KEY_CUSTOM_NOTIFICATION, enabled);
    }

    /**
     * Shows the notification when it is switched on; does nothing otherwise.
     */
    @SuppressWarnings("deprecation")
    public static void showCustomNotification(Context context) {
        if (context == null || !isCustomNotificationEnabled()) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            return;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= 23) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent contentIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, launch, flags);

        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            if (nm.getNotificationChannel(CHANNEL_ID) == null) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, label,
                        NotificationManager.IMPORTANCE_LOW));
            }
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(label)
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .setAutoCancel(false)
                .setWhen(System.currentTimeMillis());
        nm.notify(NOTIFICATION_ID, builder.build());
    }

    public static void cancelNotification(Context context) {
        if (context == null) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancel(NOTIFICATION_ID);
        }
    }
}
