/*
 * Click handler for the location line that logs an address click and opens BDNavigationActivity at
 * the plaza's latitude and longitude. bindLocation builds a new one for each summary with an
 * address and captures that PlazaDetailInfoModel, so the coordinates are fixed when the listener
 * is built. They are not read from the header at click time. onClick routes the click through the
 * trace engine and EventAspect.aroundClick via PlazaDetailHeaderGroup6Invoker, with the listener,
 * view and join point.
 */
package com.galvalio.o2o.business.plaza.modelview;

import android.view.View;

import com.galvalio.event.aspect.EventAspect;
import com.galvalio.location.map.activity.BDNavigationActivity;
import com.galvalio.o2o.business.plaza.model.PlazaDetailInfoModel;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PlazaDetailHeaderGroup$6 implements View.OnClickListener {
    final PlazaDetailHeaderGroup headerGroup;
    /**
     * Captured from the summary bound in bindLocation; a later bindLocation installs a new
     * listener rather than changing this field.
     */
    final PlazaDetailInfoModel plazaInfo;
    
    PlazaDetailHeaderGroup$6(PlazaDetailHeaderGroup headerGroup, PlazaDetailInfoModel plazaInfo) {
        this.headerGroup = headerGroup;
        this.plazaInfo = plazaInfo;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = {this, view, point};
            aspect.aroundClick(new PlazaDetailHeaderGroup6Invoker(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleAddressNavigation(PlazaDetailHeaderGroup$6 pHeaderGroup, View view, JoinPoint joinPoint) {
        // Logged before navigation starts, so the log entry exists even if the activity cannot be
        // opened.
        PlazaDetailTracker.logAddress();
        BDNavigationActivity.start(view.getContext(), pHeaderGroup.plazaInfo.getLatitude(), pHeaderGroup.plazaInfo.getLongitude());
    }

    private static void initJoinPoint() {        
      Factory joinPointFactory = new Factory("PlazaDetailHeaderGroup.java", PlazaDetailHeaderGroup$6.class);
      joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.modelview.PlazaDetailHeaderGroup$6", "android.view.View", "view", "", "void"), 357);        
  }
  
  /**
   * Must precede the static block, because static initialisers run top to bottom and this null
   * would otherwise overwrite the join point.
   */
  private static JoinPoint.StaticPart joinPoint = null;
  static {
      initJoinPoint();
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException where it is called, so any throwable leaves onClick as
      // it was thrown.
      throw (T) thrown;
  }
}
