/*
 * Handles a tap on a pager page. onClick reports the click to the trace engine, builds an AspectJ
 * join point from a static part prepared once at class load, and passes the listener, view and
 * join point to the event dispatcher inside an OnClickClosure. When that closure runs,
 * onClickAroundBody opens the add-car screen for the add page and, for any other page, the car
 * detail screen with the model.
 */
package com.galvalio.ps.sub.illegalquery.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.illegalquery.model.IllegalCarInfoModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 车辆卡片点击监听，点击经切面分发后执行 onClickAroundBody
@NBSInstrumented
class IllegalCarInfoClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final IllegalCarInfoBinder binder;
    final IllegalCarInfoModel model;

    static {
        initStaticPart();
    }

    /**
     * Runs once from the static initializer, so every click reuses the same static part.
     */
    private static void initStaticPart() {
        Factory factory = new Factory("IllegalCarInfoController.java", IllegalCarInfoClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.illegalquery.mvc.controller.IllegalCarInfoController$1",
                        "android.view.View", "v", "", "void"),
                42);
    }

    IllegalCarInfoClickListener(IllegalCarInfoBinder binder, IllegalCarInfoModel model) {
        this.binder = binder;
        this.model = model;
    }

    static final void onClickAroundBody(IllegalCarInfoClickListener listener, View view, JoinPoint joinPoint) {
        if (listener.model.isAddCarView()) {
            ServiceProvider.getCommonService().getIllegalQueryNavigator().openAddCar(view.getContext(), true);
        } else {
            ServiceProvider.getCommonService().getIllegalQueryNavigator().openCarDetail(view.getContext(), listener.model);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The element order must match the casts in OnClickClosure.run: listener, then view,
            // then join point.
            Object[] state = { this, view, joinPoint };
            dispatcher.aroundClick(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves onClick unwrapped, and onClickEventExit is not
            // reached in that case.
            throw rethrow(thrown);
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged, while the
        // inferred T lets this be called from a method that declares no checked exceptions.
        throw (T) thrown;
    }
}
