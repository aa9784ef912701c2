package com.galvalio.o2o.business.ar.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * The turning scanner shown while the plaza is being located.
 */
public class ScannerAnimation {

    private final ImageView scanner;

    public ScannerAnimation(ImageView scanner) {
        this.scanner = scanner;
    }

    public void start() {
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1500);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        scanner.setVisibility(View.VISIBLE);
        scanner.startAnimation(rotate);
    }

    public void stop() {
        scanner.clearAnimation();
        scanner.setVisibility(View.GONE);
    }
}
