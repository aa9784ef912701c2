/*
 * Click handler for the question-and-answer floor. Each click enters and leaves the NBS trace
 * engine around a call to the event dispatcher's around-click hook, which receives a closure over
 * this listener, the clicked view and a join point built from the shared static part.
 * onClickAdvice holds the work: it routes to the model's detail URL, with no tracking call.
 */
package com.galvalio.o2o.business.home.view.selection;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionQNAModel;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeSelectionQNAView$1 implements View.OnClickListener {

  private static JoinPoint.StaticPart clickStaticPart = null;

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory joinPointFactory = new Factory("HomeSelectionQNAView.java", HomeSelectionQNAView$1.class);
    clickStaticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.selection.HomeSelectionQNAView$1", "android.view.View", "v", "", "void"), 83);
  }

  final HomeSelectionQNAView owner;
  final HomeSelectionQNAModel model;
  HomeSelectionQNAView$1(HomeSelectionQNAView owner, HomeSelectionQNAModel model) {
    this.owner = owner;this.model = model;
  }

  /**
   * Uses the clicked view's context and the model fixed at construction, so an old listener still
   * routes to the model it was built with.
   */
  static final void onClickAdvice(HomeSelectionQNAView$1 listener, View view, JoinPoint joinPoint) {
     FFanRouter.route(view.getContext(), listener.model.getDetailUrl());
  }

  
  @Override
  public void onClick(View v) {
    try {
      NBSEventTraceEngine.onClickEventEnter(v,this);
      JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
      EventDispatcher.getInstance().aroundClick(new QnaClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
      NBSEventTraceEngine.onClickEventExit();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Lets checked throwables out of onClick unchanged; the erased cast means nothing is wrapped.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
