/*
 * Click handler for the past-news floor's "more" link. Each click is wrapped in NBS trace enter
 * and exit calls and passed to the event dispatcher's around-click hook as a closure over this
 * listener, the clicked view and a join point. onClickAdvice holds the work itself: a tracking
 * call followed by routing. The join point's static part is built once at class load and shared by
 * all instances, while each instance keeps the owning view and model it was created with.
 */
package com.galvalio.o2o.business.home.view.selection;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionOldNewsCollectionModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeSelectionOldNewsCollectionView$1 implements View.OnClickListener {

  private static JoinPoint.StaticPart clickStaticPart = null;

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory joinPointFactory = new Factory("HomeSelectionOldNewsCollectionView.java", HomeSelectionOldNewsCollectionView$1.class);
    clickStaticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.selection.HomeSelectionOldNewsCollectionView$1", "android.view.View", "v", "", "void"), 104);
  }

  final HomeSelectionOldNewsCollectionView owner;
  final HomeSelectionOldNewsCollectionModel model;
  HomeSelectionOldNewsCollectionView$1(HomeSelectionOldNewsCollectionView owner, HomeSelectionOldNewsCollectionModel model) {
    this.owner = owner;this.model = model;
  }

  /**
   * Position and more URL come from the model captured at construction, so the listener keeps
   * routing to the model that was current when setData created it; the join point argument is not
   * read.
   */
  static final void onClickAdvice(HomeSelectionOldNewsCollectionView$1 listener, View view, JoinPoint joinPoint) {
    HomeTrackUtils.trackMoreDailyPicOldClick(listener.model.getPosition());
    FFanRouter.route(view.getContext(), listener.model.getMoreUrl());
  }

  
  @Override
  public void onClick(View v) {
    try {
      NBSEventTraceEngine.onClickEventEnter(v,this);
      JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
      // If aroundClick throws, onClickEventExit below is skipped and the throwable leaves through
      // sneakyThrow unchanged.
      EventDispatcher.getInstance().aroundClick(new OldNewsMoreClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Rethrows any Throwable, checked ones included, without declaring it: T is inferred as
   * RuntimeException at the call site and the cast is erased, so the original object propagates.
   * The throw in onClick only satisfies Java's flow rules, since this method never returns.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
