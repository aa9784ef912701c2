/*
 * Routes clicks on a ZhongyinTongDialog's hint button through the event dispatcher. onClick packs
 * the listener, the view and a join point into a DialogClick2Closure for aroundClick. That
 * closure's run calls notifyListener, which forwards the click to the dialog's
 * ConfirmClickListener. Trace-engine enter and exit calls bracket the dispatch.
 */
package com.galvalio.pay.sub.zhongyintong.dialog;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 提示按钮的点击监听，点击交由事件分发器处理
 */
@NBSInstrumented
class ZhongyinTongDialog$2 implements View.OnClickListener {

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
        Factory factory = new Factory("ZhongyinTongDialog.java", ZhongyinTongDialog$2.class);
        onClickPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.zhongyintong.dialog.ZhongyinTongDialog$2", "android.view.View", "view", "", "void"), 55);
    }

    ZhongyinTongDialog$2(ZhongyinTongDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * dialog.listener is read at click time, so a listener set after init still applies. With none
     * set, the click does nothing and the dialog stays open.
     */
    static final void notifyListener(ZhongyinTongDialog$2 listener, View view, JoinPoint joinPoint) {
        if (listener.dialog.listener != null) {
            listener.dialog.listener.onClick(view, listener.dialog);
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
            eventDispatcher.aroundClick(new DialogClick2Closure(state).linkClosureAndJoinPoint(69648));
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
