/*
 * Click listener for the activity-rules view. A click is wrapped as an AspectJ join point and
 * closure and passed to EventDispatcher.aroundClick, with NBSEventTraceEngine enter and exit calls
 * around it. The closure's handleClick opens the activity-rules H5 page for the controller's store
 * id.
 */
package com.galvalio.pay.sub.main.mvc.binder;

import android.view.View;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class ActivityRulesClickListener implements View.OnClickListener {
    /**
     * Gives handleClick access to the controller's resultView and store id.
     */
    final FfpayPaySuccessController controller;
    ActivityRulesClickListener(FfpayPaySuccessController controller) {
        this.controller = controller;
    }
    /**
     * Static join point description, filled once by the static initializer before any click and
     * reused by every onClick.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        // 初始化连接点标记
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FfpayPaySuccessController.java", ActivityRulesClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1","onClick","com.galvalio.pay.sub.main.mvc.controller.FfpayPaySuccessController$3","android.view.View","view","","void"),125);
    }

    /**
     * Runs as the body of the intercepted click, and view and jp are not used. The store id is
     * null unless the payment is in the success status.
     */
    static final void handleClick(ActivityRulesClickListener listener,View view,JoinPoint jp) {
        H5Service.getH5Service().withContext(ActivityUtils.findActivity(listener.controller.resultView)).load(H5Pages.ACTIVITY_RULES.getUrl(listener.controller.getStoreId())).open();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPointObj = Factory.makeJP(joinPoint,this,this,view);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            Object[] state = new Object[] { this, view, joinPointObj };
            // The state order (listener, view, join point) must match the indexes
            // ActivityRulesJoinPoint.run reads.
            eventDispatcher.aroundClick(new ActivityRulesJoinPoint(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged; the generic sneakyThrow lets checked ones out
            // without a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
