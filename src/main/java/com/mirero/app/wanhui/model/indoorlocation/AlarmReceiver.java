/*
 * Routes alarm broadcasts to models reached through Global.getInst(): one action starts a single
 * indoor location request with no extra listener, and two others start or stop the MQTT model. Any
 * other action, including a null one, matches none of the checks and is ignored.
 */
package com.mirero.app.wanhui.model.indoorlocation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mirero.app.wanhui.model.Global;

public class AlarmReceiver extends BroadcastReceiver {
    public static final String ACTION_UPDATE_INDOOR_LOCATION =
            "com.mirero.app.wanhui.model.indoorlocation.AlarmReceiver.ACTION_UPDATE_INDOOR_LOCATION";
    public static final String ACTION_PUSH_START = "com.mirero.app.wanhui.receiver.AlarmReceiver.ACTION_PUSH_START";
    public static final String ACTION_PUSH_END = "com.mirero.app.wanhui.receiver.AlarmReceiver.ACTION_PUSH_END";

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // Calling equals on the constant keeps a null action from throwing.
        if (ACTION_UPDATE_INDOOR_LOCATION.equals(action)) {
            Global.getInst().mIndoorLocationProvider.requestLocation(null);
        } else if (ACTION_PUSH_START.equals(action)) {
            Global.getInst().mMQTTModel.start();
        } else if (ACTION_PUSH_END.equals(action)) {
            Global.getInst().mMQTTModel.stop();
        }
    }
}
