package com.mirero.sdk.message;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;

import com.mirero.sdk.message.service.CheckNewMessageService;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.sdk.net.http.WandaServerAPI;

/**
 * Checks the server for new messages: on demand (checkNewMessage) or repeatedly through an alarm
 * that starts CheckNewMessageService. A successful check keeps the count and broadcasts it
 * locally as ACTION_CHECK_NEW_MESSAGE_SUCCESS with the int extra "messageCount".
 */
public class MessageCenter {

    public static final String ACTION_CHECK_NEW_MESSAGE_SUCCESS = "com.mirero.sdk.message.CHECK_NEW_MESSAGE_SUCCESS";
    public static final String EXTRA_MESSAGE_COUNT = "messageCount";

    private static MessageCenter sInstance;

    private MsgCenterConfig mConfig;
    private WandaServerAPI mCountApi;
    private volatile int mNewMessageCount;

    public static synchronized MessageCenter getInstance() {
        if (sInstance == null) {
            sInstance = new MessageCenter();
        }
        return sInstance;
    }

    private MessageCenter() {
    }

    /**
     * countApi answers with an InfoAPIBaseNewMessageCountResponse.
     */
    public void init(MsgCenterConfig config, WandaServerAPI countApi) {
        mConfig = config;
        mCountApi = countApi;
    }

    public MsgCenterConfig getMsgCenterConfig() {
        return mConfig;
    }

    public int getNewMessageCount() {
        return mNewMessageCount;
    }

    public void setMessageCount(int count) {
        mNewMessageCount = count;
    }

    /** Checks now and then every configured interval. */
    public void startAutoCheck() {
        startAutoCheck(System.currentTimeMillis());
    }

    /** Checks at the given time and then every configured interval. */
    public void startAutoCheck(long triggerAtMillis) {
        if (mConfig == null) {
            return;
        }
        AlarmManager am = (AlarmManager) mConfig.getContext().getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            am.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtMillis, mConfig.getCheckRepeatInterval(),
                    checkIntent());
        }
    }

    public void stopAutoCheck() {
        if (mConfig == null) {
            return;
        }
        AlarmManager am = (AlarmManager) mConfig.getContext().getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            am.cancel(checkIntent());
        }
    }

    /** When the current quiet hours end, or 0 when a check may run now. */
    public long checkNextLaunchTime() {
        return mConfig == null ? 0 : mConfig.getNoDisturbEndTime(System.currentTimeMillis());
    }

    /** Asks the server for the count; the answer arrives on the main thread. */
    public void checkNewMessage() {
        if (mCountApi == null || mConfig == null) {
            return;
        }
        new WandaHttpResponseHandler(mCountApi, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse response) {
                if (response.status == 0 && response instanceof InfoAPIBaseNewMessageCountResponse) {
                    int count = ((InfoAPIBaseNewMessageCountResponse) response).getNewMessageCount();
                    setMessageCount(count);
                    Intent intent = new Intent(ACTION_CHECK_NEW_MESSAGE_SUCCESS);
                    intent.putExtra(EXTRA_MESSAGE_COUNT, count);
                    LocalBroadcastManager.getInstance(mConfig.getContext()).sendBroadcast(intent);
                }
            }
        });
        WandaRestClient.execute(mCountApi);
    }

    private PendingIntent checkIntent() {
        Context context = mConfig.getContext();
        Intent intent = new Intent(context, CheckNewMessageService.class);
        intent.setAction(CheckNewMessageService.ACTION_CHECK_NEW_MESSAGE);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getService(context, 0, intent, flags);
    }
}
