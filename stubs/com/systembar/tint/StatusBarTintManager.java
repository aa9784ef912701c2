// Stand-in for a renamed copy of SystemBarTintManager (not served by any registry): a thin
// subclass of com.readystatesoftware.systembartint.SystemBarTintManager.
package com.systembar.tint;

import android.app.Activity;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class StatusBarTintManager extends SystemBarTintManager {

    public StatusBarTintManager(Activity activity) {
        super(activity);
    }
}
