/*
 * Routes clicks on the open (second) button of a ZhongyinTongNoTitle2BtnDialog through the event
 * dispatcher. onClick wraps the listener, the view and an AspectJ join point in a
 * NoTitle2BtnClick2Closure and passes it to aroundClick. The closure's run calls
 * notifySecondListener. Trace-engine enter and exit calls bracket the dispatch.
 */
package com.galvalio.pay.sub.zhongyintong.dialog;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 第二个按钮的点击监听，点击交由事件分发器处理
 */
@NBSInstrumented
class ZhongyinTongNoTitle2BtnDialog$2 implements View.OnClickListener {

    /**
     * Built once by the static initializer, so every click's join point shares this method
     * signature.
     */
    private static JoinPoint.StaticPart onClickPart = null;

    final ZhongyinTongNoTitle2BtnDialog dialog;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ZhongyinTongNoTitle2BtnDialog.java", ZhongyinTongNoTitle2BtnDialog$2.class);
        onClickPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.zhongyintong.dialog.ZhongyinTongNoTitle2BtnDialog$2", "android.view.View", "view", "", "void"), 48);
    }

    ZhongyinTongNoTitle2BtnDialog$2(ZhongyinTongNoTitle2BtnDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * secondListener is read when the click is dispatched, so setSecondListener or
     * setConfirmListener calls made after init still apply. A null listener makes the click a
     * no-op, and nothing here dismisses the dialog.
     */
    static final void notifySecondListener(ZhongyinTongNoTitle2BtnDialog$2 listener, View view, JoinPoint joinPoint) {
        if (listener.dialog.secondListener != null) {
            listener.dialog.secondListener.onClick(view, listener.dialog);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            Object target = this;
            Object clickedView = view;
            Object[] state = {target, clickedView, joinPoint};
            eventDispatcher.aroundClick(new NoTitle2BtnClick2Closure(state).linkClosureAndJoinPoint(69648));
            // This call is skipped if aroundClick throws; the throwable then leaves onClick
            // unchanged through rethrow.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 原样抛出，无需声明受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
