package com.mirero.sdk.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Shows a simple notification (application name as title, the text as content) that opens the
 * given intent and goes away when tapped.
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "default";
    private static final int DEFAULT_ID = 30000;

    public static void showNotification(Context context, Intent intent, String text, int icon, int id) {
        show(context, activityIntent(context, intent), text, icon, id, false);
    }

    public static void showNotification(Context context, Intent intent, String text, int icon, boolean vibrate) {
        show(context, activityIntent(context, intent), text, icon, DEFAULT_ID, vibrate);
    }

    public static void showNotification(Context context, PendingIntent intent, String text, int icon, int id) {
        show(context, intent, text, icon, id, false);
    }

    private static PendingIntent activityIntent(Context context, Intent intent) {
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getActivity(context, 0, intent, flags);
    }

    @SuppressWarnings("deprecation")
    private static void show(Context context, PendingIntent contentIntent, String text, int icon,
            int id, boolean vibrate) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (nm.getNotificationChannel(CHANNEL_ID) == null) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        context.getApplicationInfo().loadLabel(context.getPackageManager()),
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(text)
                .setTicker(text)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        if (vibrate) {
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
        }
        nm.notify(id, builder.build());
    }
}
