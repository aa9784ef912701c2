package com.galvalio.o2o.ffcommon.floatingball.view;

import android.app.Activity;
import android.content.Context;

/**
 * 页面上的浮动小球（即 {@link FloatingBallView}）
 */
public class FloatingBall extends FloatingBallView {

    public FloatingBall(Activity activity) {
        super(activity);
    }

    public FloatingBall(Context context) {
        super(context);
    }

    /**
     * The ball's word, for a ball whose icon says nothing (the debug ball).
     */
    public void setText(String text) {
        setContentDescription(text);
    }
}
