/*
 * Click handler for the coupon section's right title label, installed by initCoupons. It records a
 * coupon-more tracking event and opens PlazaActivityAndCouponsActivity for the header's current
 * plaza with the boolean flag false. onClick routes the click through the trace engine and
 * EventAspect.aroundClick as the other header listeners do, passing itself, the view and a
 * per-call join point to PlazaDetailHeaderGroup2Invoker. handleCouponsMoreClick has the matching
 * parameter order.
 */
package com.galvalio.o2o.business.plaza.modelview;

import android.view.View;

import com.galvalio.event.aspect.EventAspect;
import com.galvalio.o2o.business.plaza.activity.PlazaActivityAndCouponsActivity;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PlazaDetailHeaderGroup$2 implements View.OnClickListener {

    final PlazaDetailHeaderGroup headerGroup; 
    
    PlazaDetailHeaderGroup$2(PlazaDetailHeaderGroup headerGroup) {
        this.headerGroup = headerGroup;
    }
   

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = {this, view, point};
            aspect.aroundClick(new PlazaDetailHeaderGroup2Invoker(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    /**
     * Tracking comes before start here, so the event is logged even if opening the activity fails.
     */
    static final void handleCouponsMoreClick(PlazaDetailHeaderGroup$2 headerGroup, View view, JoinPoint joinPoint) {
        PlazaDetailTracker.trackCouponMore();
        // The source string is the same one the flash-buy and activity listeners pass; only the
        // final false separates this call from the activity listener, which passes true to the
        // same start method.
        PlazaActivityAndCouponsActivity.start(view.getContext(), headerGroup.headerGroup.plazaId,
                headerGroup.headerGroup.plazaName, "MALL_PLAZADETAIL_SUPERPRODUCT_MORE", false);
    }
    
    private static void initJoinPoint() {        
      Factory joinPointFactory = new Factory("PlazaDetailHeaderGroup.java", PlazaDetailHeaderGroup$2.class);
      joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.modelview.PlazaDetailHeaderGroup$2", "android.view.View", "v", "", "void"), 204);        
  }
  
  /**
   * Static fields and blocks initialise in source order, so this null is assigned first and the
   * block below then sets the join point that every onClick uses.
   */
  private static JoinPoint.StaticPart joinPoint = null;
  static {
      initJoinPoint();
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The inferred T lets a checked throwable from the aspect call pass through onClick without
      // wrapping.
      throw (T) thrown;
  }
}
