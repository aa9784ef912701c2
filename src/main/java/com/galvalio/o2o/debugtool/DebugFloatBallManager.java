/*
 * Keeps one app-wide floating ball that opens the debug launch list when tapped. The ball is built
 * on the first show() with the application context, placed at (10, 150) and given its click
 * handler. Later show() calls only reset its text and icon. hide() needs a prior show(), since
 * floatBall is null until then.
 */
package com.galvalio.o2o.debugtool;

import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.debugtool.view.DebugLaunchListActivity;
import com.galvalio.o2o.ffcommon.floatingball.view.FloatingBall;
import com.mirero.base.config.AppContextHolder;

public class DebugFloatBallManager {
    private FloatingBall floatBall;

    public static DebugFloatBallManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The instance is created when this holder class is first initialized, on the first
     * getInstance() call, and JVM class initialization runs that creation only once.
     */
    static class InstanceHolder {
        public static DebugFloatBallManager instance = new DebugFloatBallManager();
    }

    public void show() {
        if (floatBall == null) {
            floatBall = new FloatingBall(AppContextHolder.getContext());
            floatBall.setPosition(10, 150);
            floatBall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DebugLaunchListActivity.start(AppContextHolder.getContext());
                }
            });
        }
        floatBall.setText("debug");
        floatBall.setIcon(R.drawable.ic_launcher);
    }

    public void hide() {
        floatBall.dismiss();
    }
}
