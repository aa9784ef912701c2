/*
 * Plays out a fling as a decaying velocity, one timer run at a time. The first run clamps the
 * fling velocity to ±2000. Each later run moves scrollOffset by a hundredth of the velocity, sends
 * 1000 to redraw, and cuts the velocity's magnitude by 20. Once the magnitude is 20 or less, the
 * task cancels itself and sends 2000 so the wheel settles onto an item. The float near
 * Integer.MAX_VALUE in velocity marks that the first run has not happened yet.
 */
package com.galvalio.o2o.framework.view.pickerview.lib;

import java.util.TimerTask;

/**
 * Inertial wheel scrolling task
 */
final class InertiaScrollTask extends TimerTask {
  final WheelView wheelView;
  final float initialVelocity;
  float velocity;

  InertiaScrollTask(WheelView wheelView, float initialVelocity) {
    this.wheelView = wheelView;
    this.initialVelocity = initialVelocity;
    this.velocity = 2.14748365E9F;
  }

  @Override
  public final void run() {
    if(this.velocity == 2.14748365E9F) {
      if(Math.abs(this.initialVelocity) > 2000.0F) {
        if(this.initialVelocity > 0.0F) {
          this.velocity = 2000.0F;
        } else {
          this.velocity = -2000.0F;
        }
      } else {
        this.velocity = this.initialVelocity;
      }
    }

    if(Math.abs(this.velocity) >= 0.0F && Math.abs(this.velocity) <= 20.0F) {
      this.wheelView.cancelScrollTask();
      this.wheelView.handler.sendEmptyMessage(2000);
    } else {
      // The offset is subtracted, so a positive velocity lowers scrollOffset; for example, a
      // velocity of 2000 moves 20 pixels.
      int offset = (int)(this.velocity * 10.0F / 1000.0F);
      this.wheelView.scrollOffset = this.wheelView.scrollOffset - offset;
      if(!this.wheelView.isLoop) {
        float itemHeight = this.wheelView.itemHeight;
        float top = -this.wheelView.initialPosition * itemHeight;
        float bottom = (this.wheelView.getItemsCount() - 1 - this.wheelView.initialPosition) * itemHeight;
        // Within 0.3 of an item of an end, the limit for that end becomes the offset before this
        // run. A move toward that end is then undone by the clamp below.
        if(this.wheelView.scrollOffset - itemHeight * 0.3D < top) {
          top = this.wheelView.scrollOffset + offset;
        } else if(this.wheelView.scrollOffset + itemHeight * 0.3D > bottom) {
          bottom = this.wheelView.scrollOffset + offset;
        }

        if(this.wheelView.scrollOffset <= top) {
          // ±40 becomes ±20 after the decay below, so the next run stops the fling and triggers
          // the settle scroll.
          this.velocity = 40.0F;
          this.wheelView.scrollOffset = (int) top;
        } else if(this.wheelView.scrollOffset >= bottom) {
          this.wheelView.scrollOffset = (int) bottom;
          this.velocity = -40.0F;
        }
      }

      if(this.velocity < 0.0F) {
        this.velocity += 20.0F;
      } else {
        this.velocity -= 20.0F;
      }

      this.wheelView.handler.sendEmptyMessage(1000);
    }

  }
}
