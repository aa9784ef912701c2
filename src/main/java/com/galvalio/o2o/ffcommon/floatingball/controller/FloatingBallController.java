package com.galvalio.o2o.ffcommon.floatingball.controller;

import android.app.Activity;

import com.galvalio.o2o.ffcommon.floatingball.launcher.FloatingBallLauncher;

/**
 * Handles a tap on the floating ball: opens its page.
 */
public final class FloatingBallController {

    private FloatingBallController() {
    }

    public static void show(Activity activity) {
        FloatingBallLauncher.launch(activity);
    }

    public static void handleClick(Activity activity) {
        FloatingBallLauncher.launch(activity);
    }

    public static void open(Activity activity) {
        FloatingBallLauncher.launch(activity);
    }
}
