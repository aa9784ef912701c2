/*
 * Handles the cancel button of the avatar sheet. onClick wraps the click in an AvatarCancelClosure
 * for the event dispatcher's aroundClick, and cancelPick, run through that closure, only closes
 * the sheet through AvatarEditHandler.dismissDialog.
 */
package com.galvalio.o2o.business.profile.edit;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CancelPickListener implements View.OnClickListener {
    private final AvatarEditHandler handler;

    CancelPickListener(AvatarEditHandler handler) {
        this.handler = handler;
    }

    /**
     * Static with an explicit self so the closure can call it; jp is not used.
     */
    final static void cancelPick(CancelPickListener self, View v, JoinPoint jp) {
        self.handler.dismissDialog();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The join point uses this listener as both this and target and v as the argument; if
            // aroundClick throws, the trace exit call is skipped and the throwable goes on
            // unchanged.
            JoinPoint jp = Factory.makeJP(methodExecution, this, this, v);
            EventDispatcher.getInstance().aroundClick(new AvatarCancelClosure(new Object[]{this, v,
                    jp}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 原样重新抛出异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is erased, so the cast checks nothing and any Throwable escapes onClick unchanged; the
        // return type only lets callers write throw.
        throw (T) throwable;
    }

    /**
     * Must stay above the static block, since static initializers run in text order and a later
     * null would overwrite what initPointcut sets.
     */
    private static JoinPoint.StaticPart methodExecution = null;

    static {
        initPointcut();
    }

    /**
     * AspectJ 切入点初始化
     */
    private static void initPointcut() {
        // Builds the static join-point part describing an onClick(View v) returning void, reused
        // for every click.
        Factory factory = new Factory("AvatarEditHandler.java", CancelPickListener.class);
        methodExecution =
                factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.business.profile.utils.AvatarEditHandler$3", "android.view.View", "v", "", "void"), 122);
    }
}
