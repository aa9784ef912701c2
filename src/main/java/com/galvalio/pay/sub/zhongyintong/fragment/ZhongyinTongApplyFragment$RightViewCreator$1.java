/*
 * Click listener for the close view that the H5 right-view creator builds. onClick reports entry
 * and exit to the tracing engine and wraps the click in an AspectJ join point. It then hands the
 * shared event dispatcher a closure holding this listener, the view and that join point. That is
 * the same order in which closeActivity takes its parameters. closeActivity finishes the activity
 * that hosts the clicked view and does nothing if no activity is found.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.app.Activity;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ZhongyinTongApplyFragment$RightViewCreator$1 implements View.OnClickListener {
    final ZhongyinTongApplyFragment.RightViewCreator rightViewCreator;

    static final void closeActivity(ZhongyinTongApplyFragment$RightViewCreator$1 listener, View view, JoinPoint joinPoint) {
        Activity activity = ActivityUtils.findActivity(view);
        if (activity != null) {
            activity.finish();
        }
    }

    ZhongyinTongApplyFragment$RightViewCreator$1(ZhongyinTongApplyFragment.RightViewCreator rightViewCreator) {
        this.rightViewCreator = rightViewCreator;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Uses the static part set in the class initializer, so class loading must have
            // completed before the first click.
            JoinPoint joinPoint = Factory.makeJP(onClickPointcut, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, joinPoint};
            dispatcher.dispatchClick(new CloseClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The generic cast is unchecked, so the throwable escapes as-is, even a checked one. The
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once at class load, so onClickPointcut is set before any onClick builds a join
        // point.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ZhongyinTongApplyFragment.java", ZhongyinTongApplyFragment$RightViewCreator$1.class);
        onClickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongApplyFragment$RightViewCreator$1", "android.view.View", "v", "", "void"), 399);
    }

    /**
     * Declared with no initializer after the static block. Adding one here would overwrite the
     * value set there, because Java runs static initializers in textual order.
     */
    private static JoinPoint.StaticPart onClickPointcut;
}
