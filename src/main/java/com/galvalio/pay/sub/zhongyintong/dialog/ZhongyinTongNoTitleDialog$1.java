/*
 * Routes clicks on the sure area of a ZhongyinTongNoTitleDialog through the event dispatcher.
 * onClick packs the listener, the view and an AspectJ join point into a NoTitleDialogClick1Closure
 * for aroundClick. That closure's run calls notifyListener to reach the dialog's
 * SureClickListener. Trace-engine enter and exit calls bracket the dispatch.
 */
package com.galvalio.pay.sub.zhongyintong.dialog;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 确认区域的点击监听，点击交由事件分发器处理
 */
@NBSInstrumented
class ZhongyinTongNoTitleDialog$1 implements View.OnClickListener {

    /**
     * Built once by the static initializer, so every click's join point shares this method
     * signature.
     */
    private static JoinPoint.StaticPart onClickPart = null;

    final ZhongyinTongNoTitleDialog dialog;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ZhongyinTongNoTitleDialog.java", ZhongyinTongNoTitleDialog$1.class);
        onClickPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.zhongyintong.dialog.ZhongyinTongNoTitleDialog$1", "android.view.View", "view", "", "void"), 31);
    }

    ZhongyinTongNoTitleDialog$1(ZhongyinTongNoTitleDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The listener is read at click time. When it is null the click does nothing, and the dialog
     * is not dismissed here.
     */
    static final void notifyListener(ZhongyinTongNoTitleDialog$1 listener, View view, JoinPoint joinPoint) {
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
            eventDispatcher.aroundClick(new NoTitleDialogClick1Closure(state).linkClosureAndJoinPoint(69648));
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
