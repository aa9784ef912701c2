/*
 * Click listener for the delete button in the device detail title bar. onClick records a click
 * trace with NBSEventTraceEngine and builds an AspectJ join point from a static part prepared when
 * the class loads. It then hands the listener, the view and the join point to
 * EventDispatcher.aroundClick inside a closure. handleClick takes those same three values, reports
 * a delete event tagged with the fragment's destDevice, and opens the delete confirmation dialog.
 */
package com.galvalio.ps.sub.buscard.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BluetoothDeviceDeleteClickListener
  implements View.OnClickListener
{
  /**
   * Filled once by the static initializer, so it is set before any click can build a join point
   * from it.
   */
  private static JoinPoint.StaticPart staticPart = null;
  final BluetoothDeviceDetailFragment fragment;
  
  BluetoothDeviceDeleteClickListener(BluetoothDeviceDetailFragment fragment) {
    this.fragment = fragment;
  }
  
  private static void initStaticPart() {
    Factory factory = new Factory("BluetoothDeviceDetailFragment.java", BluetoothDeviceDeleteClickListener.class);
    // Describes the execution of a public void onClick(View v) for the join point.
    staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.buscard.fragment.BluetoothDeviceDetailFragment$4", "android.view.View", "v", "", "void"), 237);
  }
  
  static final void handleClick(BluetoothDeviceDeleteClickListener listener, View view, JoinPoint joinPoint) {
    EventRecordReporter.reportEventWithoutExtras((new PsEventRecordModel("APP_PTC_BT_DEL_EQ")).setBluetoothDeviceName(listener.fragment.destDevice).setNodeId("APP_PTC_BT_DEL_EQ"));
    listener.fragment.showDeleteDialog();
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
      eventDispatcher.aroundClick(new BluetoothDeviceDetailFourthClickClosure(args).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    } catch (Throwable throwable) {
      // Any throwable, checked ones included, is rethrown unchanged; onClickEventExit is then
      // skipped.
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
