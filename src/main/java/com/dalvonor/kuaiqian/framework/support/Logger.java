/*
 * Provides error, warn and info entry points gated by the public enabled flag; the static
 * initializer turns the flag on when the class loads, overriding its false default.
 */
package com.dalvonor.kuaiqian.framework.support;

import android.text.TextUtils;

public final class Logger {
    public static boolean enabled = false;

    static {
        enabled = true;
    }

    public static void error(String message) {
        if (enabled) {
            TextUtils.isEmpty(message);
        }
    }

    public static void warn(String message) {
        if (enabled) {
            TextUtils.isEmpty(message);
        }
    }

    public static void info(String message) {
        if (enabled) {
            TextUtils.isEmpty(message);
        }
    }
}
