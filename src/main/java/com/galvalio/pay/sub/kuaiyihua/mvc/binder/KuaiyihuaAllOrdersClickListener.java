/*
 * Handles a tap on a row of the all-orders list. onClick wraps the tap in trace-engine enter and
 * exit calls and gives the click aspect a KuaiyihuaAllOrdersClickTask that holds this listener,
 * the view and a join point. If the aspect proceeds, the task calls handleClick. handleClick tags
 * the view with the row's trade and then calls the binder's itemClickListener, read at the time of
 * the tap.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.binder;

import android.view.View;

import com.galvalio.event.aspect.ClickEventAspect;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyihuaAllOrdersModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class KuaiyihuaAllOrdersClickListener implements View.OnClickListener{
    final KuaiyihuaAllOrdersModel.Trade trade;

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ClickEventAspect aspect = ClickEventAspect.aspectOf();
            // The order {listener, view, join point} must match the indices that
            // KuaiyihuaAllOrdersClickTask.run casts.
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new KuaiyihuaAllOrdersClickTask(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Throwables from the aspect or the callback pass through as they are, checked or not.
            throw sneakyThrow(throwable);
        }
    }

    private final KuaiyihuaAllOrdersBinder binder;

    KuaiyihuaAllOrdersClickListener(KuaiyihuaAllOrdersBinder binder, KuaiyihuaAllOrdersModel.Trade trade) {
        this.binder = binder;
        this.trade = trade;
    }

    // The original click body, run by the click aspect through KuaiyihuaAllOrdersClickTask
    static final void handleClick(KuaiyihuaAllOrdersClickListener listener,View v, JoinPoint joinPoint) {
        // The tag is set before the callback so the shared listener can get the clicked trade
        // through v.getTag().
        v.setTag(listener.trade);

        if (listener.binder.itemClickListener != null) {
            listener.binder.itemClickListener.onClick(v);
        }
    }

    /**
     * The static block below must follow this declaration, because static initializers run in
     * source order and this null would otherwise overwrite the built join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory jpFactory = new Factory("KuaiyihuaAllOrdersListController.java", KuaiyihuaAllOrdersClickListener.class);
        clickJoinPoint = jpFactory.makeSJP("method-execution",
                jpFactory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.kuaiyihua.mvc.controller.KuaiyihuaAllOrdersListController$1",
                        "android.view.View", "v", "", "void"), 67);
    }

    // Rethrows any throwable from the aspect without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
