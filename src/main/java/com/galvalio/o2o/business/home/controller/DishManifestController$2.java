/*
 * Handles clicks on a whole dish cell. It keeps the controller and the item model it was bound
 * with. onClick reports the click to the tracing engine and wraps it in a DetailClickClosure2,
 * which is handed to EventDispatcher's aroundClick advice. When run, the closure calls
 * handleDetailClick, which opens the dish's detail page and records the click.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.DishManifestResponseModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class DishManifestController$2 implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by all instances; each click derives its own
     * JoinPoint from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final DishManifestController controller;
    final DishManifestResponseModel.DataBean.ListBean itemData;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DishManifestController.java", DishManifestController$2.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.DishManifestController$2",
                        "android.view.View", "v", "", "void"), 167);
    }

    DishManifestController$2(DishManifestController controller, DishManifestResponseModel.DataBean.ListBean itemData) {
        this.controller = controller;
        this.itemData = itemData;
    }

    /**
     * Uses the clicked view's context to start ShadowH5Activity with the item's detail URL, then
     * tracks the click with the item id as a string.
     */
    static final void handleDetailClick(DishManifestController$2 listener, View v, JoinPoint joinPoint) {
        H5Service.getH5Service().with(v.getContext()).activity(ShadowH5Activity.class).url(listener.itemData.getDetailUrl()).start();
        HomeTrackUtils.trackCollectListDishesClick(String.valueOf(listener.itemData.getId()), null);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            // The detail page opens only if aroundClick runs the closure.
            dispatcher.aroundClick(new DetailClickClosure2(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable from the advice is rethrown unchanged, skipping onClickEventExit.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions from the click advice without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
