/*
 * Click listener for the recommendation image that sends each click through
 * EventDispatcher.aroundClick as AspectJ around advice. onClick packs itself, the view and a join
 * point into an AiRecommendClickClosure, and the closure's run calls onAiClick. onAiClick records
 * the AI bar stat and opens the laboratory popup. The static join-point part is built once at
 * class load and shared by every instance.
 */
package com.galvalio.o2o.business.laboratory.camera;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.w.LaboratoryService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AiRecommendClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart pointcut = null;

    static {
        // This runs at class load, so pointcut is set before any onClick passes it to
        // Factory.makeJP.
        buildPointcut();
    }

    final FanfanRecommendController controller;

    AiRecommendClickListener(FanfanRecommendController controller) {
        this.controller = controller;
    }

    /**
     * Uses none of its arguments, and records the stat before the popup is shown.
     */
    static final void onAiClick(AiRecommendClickListener this_, View view, JoinPoint jp) {
        LaboratoryStats.trackAiRecommendBar();
        LaboratoryService.getLaboratoryService()
                .getPopup()
                .showPopup(AppContextHolder.getContext());
    }

    private static void buildPointcut() {
        Factory factory = new Factory("FanfanRecommendController.java", AiRecommendClickListener.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.utils.FanfanRecommendController$2", "android.view.View", "view", "", "void"), 122);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(new AiRecommendClickClosure(new Object[]{this, v, Factory.makeJP(pointcut, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable undeclared) {
            // rethrow always throws, so this throw is never reached; it only marks the catch
            // branch as ending without a return.
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
