/*
 * Records a click on a store card's title. onClick combines the class-wide join point with this
 * listener and the view, packs them into a RecommendStoreTitleClickClosure, and hands that to
 * EventDispatcher.aroundClick between the trace engine's enter and exit calls; the closure's run
 * then calls onClickImpl.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.view.View;

import com.galvalio.o2o.business.home.model.recommend.RecommendStoreModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class RecommendStoreTitleClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer and shared by every listener instance.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final RecommendStoreController controller;
    final RecommendStoreModel model;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RecommendStoreController.java",
                RecommendStoreTitleClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.galvalio.o2o.business.home.controller.recommend.RecommendStoreController$1",
                "android.view.View",
                "v",
                "",
                "void"), 102);

    }
    
    RecommendStoreTitleClickListener(RecommendStoreController controller, RecommendStoreModel model) {
        this.controller = controller;
        this.model = model;
    }

    /**
     * Tracking only: there is no debounce and no page opens, so each call records one event with
     * the store's id and position.
     */
    static final void  onClickImpl(RecommendStoreTitleClickListener listener,   View view,  JoinPoint joinpoint    ) {
        //数据埋点
        HomeTrackUtils.trackDiscoverShopTitleClick(listener.model.getId() + "", listener.model.getPosition() + "");
    }

    @Override
    public void onClick(View view){
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);  
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, view, clickJoinPoint};
            // onClickImpl runs only if the dispatcher invokes the closure's run.
            dispatcher.aroundClick(new RecommendStoreTitleClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();  
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows the throwable unchanged; the erased cast lets checked types leave onClick
     * undeclared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
