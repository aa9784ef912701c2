/*
 * Click handler for the flash-buy section's right title label in PlazaDetailHeaderGroup. It opens
 * PlazaFlashBuyActivity for the header's current plaza and then records a tracking event. onClick
 * wraps the click in NBSEventTraceEngine enter and exit calls. Inside them it hands the listener,
 * the view and a join point to EventAspect.aroundClick through PlazaDetailHeaderGroup1Invoker, and
 * handleFlashSaleMoreClick takes those three values in the same order.
 */
package com.galvalio.o2o.business.plaza.modelview;

import android.view.View;

import com.galvalio.event.aspect.EventAspect;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.activity.PlazaFlashBuyActivity;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PlazaDetailHeaderGroup$1 implements View.OnClickListener {
    /**
     * Holds the header itself, not copies of its fields, so plazaId and plazaName are read at
     * click time. They reflect the last setSummaryData call that carried plaza info, or are null
     * before any such call.
     */
    final PlazaDetailHeaderGroup headerGroup;
    
    PlazaDetailHeaderGroup$1(PlazaDetailHeaderGroup headerGroup) {
        this.headerGroup = headerGroup;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = {this, view, point};
            aspect.aroundClick(new PlazaDetailHeaderGroup1Invoker(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleFlashSaleMoreClick(PlazaDetailHeaderGroup$1 headergroup, View view, JoinPoint joinPoint) {
        PlazaFlashBuyActivity.start(view.getContext(), headergroup.headerGroup.plazaId,
                headergroup.headerGroup.plazaName, "MALL_PLAZADETAIL_SUPERPRODUCT_MORE",
                ResourceUtils.getString(R.string.plaza_detail_flash_sale));
        // Runs only after start returns, so a failure while starting the activity skips this
        // tracking call.
        PlazaDetailTracker.trackSuperProductMore();
    }
    
    private static void initJoinPoint() {        
        Factory joinPointFactory = new Factory("PlazaDetailHeaderGroup.java", PlazaDetailHeaderGroup$1.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.modelview.PlazaDetailHeaderGroup$1", "android.view.View", "view", "", "void"), 173);        
    }
    
    /**
     * Must stay above the static block. Static initialisers run in source order, so this null is
     * assigned first and initJoinPoint then replaces it; with the order swapped, the null would
     * overwrite the join point.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoint();
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so a checked throwable leaves
        // onClick unchanged without being declared; the method never returns normally.
        throw (T) thrown;
    }
}
