/*
 * Click listener for the delete entry of IllegalCarInfoFragment's bottom pick dialog. On a click
 * it reports enter and exit to NBSEventTraceEngine. Between those calls it builds an AspectJ join
 * point from the static part made at class load. It passes listener, view and join point through
 * IllegalCarInfoDeleteClickClosure to ClickEventAspect.aroundClick, which runs onClickHandler.
 */
package com.galvalio.ps.sub.illegalquery.fragment;

import android.view.View;

import com.galvalio.event.aspect.ClickEventAspect;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class IllegalCarInfoFragment$2 implements View.OnClickListener{
    /**
     * Set once in the static initializer, before makeJP in onClick can need it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final IllegalCarInfoFragment fragment;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("IllegalCarInfoFragment.java", IllegalCarInfoFragment$2.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.illegalquery.fragment.IllegalCarInfoFragment$2",
                "android.view.View", "v", "", "void"), 138);
    }

    IllegalCarInfoFragment$2(final IllegalCarInfoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Closing the pick dialog first means only the delete confirmation is on screen.
     * dismissPickDialog also clears the fragment's dialog field.
     */
    static final void onClickHandler(final IllegalCarInfoFragment$2 listener, final View v, final JoinPoint joinPoint) {
        listener.fragment.dismissPickDialog();
        listener.fragment.showDeleteConfirmDialog();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ClickEventAspect aspect = ClickEventAspect.aspectOf();
            // Same order as onClickHandler's parameters: listener, view, join point.
            Object[] args = {this, v, joinPoint};
            // the aspect runs onClickHandler through the closure
            aspect.aroundClick(new IllegalCarInfoDeleteClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unwrapped; the exit trace call is skipped when this
            // path is taken.
            throw rethrow(thrown);
        }
    }

    /**
     * The generic cast hides checked exceptions from the compiler; the method always throws.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
