/*
 * Click handler for the second tab header of ApplyMemberCardFragment. onClick brackets its work
 * with NBSEventTraceEngine enter and exit calls and builds a JoinPoint from a static part made
 * once when the class loads. It then passes aroundClick a TabTwoClickAction closure that holds
 * this listener, the view and the join point. onClickBody does the tab switch: it sets tab 1,
 * moves the pager, restyles both headers and logs the tab title.
 */
package com.galvalio.o2o.business.member.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.member.utils.MemberCardStatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class TabTwoClickListener implements View.OnClickListener {

    /**
     * Shared by all instances. The static initializer sets it once, before any onClick can use it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final ApplyMemberCardFragment fragment;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ApplyMemberCardFragment.java", TabTwoClickListener.class);
        // Describes an onClick(View view) method returning void as a method-execution join point.
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.member.fragment.ApplyMemberCardFragment$2",
                        "android.view.View", "view", "", "void"), 116);
    }

    TabTwoClickListener(ApplyMemberCardFragment fragment) {
        this.fragment = fragment;
    }

    // Actual click handling, run through the event dispatcher's around advice
    static final void onClickBody(TabTwoClickListener listener, View v, JoinPoint joinPoint) {
        // If the page actually changes, setCurrentItem also triggers onPageSelected, which applies
        // the same styling. The explicit restyle below still covers a tap on the tab that is
        // already shown.
        listener.fragment.currentTab = 1;
        listener.fragment.viewPager.setCurrentItem(listener.fragment.currentTab);
        listener.fragment.selectTab(listener.fragment.tabName2, listener.fragment.tabLine2);
        listener.fragment.deselectTab(listener.fragment.tabName1, listener.fragment.tabLine1);
        // Logs the visible title of the second tab, turned into a String by concatenation with an
        // empty string.
        MemberCardStatTracker.trackGetCardTabClick(listener.fragment.tabName2.getText() + "");
    }

    @Override
    public void onClick(View v) {
        // onClickEventExit is reached only when aroundClick returns normally. Any Throwable is
        // rethrown unchanged through sneakyThrow, so checked exceptions leave onClick without
        // being wrapped.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new TabTwoClickAction(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown as it is.
     * The RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
