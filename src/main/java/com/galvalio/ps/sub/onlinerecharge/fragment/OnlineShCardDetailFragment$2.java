/*
 * Handles clicks on the memo-name entry of the more menu, using the same sequence of trace, join
 * point and around-click closure as the fragment's other listeners. onMemoNameClick starts the
 * memo-name editor through the fragment's observeMemoNameResult, which subscribes to the editor's
 * result, and then dismisses the popup menu.
 */
package com.galvalio.ps.sub.onlinerecharge.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class OnlineShCardDetailFragment$2 implements View.OnClickListener {
    /**
     * The owning fragment; both the memo editor call and the menu dismissal go through it.
     */
    final OnlineShCardDetailFragment fragment;
    OnlineShCardDetailFragment$2(OnlineShCardDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            // The click body runs through the dispatcher's around advice closure.
            EventDispatcher.getInstance().aroundClick(new OnlineShCardDetailClick2Closure(new Object[] {
                    this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Filled in by the static block below, after this field's null initializer has run.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    static {
        initJoinPoint();
    }
    private static void initJoinPoint() {
        Factory factory = new Factory("OnlineShCardDetailFragment.java",
        OnlineShCardDetailFragment$2.class);

        joinPointStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.onlinerecharge.fragment.OnlineShCardDetailFragment$10",
                "android.view.View", "view", "", "void"), 321);
    }

    static final void onMemoNameClick(OnlineShCardDetailFragment$2 listener, View view, JoinPoint joinPoint) {
        // observeMemoNameResult returns after subscribing; the edited name later updates the card
        // label and cardTypeInfo.
        listener.fragment.observeMemoNameResult();
        listener.fragment.moreMenuWindow.dismiss();
    }

    // Rethrows checked throwables from the around advice without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Throws the caught throwable as it is; the declared return type only satisfies the
        // caller's throw.
        throw (T) thrown;
    }
}
