/*
 * Click listener for the clear icon of IllegalCarNoView. onClick wraps the click in the trace
 * engine's enter and exit calls, builds an AspectJ join point, and hands a CarNoClearClosure to
 * EventDispatcher.aroundClick, which reaches clearCarNo through that closure. The static part
 * describing onClick is built once, when the class is loaded.
 */
package com.galvalio.ps.sub.illegalquery.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class IllegalCarNoView$1
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart clickStaticPart = null;
  final IllegalCarNoView carNoView;
  
  static
  {
    initStaticPart();
  }
  
  IllegalCarNoView$1(IllegalCarNoView carNoView)
  {
    this.carNoView = carNoView;
  }
  
  private static void initStaticPart()
  {
    Factory factory = new Factory("IllegalCarNoView.java", IllegalCarNoView$1.class);
    clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.illegalquery.view.IllegalCarNoView$1", "android.view.View", "v", "", "void"), 68);
  }
  
  // Click body, run through the around closure
  static final void clearCarNo(IllegalCarNoView$1 listener, View view, JoinPoint joinPoint)
  {
    // Focus, then empty the field, then hide the icon; setText("") also fires the watcher in
    // IllegalCarNoView, which hides the icon and notifies its listener as well.
    listener.carNoView.carNo.requestFocus();
    listener.carNoView.carNo.setText("");
    listener.carNoView.clear.setVisibility(View.GONE);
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
      EventDispatcher.getInstance().aroundClick(new CarNoClearClosure(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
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
