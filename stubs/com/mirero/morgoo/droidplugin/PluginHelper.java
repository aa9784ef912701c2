// Stand-in for DroidPlugin's PluginHelper (plugin framework, not served by any registry): starts
// activities of installed plugins. No plugin host runs here, so there is no plugin to start.
package com.mirero.morgoo.droidplugin;

import android.content.Context;

import com.mirero.morgoo.helper.Log;

public class PluginHelper {

    private static final String TAG = "PluginHelper";

    public static void launchMainActivity(Context context, String packageName, String hostData) {
        Log.w(TAG, "plugin host not available, can not launch %s", packageName);
    }

    public static void launchActivity(Context context, String packageName, String activityName,
            String hostData) {
        Log.w(TAG, "plugin host not available, can not launch %s/%s", packageName, activityName);
    }
}
