/*
 * Routes clicks on a ZhongyinTongDialog's close button through the event dispatcher. onClick wraps
 * this listener, the view and an AspectJ join point in a DialogClick1Closure and hands it to
 * aroundClick. The dialog is dismissed when that closure's run calls dismissDialog. Trace-engine
 * enter and exit calls bracket the dispatch.
 */
package com.galvalio.pay.sub.zhongyintong.dialog;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 关闭按钮的点击监听，点击交由事件分发器处理
 */
@NBSInstrumented
class ZhongyinTongDialog$1 implements View.OnClickListener {

    /**
     * Built once by the static initializer, so every click's join point shares this method
     * signature.
     */
    private static JoinPoint.StaticPart onClickPart = null;

    final ZhongyinTongDialog dialog;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ZhongyinTongDialog.java", ZhongyinTongDialog$1.class);
        onClickPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.zhongyintong.dialog.ZhongyinTongDialog$1", "android.view.View", "view", "", "void"), 49);
    }

    ZhongyinTongDialog$1(ZhongyinTongDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * This is the body the closure runs; it dismisses the dialog this listener was created for.
     */
    static final void dismissDialog(ZhongyinTongDialog$1 listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The join point records this listener as both this and target, with the clicked view
            // as its one argument.
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            Object target = this;
            Object clickedView = view;
            Object[] state = {target, clickedView, joinPoint};
            eventDispatcher.aroundClick(new DialogClick1Closure(state).linkClosureAndJoinPoint(69648));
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
