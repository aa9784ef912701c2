/*
 * Reports the wheel's current item index to its onItemSelectedListener whenever this runnable is
 * run.
 */
package com.galvalio.o2o.framework.view.pickerview.lib;

final class SelectionNotifier implements Runnable {
  final WheelView wheelView;

  SelectionNotifier(WheelView wheelView) {
    this.wheelView = wheelView;
  }

  @Override
  public final void run() {
    this.wheelView.onItemSelectedListener.onItemSelected(this.wheelView.getCurrentItem());
  }
}
