/*
 * Click listener for the whole of IllegalQueryEmptyView. onClick wraps the click in the trace
 * engine's enter and exit calls, builds an AspectJ join point, and hands an
 * IllegalQueryEmptyViewClickClosure holding this listener, the view and the join point to
 * EventDispatcher.aroundClick. onEmptyViewClick holds the click's effect: it hides the empty view
 * and asks the view's OnRefreshListener to refresh. The static part describing onClick is built
 * once, when the class is loaded.
 */
package com.galvalio.ps.sub.illegalquery.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class IllegalQueryEmptyView$1
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart clickStaticPart = null;
  final IllegalQueryEmptyView emptyView;
  
  static
  {
    initStaticPart();
  }
  
  IllegalQueryEmptyView$1(IllegalQueryEmptyView emptyView)
  {
    this.emptyView = emptyView;
  }
  
  private static void initStaticPart()
  {
    Factory factory = new Factory("IllegalQueryEmptyView.java", IllegalQueryEmptyView$1.class);
    clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.illegalquery.view.IllegalQueryEmptyView$1", "android.view.View", "v", "", "void"), 68);
  }
  
  // Click body, run through the around closure
  static final void onEmptyViewClick(IllegalQueryEmptyView$1 listener, View view, JoinPoint joinPoint)
  {
    // Acts only when a listener is set and the view is VISIBLE, so a click on a hidden view
    // does nothing.
    if ((listener.emptyView.refreshListener != null) && (listener.emptyView.getVisibility() == View.VISIBLE))
    {
      // The view is hidden before onRefresh runs, so a refresh that calls show() again leaves the
      // view visible.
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
      // This listener serves as both the this and the target object, and the clicked view is the
      // single argument.
      JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
      EventDispatcher.getInstance().aroundClick(new IllegalQueryEmptyViewClickClosure(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      // A checked exception thrown during dispatch propagates as it is, without being wrapped.
      throw rethrow(throwable);
    }
  }
  
  // Rethrows any throwable unchanged without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
