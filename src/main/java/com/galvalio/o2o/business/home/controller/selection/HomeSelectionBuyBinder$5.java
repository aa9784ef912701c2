/*
 * Handles a tap on the buy section's "more" control. onClick records trace enter and exit, makes a
 * join point from the static part set at class load, and hands a BuyMoreClickClosure with
 * listener, view and join point to EventDispatcher.aroundClick. The closure calls onClickBody,
 * which opens FindQualityActivity and then tracks the tap using the section position.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.activity.FindQualityActivity;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionBuyModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeSelectionBuyBinder$5
  implements View.OnClickListener
{
  /**
   * Static descriptor of onClick's execution, built in the static initializer before any click.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;
  final HomeSelectionBuyBinder binder;
  final HomeSelectionBuyModel model;

  HomeSelectionBuyBinder$5(HomeSelectionBuyBinder binder, HomeSelectionBuyModel model)
  {
    this.binder = binder;
    this.model = model;
  }

  static final void onClickBody(HomeSelectionBuyBinder$5 listener, View view, JoinPoint joinPoint)
  {
    // There is no debounce check, so each tap launches the activity again from the view's context.
    FindQualityActivity.launch(view.getContext());
    // Concatenating with "" turns the position into a string, so a position of 3 is sent as "3".
    HomeTrackUtils.trackDiscoverPromoMoreClick("" + listener.model.getPosition());
  }

  @Override
  public void onClick(View view)
  {
    try
    {
      NBSEventTraceEngine.onClickEventEnter(view, this);
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      EventDispatcher dispatcher = EventDispatcher.getInstance();
      Object[] state = new Object[3];
      state[0] = this;
      state[1] = view;
      state[2] = joinPoint;
      dispatcher.aroundClick(new BuyMoreClickClosure(state).linkClosureAndJoinPoint(69648));
      // Not in a finally block, so this exit call is skipped when the dispatch throws.
      NBSEventTraceEngine.onClickEventExit();
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // Rethrows the caught throwable unchanged; the unchecked cast avoids declaring checked types.
    throw (T) thrown;
  }

  private static void ajc$preClinit()
  {
    Factory factory = new Factory("HomeSelectionBuyController.java", HomeSelectionBuyBinder$5.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.selection.HomeSelectionBuyController$5", "android.view.View", "v", "", "void"), 109);
  }

  static
  {
    ajc$preClinit();
  }
}
