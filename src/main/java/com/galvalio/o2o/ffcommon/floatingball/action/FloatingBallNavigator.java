package com.galvalio.o2o.ffcommon.floatingball.action;

import android.app.Activity;

import com.galvalio.o2o.ffcommon.floatingball.launcher.FloatingBallLauncher;

/**
 * 点击浮动小球后的跳转
 */
public final class FloatingBallNavigator {

    private FloatingBallNavigator() {
    }

    public static void navigate(Activity activity) {
        FloatingBallLauncher.launch(activity);
    }
}
