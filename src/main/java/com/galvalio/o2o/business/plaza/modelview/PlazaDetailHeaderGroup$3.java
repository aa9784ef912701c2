/*
 * Click handler for the activity section's more label, installed by initActivity, which opens
 * PlazaActivityAndCouponsActivity for the header's plaza with the flag true. Like the other header
 * listeners, onClick surrounds the work with trace-engine enter and exit calls. It passes itself,
 * the view and a per-call join point to EventAspect.aroundClick via
 * PlazaDetailHeaderGroup3Invoker, and handleActivityMoreClick takes those values in the same
 * order.
 */
package com.galvalio.o2o.business.plaza.modelview;

import android.view.View;

import com.galvalio.event.aspect.EventAspect;
import com.galvalio.o2o.business.plaza.activity.PlazaActivityAndCouponsActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PlazaDetailHeaderGroup$3 implements View.OnClickListener {

    /**
     * plazaId and plazaName are read through this reference at click time, so a later
     * setSummaryData changes which plaza the click opens.
     */
    final PlazaDetailHeaderGroup headerGroup; 
    
    PlazaDetailHeaderGroup$3(PlazaDetailHeaderGroup headerGroup) {
        this.headerGroup = headerGroup;
    }
    
    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = {this, view, point};
            aspect.aroundClick(new PlazaDetailHeaderGroup3Invoker(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Unlike the coupon listener, this path makes no tracking call; the plaza id and name are null
     * if no summary with plaza info has been bound yet.
     */
    static final void handleActivityMoreClick(PlazaDetailHeaderGroup$3 headerGroup, View view, JoinPoint joinPoint) {
        PlazaActivityAndCouponsActivity.start(view.getContext(), headerGroup.headerGroup.plazaId,
                headerGroup.headerGroup.plazaName, "MALL_PLAZADETAIL_SUPERPRODUCT_MORE", true);
    }
    
    private static void initJoinPoint() {        
      Factory joinPointFactory = new Factory("PlazaDetailHeaderGroup.java", PlazaDetailHeaderGroup$3.class);
      joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.modelview.PlazaDetailHeaderGroup$3", "android.view.View", "view", "", "void"), 234);        
  }
  
  /**
   * Declared before the static block so the block's assignment comes after this null, not before
   * it.
   */
  private static JoinPoint.StaticPart joinPoint = null;
  static {
      initJoinPoint();
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
  }
}
