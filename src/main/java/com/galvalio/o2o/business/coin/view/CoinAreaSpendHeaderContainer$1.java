/*
 * Handles taps on the coin logo. Each click is traced, wrapped in an AspectJ join point and handed
 * to the shared event dispatcher, whose closure runs onClickBody to open the coin activity and
 * then record a logo tracking event. The join point's static part is built once at class load and
 * reused for every click.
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
class CoinAreaSpendHeaderContainer$1 implements View.OnClickListener
{
  /**
   * Shared by all instances and set by the static initializer, so it is ready before any onClick
   * runs.
   */
  private static JoinPoint.StaticPart clickStaticPart = null;
  /**
   * Header view whose context starts the activity.
   */
  final CoinAreaSpendHeaderContainer container;

  static
  {
    initStaticPart();
  }

  private static void initStaticPart()
  {
    Factory factory = new Factory("CoinAreaSpendHeaderContainer.java",
        CoinAreaSpendHeaderContainer$1.class);
    clickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.coin.view.CoinAreaSpendHeaderContainer$1",
        "android.view.View", "v", "", "void"), 97);
  }

  CoinAreaSpendHeaderContainer$1(CoinAreaSpendHeaderContainer container)
  {
    this.container = container;
  }

  // Click handling itself, run through the event dispatcher's closure
  static final void onClickBody(CoinAreaSpendHeaderContainer$1 listener, View view, JoinPoint joinPoint)
  {
    MyCoinActivity.launch(listener.container.getContext());
    // Runs only if the launch call returns normally.
    CoinTrackUtils.trackZoneLogo();
  }

  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
      EventDispatcher dispatcher = EventDispatcher.getInstance();
      // Order matches onClickBody's parameters: listener, view, join point.
      Object[] args = {this, view, joinPoint};
      dispatcher.dispatchClick(new CoinAreaSpendHeaderClick1Closure(args).linkClosureAndJoinPoint(69648));
      // Skipped when anything above throws; the throwable then propagates unchanged.
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      throw sneakyRethrow(throwable);
    }
  }

  // Rethrows any throwable unchanged without declaring it
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
