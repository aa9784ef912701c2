/*
 * Click listener on OrderTitleView's settings text. A tap passes through the NBS trace engine and
 * an AspectJ join point to EventDispatcher.aroundClick with an OrderTitleViewClickInvoker built
 * from listener, view and join point; onClickBody drops the title's popup down below the tapped
 * view and marks the settings text selected. It reads the title view's package-private popupWindow
 * and settingsText fields directly.
 */
package com.galvalio.o2o.business.order.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class OrderTitleView$1 implements View.OnClickListener
{
  /**
   * Set by the static block at the end of the class, which runs after this = null initializer.
   */
  private static JoinPoint.StaticPart joinPoint = null;
  
  final OrderTitleView titleView;
  
  OrderTitleView$1(OrderTitleView view)
  {
    this.titleView = view;
  }
  
  private static void initJoinPoint()
  {
    Factory factory = new Factory("OrderTitleView.java", OrderTitleView$1.class);
    joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.order.view.OrderTitleView$1", "android.view.View", "v", "", "void"), 56);
  }

  // click handling, run through the around-advice closure
  static final void onClickBody(OrderTitleView$1 listener, View view, JoinPoint point)
  {
    // popupWindow is created in setupPopup right after bindViews attaches this listener, so it
    // exists before any click arrives. The offsets are 0 px across and 40 px down from the anchor;
    // the selected state is cleared again by the popup's dismiss listener.
    listener.titleView.popupWindow.showAsDropDown(view, 0, 40);
    listener.titleView.settingsText.setSelected(true);
  }
  
  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, view);
      EventDispatcher dispatcher = EventDispatcher.getInstance();
      Object[] state = new Object[3];
      state[0] = this;
      state[1] = view;
      state[2] = clickPoint;
      dispatcher.aroundClick(new OrderTitleViewClickInvoker(state).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  // rethrows any throwable unchanged, without wrapping it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
  
  static
  {
    initJoinPoint();
  }
}
