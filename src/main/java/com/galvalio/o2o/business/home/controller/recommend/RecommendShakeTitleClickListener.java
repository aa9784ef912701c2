/*
 * Records a click on the shake card's title. onClick combines the class-wide join point with this
 * listener and the view, packs them into a RecommendShakeTitleClickClosure, and hands that to
 * EventDispatcher.aroundClick between the trace engine's enter and exit calls; the closure's run
 * then calls onClickImpl.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.view.View;

import com.galvalio.o2o.business.home.model.recommend.RecommendShakeModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class RecommendShakeTitleClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer; every listener instance shares it.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final RecommendShakeController controller;
    final RecommendShakeModel model;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RecommendShakeViewController.java",
                RecommendShakeTitleClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.galvalio.o2o.business.home.controller.recommend.RecommendShakeViewController$2",
                "android.view.View",
                "v",
                "",
                "void"), 52);

    }
    
    RecommendShakeTitleClickListener(RecommendShakeController controller, RecommendShakeModel model) {
        this.controller = controller;
        this.model = model;
    }

    /**
     * Unlike the card listener, there is no debounce and no navigation: each call that reaches
     * here records one tracking event with the model's id and position.
     */
    static final void  onClickImpl(RecommendShakeTitleClickListener listener,   View view,  JoinPoint joinpoint    ) {
        //数据埋点
        HomeTrackUtils.trackDiscoverShareTitleClick(listener.model.getId() + "", listener.model.getPosition() + "");
    }

    @Override
    public void onClick(View view){
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);  
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, view, clickJoinPoint};
            // onClickImpl runs only if the dispatcher invokes the closure's run.
            dispatcher.aroundClick(new RecommendShakeTitleClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();  
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows the given throwable unchanged; the erased cast lets checked types pass without a
     * throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
