package com.galvalio.o2o.push.service;

import android.content.Context;
import android.content.Intent;

import com.galvalio.o2o.push.PushManager;
import com.galvalio.o2o.push.model.PushMessageModel;
import com.galvalio.o2o.push.stats.NotificationStats;
import com.galvalio.o2ocommon.ffservice.ak.PushOperations;
import com.galvalio.o2ocommon.ffservice.ak.PushService;
import com.mirero.base.config.AppContextHolder;

/**
 * The "push" service: what happens with push messages the client receives and with the
 * notifications the user opens.
 */
public class PushHandlerFactory extends PushService {

    private final PushOperations operations = new Operations();

    @Override
    public PushOperations getPushOperations() {
        return operations;
    }

    private static class Operations implements PushOperations {

        /**
         * Counts the arrival; the message itself is kept by PushManager.
         */
        @Override
        public void handleMessage(PushMessageModel model) {
            NotificationStats.reportReceived(model);
        }

        /**
         * Shown only while the user has system messages switched on.
         */
        @Override
        public boolean isDisplayable(PushMessageModel model) {
            return model != null && PushManager.getInstance().getPushStatus(PushManager.PushMessageType.SYSTEM)
                    == PushManager.PushMessageStatus.OPENED;
        }

        /**
         * The received messages not yet cleared by opening the message center.
         */
        @Override
        public int getUnreadCount() {
            return PushManager.getInstance().getPushMessages().size();
        }

        /**
         * Reports the click and brings the app to the front.
         */
        @Override
        public void onNotificationOpened(PushMessageModel model) {
            NotificationStats.reportClicked(model);
            Context context = AppContextHolder.getContext();
            if (context == null) {
                return;
            }
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch != null) {
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(launch);
            }
        }
    }
}
