/*
 * Click handler for a shake history row that opens the product page described by the row's model.
 * onClick does not navigate itself. It records trace entry and exit around the click and builds an
 * AspectJ join point from the static part prepared once at class load. It then hands a
 * ShakeHistoryClickClosure holding this listener, the view and the join point to the
 * EventDispatcher aspect's aroundClick. openDetailPage is the body that the closure's run calls.
 */
package com.galvalio.o2o.business.sales.mvc.holder;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.sales.model.ShakeHistoryModel;
import com.galvalio.o2o.business.sales.util.ProductNavigator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 摇啊摇记录项点击跳转
 * 
 *
 */
@NBSInstrumented
class ShakeHistoryClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ShakeHistoryItemController controller;
    final ShakeHistoryModel model;

    static {
        initJoinPoints();
    }

    /**
     * Builds the static join point description for onClick once, when the class loads, and onClick
     * reuses it for every click.
     */
    private static void initJoinPoints() {

        Factory factory = new Factory("ShakeHistoryItemViewController.java",
                ShakeHistoryClickListener.class);
        onClickStaticPart =
                factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.business.sales.mvc.controll.ShakeHistoryItemViewController$1",
                        "android.view.View", "v", "", "void"), 51);
    }

    ShakeHistoryClickListener(ShakeHistoryItemController controller,ShakeHistoryModel model) {
        this.controller = controller;
        this.model = model;
    }

    /**
     * Navigation uses the clicked view's context and the detail type, detail value, order number
     * and certificate number of the model captured at construction.
     */
    static final void openDetailPage(ShakeHistoryClickListener listener, View v, JoinPoint joinPoint) {
        //调用打开界面的方式
        ProductNavigator.openProductPage(v.getContext(), listener.model.getDetailType(), listener.model.getDetailValue(),listener.model.getOrderNo(),listener.model.getCertificateNo());
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new ShakeHistoryClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 将受检异常原样抛出，不做包装
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
