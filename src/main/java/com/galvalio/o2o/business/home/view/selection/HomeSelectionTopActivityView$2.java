/*
 * Click handler for the top activity floor. Each click runs inside NBS trace enter and exit calls
 * and reaches the event dispatcher's around-click hook as a closure over this listener, the
 * clicked view and a join point. That join point is made from a static part built once at class
 * load. onClickAdvice holds the work: it records a click for the model's id, then routes to its
 * detail URL.
 */
package com.galvalio.o2o.business.home.view.selection;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionTopActivityModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeSelectionTopActivityView$2 implements View.OnClickListener {
   
   private static JoinPoint.StaticPart clickStaticPart = null;

   static {
     initJoinPoints();
   }

   private static void initJoinPoints() {
     Factory joinPointFactory = new Factory("HomeSelectionTopActivityView.java", HomeSelectionTopActivityView$2.class);
     clickStaticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.selection.HomeSelectionTopActivityView$2", "android.view.View", "v", "", "void"), 91);
   }

   final HomeSelectionTopActivityView owner;
   final HomeSelectionTopActivityModel model;
   HomeSelectionTopActivityView$2(HomeSelectionTopActivityView owner, HomeSelectionTopActivityModel model) {
     this.owner = owner;this.model = model;
   }

   /**
    * Tracking comes before routing, so the click is recorded even if routing then throws. Both
    * values come from the model captured when setData made this listener.
    */
   static final void onClickAdvice(HomeSelectionTopActivityView$2 listener, View view, JoinPoint joinPoint) {
     HomeTrackUtils.trackFirstActivityClick(listener.model.getId());
     FFanRouter.route(view.getContext(), listener.model.getDetailUrl());
   }

   
   @Override
   public void onClick(View v) {
     try {
       NBSEventTraceEngine.onClickEventEnter(v,this);
       JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
       EventDispatcher.getInstance().aroundClick(new TopActivityClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
       NBSEventTraceEngine.onClickEventExit();
     } catch (Throwable throwable) {
       throw sneakyThrow(throwable);
     }
   }

   /**
    * Never returns normally: it rethrows the given throwable as is, with T erased, so checked
    * exceptions leave onClick unwrapped.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
     throw (T) thrown;
   }

 
}
