/*
 * Turns a fling gesture on the wheel into an inertia scroll, passing only the vertical velocity.
 * Returning true marks the fling as consumed.
 */
package com.galvalio.o2o.framework.view.pickerview.lib;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
  final WheelView wheelView;

  WheelFlingListener(WheelView wheelView) {
    this.wheelView = wheelView;
  }

  @Override
  public final boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
    this.wheelView.startInertiaScroll(velocityY);
    return true;
  }
}
