/*
 * Handles a tap on the title bar's cancel control by closing the activity that hosts the search
 * fragment. onClick takes the same path as the empty-view listener: it traces the click, builds a
 * join point from the static part prepared at class load, and hands an advice holding this
 * listener, the view and that join point to EventDispatcher.aroundClick.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SearchTopicFragment$2 implements android.view.View.OnClickListener{
    private static JoinPoint.StaticPart joinPoint = null;
    final SearchTopicFragment fragment;

    SearchTopicFragment$2(SearchTopicFragment fragment){
        this.fragment = fragment;
    }

    static {
        initPointcut();
    }

    private static void initPointcut() {
        Factory factory = new Factory("SearchTopicFragment.java", SearchTopicFragment$2.class);
        // Describes the public onClick(View) of this class; the static initializer runs this once,
        // before any instance handles a click.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.SearchTopicFragment$2", "android.view.View", "v", "", "void"), 89);
    }

    /**
     * Checks getActivity for null first, because a fragment that is not attached to an activity
     * returns null there and calling finish would then throw.
     */
    static final void finishActivity(SearchTopicFragment$2 listener, android.view.View v, JoinPoint point) {
        if (listener.fragment.getActivity() != null) {
            listener.fragment.getActivity().finish();
        }
    }

    @Override
    public void onClick(android.view.View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            final Object[] os = {this, v, thisJoinPoint};
            dispatcher.aroundClick(new SearchTopicFragment2Advice(os).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked Throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
