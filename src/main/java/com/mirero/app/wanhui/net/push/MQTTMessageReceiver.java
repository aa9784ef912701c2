/*
 * Turns MQTT message broadcasts into local notifications. onReceive accepts only the MSGRECVD
 * action and reads the topic and payload extras. It parses the payload as JSON, taking the alert
 * text from its "aps" object and a top-level "scheme" value. When the scheme is non-empty, it
 * builds a broadcast PendingIntent that carries the scheme and shows a notification with the alert
 * text that fires this intent.
 */
package com.mirero.app.wanhui.net.push;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mirero.app.wanhui.R;
import com.mirero.sdk.utils.NotificationUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * receive MQTT broadcast ，convert to local notification
 * @see com.mirero.sdk.utils.NotificationUtils
 */

public class MQTTMessageReceiver extends BroadcastReceiver {

    /**
     * Extra key under which the scheme travels to the app's notification-click broadcast; whatever
     * handles that broadcast must read this same key.
     */
    public static final String INTENT_BROADCAST_RECEIVER_SCHEME = "broadcast_receiver_scheme";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getAction().equals("com.mirero.sdk.net.mqtt.MSGRECVD")) {
            String topic = intent.getStringExtra("com.mirero.sdk.net.mqtt.MSGRECVD_TOPIC");
            String msg = intent.getStringExtra("com.mirero.sdk.net.mqtt.MSGRECVD_MSG");
            // Both extras must be non-empty, so a message without a topic is dropped even though
            // the topic is not otherwise used.
            if (!TextUtils.isEmpty(topic) && !TextUtils.isEmpty(msg)) {
                msg = msg.trim();
                try {
                    // getJSONObject and getString throw JSONException when the payload is not JSON
                    // or "aps", "alert" or "scheme" is missing; such messages end in the catch
                    // below and show nothing.
                    JSONObject msgObj = new JSONObject(msg);
                    JSONObject apsObj = msgObj.getJSONObject("aps");
                    String content = apsObj.getString("alert");
                    String scheme = msgObj.getString("scheme");
                    if (!TextUtils.isEmpty(scheme)) {
                        Intent itBroadcast = new Intent(
                                "com.mirero.app.wanhui.NOTIFICATIONCLICK");
                        // 填写主程序的广播
                        itBroadcast.putExtra(INTENT_BROADCAST_RECEIVER_SCHEME, scheme);
                        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share
                        // one PendingIntent, whose scheme extra is replaced by the latest
                        // message's scheme.
                        PendingIntent pendingIntent
                        = PendingIntent.getBroadcast(context, 0, itBroadcast,
                                                 PendingIntent.FLAG_UPDATE_CURRENT);
                        NotificationUtils.showNotification(context,
                            pendingIntent, content, R.drawable.icon,
                            30002);
                    }

                } catch (JSONException e) {
                }
            }
        }
    }
    
}
