// Stand-in for a renamed copy of SystemBarTintManager (not served by any registry): a thin
// subclass of com.readystatesoftware.systembartint.SystemBarTintManager.
package com.systembar.tint;

import android.app.Activity;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class SystemBarManager extends SystemBarTintManager {

    public SystemBarManager(Activity activity) {
        super(activity);
    }

    /**
     * Enables or disables the status bar tint.
     */
    public void setStatusBarEnabled(boolean enabled) {
        setStatusBarTintEnabled(enabled);
    }

    /**
     * Enables or disables the status bar tint.
     */
    public void setTintEnabled(boolean enabled) {
        setStatusBarTintEnabled(enabled);
    }
}
