/*
 * Handles taps on the blog page's back button by finishing the activity that hosts the given
 * BlogFragment. onClick does not run that action itself. It records trace enter and exit around
 * the click, builds a join point from a static part prepared once in the class initializer, and
 * hands the listener, view and join point to EventDispatcher.aroundClick inside a
 * BlogFragment15Advice. onBackClick holds the finishing step.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BackClickListener implements View.OnClickListener {
    final BlogFragment fragment;

    BackClickListener(BlogFragment fragment) {
        this.fragment = fragment;
    }

    static final void onBackClick(BackClickListener listener, View view, JoinPoint joinPoint) {
        // getActivity() is read at tap time, so the fragment must still be attached when the click
        // arrives.
        listener.fragment.getActivity().finish();
    }
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    private static void initJoinPoint(){
        Factory factory = new Factory("BlogFragment.java",BackClickListener.class);
        // The static part describes an onClick method that takes one View and returns void. It is
        // built once per class load and shared by every click.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.BlogFragment$3", "android.view.View", "v", "", "void"), 267);
    }

    static {
        initJoinPoint();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view,this);
            // A new join point is made per click: this listener is both the this and the target,
            // and the clicked view is the only argument.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new BlogFragment15Advice(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any throwable from the dispatch, checked or not, is rethrown unchanged, and
            // onClickEventExit is skipped in that case.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
