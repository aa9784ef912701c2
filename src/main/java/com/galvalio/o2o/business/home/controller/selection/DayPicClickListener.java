/*
 * Handles a tap on the daily picture card. onClick wraps itself, the view and a join point built
 * from the static part into a DayPicClickClosure, and hands it to EventDispatcher.aroundClick
 * between network-bench trace enter and exit calls. The tap's own work lives in onClickBody and
 * runs when the closure's run is invoked: it tracks the click and routes to the model's detail
 * URL. The static part is built once in the static initializer.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionDayPicModel;
import com.galvalio.o2o.business.home.utils.HomeSelectionTrackUtils;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class DayPicClickListener implements View.OnClickListener {
    /**
     * Built once by createJoinPoints from the static initializer, so it is set before any onClick
     * makes a join point from it.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final HomeSelectionDayPicController controller;
    final HomeSelectionDayPicModel model;

    DayPicClickListener(HomeSelectionDayPicController controller, HomeSelectionDayPicModel model) {
        this.controller = controller;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The state order must match what DayPicClickClosure.run casts: listener, view, join
            // point.
            EventDispatcher.getInstance().aroundClick((new DayPicClickClosure(new Object[]{this, view, Factory.makeJP(joinPoint, this, this, view)})).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 原始点击逻辑，由切面闭包回调
    static final void onClickBody(DayPicClickListener listener, View v, JoinPoint point) {
        HomeSelectionTrackUtils.trackDailyPicClick(listener.model.getId(), listener.model.getType(), "");
        FFanRouter.route(v.getContext(), listener.model.getDetailUrl());
    }

    private static void createJoinPoints() {
        Factory factory = new Factory("HomeSelectionDayPicController.java", DayPicClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.selection.HomeSelectionDayPicController$1", "android.view.View", "v", "", "void"), 88);
    }

    // 不经受检异常声明，原样重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        createJoinPoints();
    }
}
