/*
 * Click listener for the clear icon of IllegalFrameNoView. onClick wraps the click in the trace
 * engine's enter and exit calls, builds an AspectJ join point, and hands an
 * IllegalFrameNoViewClickClosure holding this listener, the view and the join point to
 * EventDispatcher.aroundClick. The static part describing onClick is built once, when the class is
 * loaded.
 */
package com.galvalio.ps.sub.illegalquery.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class IllegalFrameNoView$1
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart clickStaticPart = null;
  final IllegalFrameNoView frameNoView;
  
  static
  {
    initStaticPart();
  }
  
  IllegalFrameNoView$1(IllegalFrameNoView frameNoView)
  {
    this.frameNoView = frameNoView;
  }
  
  private static void initStaticPart()
  {
    Factory factory = new Factory("IllegalFrameNoView.java", IllegalFrameNoView$1.class);
    clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.illegalquery.view.IllegalFrameNoView$1", "android.view.View", "v", "", "void"), 68);
  }
  
  // Click body, run through the around closure
  static final void clearFrameNo(IllegalFrameNoView$1 listener, View view, JoinPoint joinPoint)
  {
    // Focus, then empty the field, then hide the icon; setText("") also fires the watcher in
    // IllegalFrameNoView, which hides the icon and notifies its listener.
    listener.frameNoView.frameNo.requestFocus();
    listener.frameNoView.frameNo.setText("");
    listener.frameNoView.clear.setVisibility(View.GONE);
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
      EventDispatcher.getInstance().aroundClick(new IllegalFrameNoViewClickClosure(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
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
