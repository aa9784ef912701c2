/*
 * Receives JPush broadcasts, turns the JSON extra into a PushMessageModel and routes it by intent
 * action. Custom messages go to PushManager, arriving notifications go to NotificationStats for
 * arrival reporting, and opened notifications go to the PushService push operations. Other actions
 * are only logged, and any exception during parsing or dispatch is caught and logged here instead
 * of leaving onReceive.
 */
package com.galvalio.o2o.push.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.galvalio.o2o.push.PushManager;
import com.galvalio.o2o.push.model.PushMessageModel;
import com.galvalio.o2o.push.stats.NotificationStats;
import com.galvalio.o2ocommon.ffservice.ak.PushService;
import com.mirero.log.WdLog;

public class JPushReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent)
    {
        try
        {
            // If the intent carries no extras, bundle is null and the next line throws; the catch
            // below turns that into a log entry.
            Bundle bundle = intent.getExtras();
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // The model is built before the action is checked, so every action, including
            // registration and connection changes, first goes through this parse, and an exception
            // here skips all handling for that broadcast.
            PushMessageModel messageModel = PushMessageModel.fromJson(extras);
            messageModel.setMessageId(bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction()))
            {
                WdLog.info("push", "接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
            }
            else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()))
            {
                PushManager.getInstance().handlePushMessage(messageModel);//自定义消息
                WdLog.info("push", "接收到推送下来的自定义消息: " + extras);
            }
            else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction()))
            {

                NotificationStats.reportReceived(messageModel);//到达事件
                WdLog.info("push", "接收到推送下来的通知的ID: " + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));

            }
            else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction()))
            {
                PushService.getInstance().getPushOperations().onNotificationOpened(messageModel);
                WdLog.info("push", "用户点击打开了通知");

            }
            else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction()))
            {
                WdLog.info("push", "用户收到到RICH PUSH CALLBACK:" + bundle.getString(JPushInterface.EXTRA_EXTRA));

            }
            else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction()))
            {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                WdLog.d("push", intent.getAction() + " connected state change to " + connected);
            }
            else
            {
                WdLog.info("push", "Unhandled intent - " + intent.getAction());
            }
        }
        catch (Exception e)
        {
            WdLog.info("push", "Push Error" + e.getMessage());
        }
    }
}
