/*
 * Builds and posts a system notification for a flash-buy push model. Tapping it opens
 * FlashBuyNotificationActivity with the model's detail URL in the "url" extra. showNotification
 * returns false and does nothing when the context or model is null, and otherwise returns true
 * after posting. It first tries the builder setters; if they throw an Error, a second builder is
 * used and icon, time, ticker and intent are written straight into the Notification fields.
 * Vibration, sound and auto-cancel are added on both paths.
 */
package com.galvalio.o2o.business.flashbuy.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.flashbuy.activity.FlashBuyNotificationActivity;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyNotifyModel;

public class NotificationHelper {

    private NotificationHelper() {

    }

    private static class NotificationHelperHolder {
        private static final NotificationHelper instance = new NotificationHelper();
    }

    public static NotificationHelper getInstance() {
        return NotificationHelperHolder.instance;
    }

    public boolean showNotification(Context ctx, FlashBuyNotifyModel notifyModel) {
        if (ctx == null || notifyModel == null) {
            return false;
        }

        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(ctx, FlashBuyNotificationActivity.class);

        intent.putExtra("url", notifyModel.getmDetailH5Url());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The activity is started in a new task, and MULTIPLE_TASK lets it open in a separate task
        // rather than reuse an existing one.
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        // Request code 0 with FLAG_UPDATE_CURRENT makes every call share one PendingIntent and
        // overwrite its url extra, so it carries the latest URL.
        PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String contentTitle = notifyModel.getmPushTitle();
        String contentText = notifyModel.getmPushMsg();
        Notification.Builder builder = new Notification.Builder(ctx);
        Notification notification = null;
        try {
            builder.setSmallIcon(R.drawable.ic_launcher)
                    .setTicker(notifyModel.getmPushTitle())
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    .build();
            // Title and text are set only when non-null, so a missing one just leaves that line
            // blank.
            if (contentTitle != null) {
                builder.setContentTitle(contentTitle);
            }
            if (contentText != null)
                builder.setContentText(contentText);
            notification = builder.build();
        } catch (Error e) {
            notification = new Notification.Builder(ctx)

                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setContentIntent(pendingIntent)
                    .build();
            notification.when = System.currentTimeMillis();
            notification.icon = R.drawable.ic_launcher;
            notification.tickerText = notifyModel.getmPushTitle();
            notification.contentIntent = pendingIntent;

        }

        // Using |= keeps whatever the builder already set and adds vibration, sound, and
        // auto-cancel, which dismisses the notification when tapped.
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // The launcher icon's resource id serves as the notification id, so each new post replaces
        // the previous one instead of stacking.
        nm.notify(R.drawable.ic_launcher, notification);
        return true;
    }
}
