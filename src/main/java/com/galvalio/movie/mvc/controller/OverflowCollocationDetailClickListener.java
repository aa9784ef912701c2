/*
 * Opens the detail of an extra purchasable item when its detail link is tapped. onClick traces the
 * click and passes an OverflowCollocationDetailClosure to EventDispatcher.onClickAround. When the
 * closure runs, handleClick logs the visit, shows the loading view and fires an asynchronous
 * detail request. OverflowCollocationDetailCallback then dismisses the loading view and shows the
 * dialog.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.api.OverflowCollocationDetailRequest;
import com.galvalio.movie.model.OverflowCollocationModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class OverflowCollocationDetailClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajcStaticPart = null;
    final OverflowCollocationController controller;
    final OverflowCollocationModel.OverflowCollocationInfo info;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        // Runs once per class load; onClick reuses this static part for every join point it
        // builds.
        Factory factory = new Factory("OverflowCollocationController.java", OverflowCollocationDetailClickListener.class);
        ajcStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.OverflowCollocationController$1",
                "android.view.View", "view", "", "void"), 64);
    }

    OverflowCollocationDetailClickListener(OverflowCollocationController controller, OverflowCollocationModel.OverflowCollocationInfo info) {
        this.controller = controller;
        this.info = info;
    }

    /**
     * 点击处理逻辑，由切面闭包回调
     */
    static final void handleClick(OverflowCollocationDetailClickListener listener, View view, JoinPoint joinPoint) {
        listener.controller.trackCollocationClick(listener.info);
        // The loading view stays up until OverflowCollocationDetailCallback.onDetailLoaded
        // dismisses it.
        listener.controller.fragment.showLoadingView();
        OverflowCollocationDetailRequest request = new OverflowCollocationDetailRequest();
        request.setGoodsId(listener.info.getGoodsId());
        // The callback keeps this listener and the clicked view, giving it the item's store data
        // and a context for styling.
        request.setDataCallback(new OverflowCollocationDetailCallback(listener, view));
        request.build().execute();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(ajcStaticPart, this, this, view);
            // 通过切面分发点击事件
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // Index order must match OverflowCollocationDetailClosure.run, which casts slot 0 to
            // the listener, slot 1 to the view and slot 2 to the join point.
            Object[] state = {this, view, joinPoint};
            dispatcher.onClickAround(new OverflowCollocationDetailClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable as is, checked or not, because the generic cast is erased; the
     * declared RuntimeException is never returned and only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
