/*
 * Click listener for the title-bar "more" icon of IllegalCarInfoFragment; its real work is opening
 * the fragment's bottom pick dialog. Each click is bracketed by NBSEventTraceEngine enter and exit
 * calls. In between, an AspectJ join point is built from a static part created once at class load.
 * The listener, the view and that join point are wrapped in IllegalCarInfoMoreClickClosure and
 * handed to ClickEventAspect.aroundClick, which reaches onClickHandler.
 */
package com.galvalio.ps.sub.illegalquery.fragment;

import android.view.View;

import com.galvalio.event.aspect.ClickEventAspect;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class IllegalCarInfoFragment$1 implements View.OnClickListener{
    /**
     * Filled by initStaticParts in the static initializer, so it is set before any instance exists
     * and before the first makeJP call.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final IllegalCarInfoFragment fragment;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("IllegalCarInfoFragment.java", IllegalCarInfoFragment$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.illegalquery.fragment.IllegalCarInfoFragment$1",
                "android.view.View", "v", "", "void"), 77);
    }

    IllegalCarInfoFragment$1(final IllegalCarInfoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reached only through the closure, not called directly by onClick.
     */
    static final void onClickHandler(final IllegalCarInfoFragment$1 listener, final View v, final JoinPoint joinPoint) {
        listener.fragment.showPickDialog();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ClickEventAspect aspect = ClickEventAspect.aspectOf();
            // The array holds the same three values, in the same order, as onClickHandler's
            // parameters.
            Object[] args = {this, v, joinPoint};
            // the aspect runs onClickHandler through the closure
            aspect.aroundClick(new IllegalCarInfoMoreClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves onClick as it was thrown, and onClickEventExit
            // is skipped on that path.
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable pass a method that declares none. It never
     * returns normally; the RuntimeException return type only allows the "throw rethrow(...)"
     * form.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
