/*
 * Click listener for the cancel entry of IllegalCarInfoFragment's bottom pick dialog; its effect
 * is only to close that dialog. NBSEventTraceEngine enter and exit calls surround the handling.
 * The handling builds an AspectJ join point from the static part made at class load. It wraps
 * listener, view and join point in IllegalCarInfoCancelClickClosure for
 * ClickEventAspect.aroundClick, which runs onClickHandler.
 */
package com.galvalio.ps.sub.illegalquery.fragment;

import android.view.View;

import com.galvalio.event.aspect.ClickEventAspect;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class IllegalCarInfoFragment$3 implements View.OnClickListener{
    /**
     * Assigned by the static initializer, so it is ready before the first click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final IllegalCarInfoFragment fragment;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("IllegalCarInfoFragment.java", IllegalCarInfoFragment$3.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.illegalquery.fragment.IllegalCarInfoFragment$3",
                "android.view.View", "v", "", "void"), 148);
    }

    IllegalCarInfoFragment$3(final IllegalCarInfoFragment fragment) {
        this.fragment = fragment;
    }

    static final void onClickHandler(final IllegalCarInfoFragment$3 listener, final View v, final JoinPoint joinPoint) {
        // Closes and forgets the pick dialog, so the next showPickDialog builds a new one.
        listener.fragment.dismissPickDialog();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ClickEventAspect aspect = ClickEventAspect.aspectOf();
            // Values line up with onClickHandler's listener, view and joinPoint parameters.
            Object[] args = {this, v, joinPoint};
            // the aspect runs onClickHandler through the closure
            aspect.aroundClick(new IllegalCarInfoCancelClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any Throwable is rethrown unchanged, and onClickEventExit is then skipped.
            throw rethrow(thrown);
        }
    }

    /**
     * Throws through a cast to T, so checked exceptions need no declaration; it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
