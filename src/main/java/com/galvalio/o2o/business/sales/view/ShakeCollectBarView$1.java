/*
 * Click listener for the collect button of ShakeCollectBarView. onClick wraps itself, the View and
 * a JoinPoint into a CollectBarClickClosure and passes it to EventDispatcher.aroundClick between
 * trace enter and exit calls. The closure's run leads to onClickAroundBody, which forwards the
 * click and the owner's current status to the owner's OnCollectBtnClickListener.
 */
package com.galvalio.o2o.business.sales.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ShakeCollectBarView$1
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart clickStaticPart = null;
  /**
   * The bar whose status and collectBtnClickListener onClickAroundBody reads at click time, so it
   * sees the status stored by the latest updateView.
   */
  final ShakeCollectBarView owner;

  static
  {
    initStaticParts();
  }

  private static void initStaticParts()
  {
    Factory factory = new Factory("ShakeCollectBarView.java", ShakeCollectBarView$1.class);
    clickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.sales.view.ShakeCollectBarView$1", "android.view.View",
        "v", "", "void"), 73);
  }

  ShakeCollectBarView$1(ShakeCollectBarView view)
  {
    this.owner = view;
  }

  static final void onClickAroundBody(ShakeCollectBarView$1 listener, View view, JoinPoint joinPoint)
  {
    // status 2: the reward was already received
    if (listener.owner.status != 2 && listener.owner.collectBtnClickListener != null) {
      listener.owner.collectBtnClickListener.onClick(view, listener.owner.status);
    }
  }

  @Override
  public void onClick(View view)
  {
    try {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      // The state array order listener, View, JoinPoint must match the casts in
      // CollectBarClickClosure.run.
      EventDispatcher.getInstance().aroundClick(new CollectBarClickClosure(new Object[] { this, view, Factory.makeJP(clickStaticPart, this, this, view) }).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // lets checked throwables from the woven advice pass through onClick undeclared
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
