/*
 * Handles a click on the shake card. onClick pairs the shared static join point with this listener
 * and the view, wraps them in a RecommendShakeClickClosure, and gives it to
 * EventDispatcher.aroundClick between the trace engine's enter and exit calls. onClickImpl,
 * reached through that closure, starts the sales flow and records the click with the model's
 * position, unless the debouncer reports that the last click was too recent.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.view.View;

import com.galvalio.o2o.business.home.model.recommend.RecommendShakeModel;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.ffservice.an.SalesService;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class RecommendShakeClickListener implements View.OnClickListener {
    /**
     * One static part for the whole class, set up once when the class loads.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final RecommendShakeController controller;
    final RecommendShakeModel model;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RecommendShakeViewController.java",
                RecommendShakeClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.galvalio.o2o.business.home.controller.recommend.RecommendShakeViewController$1",
                "android.view.View",
                "v",
                "",
                "void"), 42);

    }
    
    RecommendShakeClickListener(RecommendShakeController controller, RecommendShakeModel model) {
        this.controller = controller;
        this.model = model;
    }

    /**
     * The sales flow starts before the tracking call, and both are skipped together when the
     * debounce interval has not passed.
     */
    static final void  onClickImpl(RecommendShakeClickListener listener,   View view,  JoinPoint joinpoint    ) {
        //1.防抖动
        if (ClickDebouncer.isIntervalElapsed()) {
            SalesService.getInstance().getSalesOperations().start(view.getContext());
            //数据埋点
            HomeTrackUtils.trackDiscoverShakeClick(String.valueOf(listener.model.getPosition()));
        }
    }

    @Override
    public void onClick(View view){
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);  
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, view, clickJoinPoint};
            dispatcher.aroundClick(new RecommendShakeClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();  
        } catch (Throwable throwable) {
            // Any throwable from the dispatch or the trace calls leaves through sneakyThrow
            // unchanged.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Type erasure turns the cast into a no-op, so checked exceptions escape onClick without a
     * throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
