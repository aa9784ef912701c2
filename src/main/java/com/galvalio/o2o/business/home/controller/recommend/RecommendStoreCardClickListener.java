/*
 * Handles a click on a whole store card. onClick joins the static join point with this listener
 * and the clicked view, wraps them in a RecommendStoreCardClickClosure, and passes it to
 * EventDispatcher.aroundClick inside the trace engine's enter and exit calls. When the closure
 * runs, onClickImpl checks the debouncer, records the click, and opens the model's detail URL
 * through the H5 router.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.view.View;

import com.galvalio.o2o.business.home.model.recommend.RecommendStoreModel;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.recommend.RecommendStoreView;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class RecommendStoreCardClickListener implements View.OnClickListener {
    /**
     * One static part shared by all instances, created as the class loads.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final RecommendStoreController controller;
    final RecommendStoreModel model;
    /**
     * The store view bound with this model; its context, not the clicked view's, is used to open
     * the page.
     */
    final RecommendStoreView view;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RecommendStoreController.java",
                RecommendStoreCardClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.galvalio.o2o.business.home.controller.recommend.RecommendStoreController$2",
                "android.view.View",
                "v",
                "",
                "void"), 122);

    }
    
    RecommendStoreCardClickListener(RecommendStoreController controller, RecommendStoreModel model, RecommendStoreView view) {
        this.controller = controller;
        this.model = model;
        this.view = view;
    }

    /**
     * Tracking happens before the page opens, and both are skipped when a click arrives inside the
     * debounce interval.
     */
    static final void  onClickImpl(RecommendStoreCardClickListener listener,   View view,  JoinPoint joinpoint    ) {
        //1.防抖动
        if (ClickDebouncer.isIntervalElapsed()) {
            //数据埋点
            HomeTrackUtils.trackDiscoverShopClick(listener.model.getId() + "", listener.model.getPosition() + "");
            //通过H5打开商家详情页
            H5Service.getH5Service().getRouter().openUrl(listener.view.getContext(), 
                    listener.model.getDetailUrl(), true, null);
        }
    }

    @Override
    public void onClick(View view){
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);  
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, view, clickJoinPoint};
            // The array order of listener, view and join point must match the casts in
            // RecommendStoreCardClickClosure.run.
            dispatcher.aroundClick(new RecommendStoreCardClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();  
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows unchanged; erasure lets checked throwables pass without being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
