/*
 * Click handler for the new-user line that logs a click and asks FreshmanService's provider to
 * open the new-user area for the captured model's ad id. bindNewUser creates one only when the
 * model has at least one goods item and passes that model in, so each such bind installs a fresh
 * listener. onClick passes the listener, view and a join point through EventAspect.aroundClick via
 * PlazaDetailHeaderGroup7Invoker, inside trace-engine enter and exit calls.
 */
package com.galvalio.o2o.business.plaza.modelview;

import android.view.View;

import com.galvalio.event.aspect.EventAspect;
import com.galvalio.o2o.business.plaza.model.PlazaDetailFlashSaleNewUserModel;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2ocommon.ffservice.m.FreshmanService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PlazaDetailHeaderGroup$7 implements View.OnClickListener {
    final PlazaDetailHeaderGroup headerGroup;
    /**
     * The model given to bindNewUser; only its ad id is used when the line is clicked.
     */
    final PlazaDetailFlashSaleNewUserModel newUserModel;
    
    PlazaDetailHeaderGroup$7(PlazaDetailHeaderGroup headerGroup, PlazaDetailFlashSaleNewUserModel newUserModel) {
        this.headerGroup = headerGroup;
        this.newUserModel = newUserModel;
    }
    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = {this, view, point};
            aspect.aroundClick(new PlazaDetailHeaderGroup7Invoker(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleNewUserMoreClick(PlazaDetailHeaderGroup$7 newUserHeaderGroup, View view, JoinPoint joinPoint) {
        // Logged before the provider call, so the click is recorded even if opening the area
        // fails.
        PlazaDetailTracker.logNewUserAreaTwo();
        // This listener passes its own source string, not the one shared by the flash-buy, coupon
        // and activity listeners.
        FreshmanService.getFreshmanService().getProvider().openNewUserArea(view.getContext(), newUserHeaderGroup.newUserModel.getAdId(), "MALL_PLAZADETAIL_NEWUSERAREA_MORE");
    }
    
    private static void initJoinPoint() {        
      Factory joinPointFactory = new Factory("PlazaDetailHeaderGroup.java", PlazaDetailHeaderGroup$7.class);
      joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.modelview.PlazaDetailHeaderGroup$7", "android.view.View", "view", "", "void"), 381);        
  }  
  /**
   * Must stay above the static block, since static initialisers run in source order and
   * initJoinPoint has to assign after this null.
   */
  private static JoinPoint.StaticPart joinPoint = null;
  static {
      initJoinPoint();
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The inferred RuntimeException bound lets checked throwables escape onClick without a
      // throws clause.
      throw (T) thrown;
  }
}
