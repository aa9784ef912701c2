/*
 * Click handler for the items of the device detail bottom menu. onClick wraps the click in an
 * NBSEventTraceEngine trace and an AspectJ join point from the static part prepared at class load,
 * then passes the listener, view and join point to EventDispatcher.aroundClick inside a closure.
 * handleClick picks the action from the clicked view's tag and dismisses the fragment's bottom
 * menu if one exists.
 */
package com.galvalio.ps.sub.buscard.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BluetoothDeviceMenuClickListener
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart staticPart = null;
  final BluetoothDeviceDetailFragment fragment;
  
  BluetoothDeviceMenuClickListener(BluetoothDeviceDetailFragment fragment) {
    this.fragment = fragment;
  }
  
  private static void initStaticPart() {
    Factory factory = new Factory("BluetoothDeviceDetailFragment.java", BluetoothDeviceMenuClickListener.class);
    staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.buscard.fragment.BluetoothDeviceDetailFragment$5", "android.view.View", "v", "", "void"), 274);
  }
  
  static final void handleClick(BluetoothDeviceMenuClickListener listener, View view, JoinPoint joinPoint) {
    // The view tag must be set, or toString throws. Only "bluetooth_delete" acts by opening the
    // delete dialog; "cancel" and unknown tags do nothing.
    switch (view.getTag().toString()) {
      case "cancel":
        break;
      case "bluetooth_delete":
        listener.fragment.showDeleteDialog();
        break;
      default:
        break;
    } 
    // The menu is dismissed after every item, whatever its tag.
    if (listener.fragment.bottomMenu != null) {
      listener.fragment.bottomMenu.dismiss();
    }
  }
  
  @Override
  public void onClick(View view) {
    try {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
      EventDispatcher eventDispatcher = EventDispatcher.getInstance();
      // The array order is listener, view, join point, which matches the parameters of
      // handleClick.
      Object[] args = new Object[3];
      args[0] = this;
      args[1] = view;
      args[2] = joinPoint;
      eventDispatcher.aroundClick(new BluetoothDeviceDetailFifthClickClosure(args).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    } catch (Throwable throwable) {
      // Any throwable is rethrown unchanged; the trace exit call is then skipped.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
  static
  {
    initStaticPart();
  }
}
