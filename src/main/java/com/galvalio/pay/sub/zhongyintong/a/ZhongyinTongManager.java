/*
 * Process-wide registry of open card-flow activities so they can be finished together: register
 * adds an activity, unregister removes it, and finishAll finishes each one still held and empties
 * the registry. A WeakHashMap keeps them as keys with null values, so a garbage-collected activity
 * drops out without unregister.
 */
package com.galvalio.pay.sub.zhongyintong.a;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 管理中银通页面，可一次全部关闭
 */
public class ZhongyinTongManager {

    private static ZhongyinTongManager instance;

    public static ZhongyinTongManager getInstance() {
        if (instance == null) {
            instance = new ZhongyinTongManager();
        }
        return instance;
    }

    private ZhongyinTongManager() {

    }


    private WeakHashMap<Activity, String> activities;

    public void register(Activity activity) {
        if (activities == null) {
            activities = new WeakHashMap<>();
        }
        activities.put(activity, null);
    }

    public void unregister(Activity activity) {
        if (activities != null) {
            activities.remove(activity);
        }
    }

    public void finishAll() {
        // The singleton is dropped as well, so the next getInstance builds a fresh, empty manager.
        instance = null;
        if (activities != null) {
            for (Map.Entry<Activity, String> entry : activities.entrySet()) {
                if (entry.getKey() != null) {
                    entry.getKey().finish();
                }
            }
            activities.clear();
        }
    }
}
