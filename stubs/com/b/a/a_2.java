// Stand-in for an obfuscated copy of SystemBarTintManager (not served by any registry): a thin
// subclass of com.readystatesoftware.systembartint.SystemBarTintManager under its short names.
package com.b.a;

import android.app.Activity;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class a_2 extends SystemBarTintManager {

    public a_2(Activity activity) {
        super(activity);
    }

    /** setStatusBarTintEnabled */
    public void a(boolean enabled) {
        setStatusBarTintEnabled(enabled);
    }

    /** setStatusBarTintColor */
    public void a(int color) {
        setStatusBarTintColor(color);
    }

    /** setStatusBarAlpha */
    public void a(float alpha) {
        setStatusBarAlpha(alpha);
    }
}
