/*
 * Handles taps on the my-coin label. onClick traces the click, builds an AspectJ join point from
 * the static part prepared at class load, and passes listener, view and join point to the event
 * dispatcher's closure, which runs onClickBody. The body opens the coin activity with the header's
 * context and then records a my-coin tracking event.
 */
package com.galvalio.o2o.business.coin.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.coin.activity.MyCoinActivity;
import com.galvalio.o2o.business.coin.utils.CoinTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CoinAreaSpendHeaderContainer$2 implements View.OnClickListener
{
  /**
   * Built once in the static initializer and reused for each click; class loading guarantees it is
   * set before onClick.
   */
  private static JoinPoint.StaticPart clickStaticPart = null;
  /**
   * Header view that supplies the context for the launch.
   */
  final CoinAreaSpendHeaderContainer container;

  static
  {
    initStaticPart();
  }

  private static void initStaticPart()
  {
    Factory factory = new Factory("CoinAreaSpendHeaderContainer.java",
        CoinAreaSpendHeaderContainer$2.class);
    clickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.coin.view.CoinAreaSpendHeaderContainer$2",
        "android.view.View", "v", "", "void"), 104);
  }

  CoinAreaSpendHeaderContainer$2(CoinAreaSpendHeaderContainer container)
  {
    this.container = container;
  }

  // Click handling itself, run through the event dispatcher's closure
  static final void onClickBody(CoinAreaSpendHeaderContainer$2 listener, View view, JoinPoint joinPoint)
  {
    MyCoinActivity.launch(listener.container.getContext());
    // Not reached if the launch call throws.
    CoinTrackUtils.trackZoneMyCoin();
  }

  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
      EventDispatcher dispatcher = EventDispatcher.getInstance();
      // Element order must match onClickBody's parameter list.
      Object[] args = {this, view, joinPoint};
      dispatcher.dispatchClick(new CoinAreaSpendHeaderClick2Closure(args).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      // Any throwable from the trace or dispatch steps leaves here unwrapped, with the exit trace
      // call skipped.
      throw sneakyRethrow(throwable);
    }
  }

  // Rethrows any throwable unchanged without declaring it
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
