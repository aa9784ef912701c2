/*
 * Click listener that OrderListEmptyView installs on itself. A tap goes through the NBS trace
 * engine and an AspectJ join point to EventDispatcher.aroundClick with an
 * OrderListEmptyViewClickInvoker built from listener, view and join point; onClickBody holds the
 * actual effect, hiding the empty view and asking its refresh listener to reload. It reads the
 * empty view's package-private refreshListener field directly.
 */
package com.galvalio.o2o.business.order.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class OrderListEmptyView$1 implements View.OnClickListener
{
  /**
   * Set by the static block at the end of the class, which runs after this = null initializer
   * because static initializers run in textual order.
   */
  private static JoinPoint.StaticPart joinPoint = null;
  
  final OrderListEmptyView emptyView;
  
  OrderListEmptyView$1(OrderListEmptyView view)
  {
    this.emptyView = view;
  }
  
  private static void initJoinPoint()
  {
    Factory factory = new Factory("OrderListEmptyView.java", OrderListEmptyView$1.class);
    joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.order.view.OrderListEmptyView$1", "android.view.View", "v", "", "void"), 45);
  }

  // click handling, run through the around-advice closure
  static final void onClickBody(OrderListEmptyView$1 listener, View view, JoinPoint point)
  {
    // Acts only with a refresh listener set and the view VISIBLE; otherwise, INVISIBLE included,
    // the tap is ignored. Hiding comes before onRefresh, so a listener that calls show() during
    // the refresh leaves the view shown.
    if (listener.emptyView.refreshListener != null && listener.emptyView.getVisibility() == View.VISIBLE)
    {
      listener.emptyView.hide();
      listener.emptyView.refreshListener.onRefresh();
    }
  }
  
  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, view);
      EventDispatcher dispatcher = EventDispatcher.getInstance();
      // Slots are filled as listener, view, join point, the order the invoker is given.
      Object[] state = new Object[3];
      state[0] = this;
      state[1] = view;
      state[2] = clickPoint;
      dispatcher.aroundClick(new OrderListEmptyViewClickInvoker(state).linkClosureAndJoinPoint(69648));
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
