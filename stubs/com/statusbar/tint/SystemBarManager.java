// Stand-in for a renamed copy of SystemBarTintManager (not served by any registry): a thin
// subclass of com.readystatesoftware.systembartint.SystemBarTintManager.
package com.statusbar.tint;

import android.app.Activity;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class SystemBarManager extends SystemBarTintManager {

    public SystemBarManager(Activity activity) {
        super(activity);
    }

    /**
     * Enables or disables the status bar tint.
     */
    public void setTintEnabled(boolean enabled) {
        setStatusBarTintEnabled(enabled);
    }

    /**
     * Tints the status bar with a colour resource.
     */
    public void setStatusBarColor(int colorResId) {
        setStatusBarTintResource(colorResId);
    }
}
