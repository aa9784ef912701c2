package com.galvalio.o2o.ffcommon.floatingball.view;

import android.app.Activity;

/**
 * 页面上的浮动小球（即 {@link FloatingBallView}）
 */
public class FloatingBall extends FloatingBallView {

    public FloatingBall(Activity activity) {
        super(activity);
    }
}
