/*
 * Handles a tap on the last-position card. onClick routes the tap through a
 * LastPositionClickClosure and EventDispatcher.aroundClick, inside network-bench trace calls.
 * onClickBody then calls onLastPositionClick on the owning controller's fragment callback.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class LastPositionClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * Its listener field supplies the fragment callback that the tap body calls.
     */
    final LastPositionController controller;

    LastPositionClickListener(LastPositionController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The state order must match the casts in LastPositionClickClosure.run.
            EventDispatcher.getInstance().aroundClick((new LastPositionClickClosure(new Object[]{this, view, Factory.makeJP(joinPoint, this, this, view)})).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows any Throwable from the dispatch unchanged, without a checked declaration on
            // onClick.
            throw sneakyThrow(throwable);
        }
    }

    // 原始点击逻辑，由切面闭包回调
    static final void onClickBody(LastPositionClickListener listener, View v, JoinPoint point) {
        listener.controller.listener.onLastPositionClick();
    }

    /**
     * Runs from the static initializer, so joinPoint is set before any onClick.
     */
    private static void createJoinPoints() {
        Factory factory = new Factory("HomeSelectionLastPositionController.java", LastPositionClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.selection.HomeSelectionLastPositionController$1", "android.view.View", "v", "", "void"), 35);
    }

    // 不经受检异常声明，原样重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        createJoinPoints();
    }
}
