package com.galvalio.o2o.ffcommon.floatingball.launcher;

import android.app.Activity;
import android.text.TextUtils;

import com.galvalio.o2o.ffcommon.floatingball.helper.FloatingBallHelper;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;

/**
 * Opens the page of the floating ball (its click url) when the ball is tapped.
 */
public final class FloatingBallLauncher {

    private FloatingBallLauncher() {
    }

    public static void launch(Activity activity) {
        String url = FloatingBallHelper.getClickUrl();
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        FFanRouter.route(activity, url);
    }

    public static void open(Activity activity) {
        launch(activity);
    }
}
