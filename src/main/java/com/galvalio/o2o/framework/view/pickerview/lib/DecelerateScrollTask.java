/*
 * Moves the wheel a fixed distance in shrinking steps, one step per timer run. Each run sends
 * message 1000 to the wheel's handler so it redraws. When the distance is used up, or a
 * non-looping wheel would pass its first or last item, the task cancels itself and sends 3000 so
 * the selection is reported. Integer.MAX_VALUE in remainingDistance marks that the first run has
 * not happened yet.
 */
package com.galvalio.o2o.framework.view.pickerview.lib;

import java.util.TimerTask;

/**
 * Deceleration wheel scrolling task
 */
final class DecelerateScrollTask extends TimerTask {
  private final WheelView wheelView;
  private int distance;
  private int remainingDistance;
  private int step;

  DecelerateScrollTask(WheelView wheelView, int distance) {
    this.wheelView = wheelView;
    this.distance = distance;
    this.remainingDistance = 2147483647;
    this.step = 0;
  }

  @Override
  public final void run() {
    if(this.remainingDistance == 2147483647) {
        this.remainingDistance = this.distance;
    }

    // Each step is a tenth of what is left, truncated toward zero, with a floor of one pixel in
    // the right direction. For example, a distance of 25 moves 2 pixels while at least 20 remain,
    // then 1 pixel per run until 1 is left.
    this.step = (int)((float)this.remainingDistance * 0.1F);
    if(this.step == 0) {
        if(this.remainingDistance < 0) {
            this.step = -1;
        } else {
            this.step = 1;
        }
    }

    if(Math.abs(this.remainingDistance) <= 1) {
      this.wheelView.cancelScrollTask();
      this.wheelView.handler.sendEmptyMessage(3000);
    } else {
      this.wheelView.scrollOffset += this.step;
      if(!this.wheelView.isLoop) {
        float itemHeight = this.wheelView.itemHeight;
        float top = -this.wheelView.initialPosition * itemHeight;
        float bottom = itemHeight * (this.wheelView.getItemsCount() - 1 - this.wheelView.initialPosition);
        // The step that would cross an end is undone before stopping, so the offset stays inside
        // the item range.
        if(this.wheelView.scrollOffset <= top || this.wheelView.scrollOffset >= bottom) {
          this.wheelView.scrollOffset -= this.step;
          this.wheelView.cancelScrollTask();
          this.wheelView.handler.sendEmptyMessage(3000);
          return;
        }
      }

      this.wheelView.handler.sendEmptyMessage(1000);
      this.remainingDistance -= this.step;
    }

  }
}
