/*
 * Runs the scroll tasks' requests on the handler's thread: 1000 redraws the wheel, 2000 starts a
 * settle scroll for a fling, and 3000 reports the selected item.
 */
package com.galvalio.o2o.framework.view.pickerview.lib;

import android.os.Handler;
import android.os.Message;

final class WheelHandler extends Handler {
  final WheelView wheelView;

  WheelHandler(WheelView wheelView) {
    this.wheelView = wheelView;
  }

  @Override
  public final void handleMessage(Message message) {
    switch(message.what) {
      case 1000:
        this.wheelView.invalidate();
        return;
      case 2000:
        this.wheelView.smoothScroll(WheelView.ACTION.FLING);
        return;
      case 3000:
        this.wheelView.onItemSelected();
      default:
    }
  }
}
