/*
 * The click listener for the rating dialog's later button. It goes through
 * EventDispatcher.aroundClick in the same way as the market and feedback listeners.
 * handleLaterClick logs the later statistic, sets the shown flag to false, resets the start count
 * and dismisses the dialog.
 */
package com.galvalio.o2o.business.apprating;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.preference.PreferenceStore;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 稍后点击的监听器
 */
@NBSInstrumented
class LaterClickListener implements View.OnClickListener {
    /**
     * handleLaterClick reads dialog in order to dismiss the prompt.
     */
    final AppRatingDialog dialog;
    final AppRatingEvent appRatingEvent;

    LaterClickListener(AppRatingEvent appRatingEvent, AppRatingDialog dialog) {
        this.appRatingEvent = appRatingEvent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // As in the other rating listeners, joinPoint must stay the last element of args, because
        // linkClosureAndJoinPoint reads it from the end of the closure state.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, v, joinPoint};
            // 交给事件分发器，在切面闭包中执行点击处理
            dispatcher.aroundClick(new LaterClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Uses an unchecked generic cast to rethrow any throwable, checked or not, without wrapping
     * it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /*
     * --------------------------------------------------------------------------------
     * AspectJ specific code.
     * --------------------------------------------------------------------------------
     */

    private static JoinPoint.StaticPart clickPointcut;
    static {
        // Sets clickPointcut once, at class initialisation, before any click can happen.
        initPointcut();
    }

    /**
     * Describes an onClick(View) method-execution join point returning void, which onClick pairs
     * with this listener and the clicked view.
     */
    private static void initPointcut(){
        Factory factory = new Factory("AppRunningDialogRunnable.java",LaterClickListener.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.apprating.AppRunningDialogRunnable$3", "android.view.View", "v", "", "void"), 83);
    }

    /**
     * 点击处理逻辑，由切面闭包调用
     */
    static final void handleLaterClick(LaterClickListener listener, View v, JoinPoint joinPoint){
        {
            // The market and feedback handlers store true under app_rating_showed; this handler
            // stores false.
            AppRatingStatistics.logCommentLater();
            // 标记为未显示，之后可再次提示
            PreferenceStore.getInstance().put("app_rating_showed", false);
            // 启动次数置为0
            PreferenceStore.getInstance().put("app_start_times", 0);
            // The dialog is dismissed after both preferences are written.
            listener.dialog.dismiss();
        }
    }
}
