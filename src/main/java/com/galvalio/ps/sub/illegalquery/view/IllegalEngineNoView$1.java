/*
 * Click listener for the clear icon of IllegalEngineNoView. onClick wraps the click in the trace
 * engine's enter and exit calls, builds an AspectJ join point, and hands an EngineNoClearClosure
 * to EventDispatcher.aroundClick, which reaches clearEngineNo through that closure. The static
 * part describing onClick is built once, when the class is loaded.
 */
package com.galvalio.ps.sub.illegalquery.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class IllegalEngineNoView$1
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart clickStaticPart = null;
  final IllegalEngineNoView engineNoView;
  
  static
  {
    initStaticPart();
  }
  
  IllegalEngineNoView$1(IllegalEngineNoView engineNoView)
  {
    this.engineNoView = engineNoView;
  }
  
  private static void initStaticPart()
  {
    Factory factory = new Factory("IllegalEngineNoView.java", IllegalEngineNoView$1.class);
    clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.illegalquery.view.IllegalEngineNoView$1", "android.view.View", "v", "", "void"), 72);
  }
  
  // Click body, run through the around closure
  static final void clearEngineNo(IllegalEngineNoView$1 listener, View view, JoinPoint joinPoint)
  {
    // Focus, then empty the field, then hide the icon; setText("") also fires the watcher in
    // IllegalEngineNoView, which hides the icon and notifies its listener.
    listener.engineNoView.engineNo.requestFocus();
    listener.engineNoView.engineNo.setText("");
    listener.engineNoView.clear.setVisibility(View.GONE);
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
      EventDispatcher.getInstance().aroundClick(new EngineNoClearClosure(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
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
