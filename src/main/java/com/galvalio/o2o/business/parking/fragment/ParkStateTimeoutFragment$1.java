/*
 * Click listener for the overtime screen's pay button. A click starts an order for the fragment's
 * car and then records a pay-fee statistics event. onClick does not run that action inline. It
 * opens a NetworkBench trace, builds an AspectJ join point from the static part prepared when the
 * class loads, and hands this listener, the view and the join point as one closure to
 * EventDispatcher.aroundClick. It then closes the trace.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ParkStateTimeoutFragment$1
  implements View.OnClickListener
{
  /**
   * Built once in the static initializer, so every click reuses the same method-signature
   * description instead of rebuilding it.
   */
  private static JoinPoint.StaticPart onClickStaticPart = null;
  final ParkStateTimeoutFragment fragment;
  
  static
  {
    initStaticPart();
  }
  
  ParkStateTimeoutFragment$1(ParkStateTimeoutFragment fragment)
  {
    this.fragment = fragment;
  }
  
  private static void initStaticPart()
  {
    Factory factory = new Factory("ParkStateTimeoutFragment.java", ParkStateTimeoutFragment$1.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.parking.fragment.ParkStateTimeoutFragment$1", "android.view.View", "view", "", "void"), 113);
  }
  
  /**
   * Takes the listener as an explicit argument and reaches the fragment through it, so it needs no
   * instance of its own.
   */
  static final void onClickBody(ParkStateTimeoutFragment$1 listener, View view, JoinPoint joinPoint)
  {
    // The order is created first; if createOrder throws, the statistics event below is not
    // recorded.
    listener.fragment.createOrder(listener.fragment.carInfo);
    StatHelper.trackEvent("PARK_PARKPINDEX_PAYFEE");
  }
  
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      EventDispatcher dispatcher = EventDispatcher.getInstance();
      Object[] args = { this, view, joinPoint };
      dispatcher.aroundClick(new TimeoutPayClickClosure(args).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }
  
  /**
   * Rethrows any Throwable, checked ones included, unchanged and unwrapped. The RuntimeException
   * return type only lets callers write throw rethrow(...) so the compiler sees that path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
