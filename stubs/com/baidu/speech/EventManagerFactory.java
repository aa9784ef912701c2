// Stand-in for the Baidu speech SDK (not served by any registry): makes EventManagers.
package com.baidu.speech;

import android.content.Context;

public class EventManagerFactory {

    public static EventManager create(Context context, String name) {
        return new EventManager();
    }
}
