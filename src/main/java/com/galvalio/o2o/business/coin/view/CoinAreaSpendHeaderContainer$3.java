/*
 * Handles taps on the header's task button. onClick traces the click and hands the listener, view
 * and an AspectJ join point to the event dispatcher's closure, which runs onClickBody. The body
 * asks the coin service's API to open the coin task screen with the header's context; unlike the
 * logo and my-coin listeners, it records no tracking event.
 */
package com.galvalio.o2o.business.coin.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.coin.CoinService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CoinAreaSpendHeaderContainer$3 implements View.OnClickListener
{
  /**
   * Prepared once by the static initializer for all clicks.
   */
  private static JoinPoint.StaticPart clickStaticPart = null;
  /**
   * Header view whose context the coin service receives.
   */
  final CoinAreaSpendHeaderContainer container;

  static
  {
    initStaticPart();
  }

  private static void initStaticPart()
  {
    Factory factory = new Factory("CoinAreaSpendHeaderContainer.java",
        CoinAreaSpendHeaderContainer$3.class);
    clickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.coin.view.CoinAreaSpendHeaderContainer$3",
        "android.view.View", "v", "", "void"), 113);
  }

  CoinAreaSpendHeaderContainer$3(CoinAreaSpendHeaderContainer container)
  {
    this.container = container;
  }

  // Click handling itself, run through the event dispatcher's closure
  static final void onClickBody(CoinAreaSpendHeaderContainer$3 listener, View view, JoinPoint joinPoint)
  {
    CoinService.getInstance().getApi().openCoinTasks(listener.container.getContext());
  }

  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
      EventDispatcher dispatcher = EventDispatcher.getInstance();
      // Same order as onClickBody's parameters.
      Object[] args = {this, view, joinPoint};
      dispatcher.dispatchClick(new CoinAreaSpendHeaderClick3Closure(args).linkClosureAndJoinPoint(69648));
      // Only reached when dispatch returns without throwing.
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      // The throw keyword here only satisfies flow analysis; sneakyRethrow itself always throws.
      throw sneakyRethrow(throwable);
    }
  }

  // Rethrows any throwable unchanged without declaring it
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
