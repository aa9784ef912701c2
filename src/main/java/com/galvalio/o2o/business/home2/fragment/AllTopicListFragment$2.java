/*
 * Click listener for the clear button of the topic search box. onClick builds a JoinPoint from the
 * static part prepared at class load, then passes ClearKeywordClickClosure, which carries the
 * listener, the view and that JoinPoint, to EventDispatcher's onClickEvent. The click's effect
 * lives in clearSearch, reached through onClickBody, and empties the owning fragment's
 * searchInput.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 清空搜索关键词按钮
 */
@NBSInstrumented
class AllTopicListFragment$2 implements View.OnClickListener {
/**
 * The owning fragment, set once in the constructor; clearSearch reaches the search box through it.
 */
final AllTopicListFragment fragment;

    @Override
    public void onClick(View v) {
        try {
            // Trace enter and exit calls bracket the dispatch; if the dispatch throws,
            // onClickEventExit is skipped.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, point};
            dispatcher.onClickEvent(new ClearKeywordClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any Throwable, including checked ones, is rethrown unchanged and unwrapped through
            // the unchecked cast in sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    static final void clearSearch(AllTopicListFragment$2 listener,View v,JoinPoint point) {
    // Setting empty text fires the fragment's TextWatcher, which hides this button and starts a
    // reload with the empty keyword.
    listener.fragment.searchInput.setText("");
}

    AllTopicListFragment$2(AllTopicListFragment fragment) {
this.fragment = fragment;
}

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

/**
 * The static part of onClick's join point is built once when the class loads and reused by every
 * click in makeJP.
 */
private static JoinPoint.StaticPart joinPoint = null;static {initJoinPoint();}private static void initJoinPoint() {Factory factory = new Factory("AllTopicListFragment.java", AllTopicListFragment$2.class);joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.AllTopicListFragment$2", "android.view.View", "v", "", "void"), 81);}

    // Same click body under the name its around-closure calls.
    static final void onClickBody(AllTopicListFragment$2 listener, View v, JoinPoint joinPoint) {
        clearSearch(listener, v, joinPoint);
    }
}
