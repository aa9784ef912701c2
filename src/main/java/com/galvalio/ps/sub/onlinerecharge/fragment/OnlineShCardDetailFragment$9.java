/*
 * Handles clicks on the more icon in the title bar. The click goes through tracing, an AspectJ
 * join point and the dispatcher's around-click closure. onMoreClick then shows the fragment's
 * popup menu as a drop-down below the clicked icon, shifted left and up by two dimension
 * resources. If the popup was never created, nothing is shown.
 */
package com.galvalio.ps.sub.onlinerecharge.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class OnlineShCardDetailFragment$9 implements View.OnClickListener {
    /**
     * The owning fragment; its moreMenuWindow is shown when the icon is clicked.
     */
    final OnlineShCardDetailFragment fragment;
    OnlineShCardDetailFragment$9(OnlineShCardDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            // The click body runs through the dispatcher's around advice closure.
            EventDispatcher.getInstance().aroundClick(new OnlineShCardDetailClick9Closure(new Object[] {
                    this, v, joinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Set by the static block below, after this field's null initializer runs.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    static {
        initJoinPoint();
    }
    private static void initJoinPoint() {
        Factory factory = new Factory("OnlineShCardDetailFragment.java",
        OnlineShCardDetailFragment$9.class);

        joinPointStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.onlinerecharge.fragment.OnlineShCardDetailFragment$6",
        "android.view.View", "v", "", "void"), 168);
    }

    static final void onMoreClick(OnlineShCardDetailFragment$9 listener, View v, JoinPoint joinPoint) {
        // moreMenuWindow is created by initMoreMenu during inflation; this guard skips the click
        // if that has not happened.
        if (listener.fragment.moreMenuWindow != null) {
            // Offsets are read in pixels for the current screen density and then negated. For
            // example, if they resolve to 110 and 10 pixels, showAsDropDown receives -110 and -10,
            // moving the popup left and up from the icon's bottom-left corner.
            int horizontalOffset = listener.fragment.getResources().getDimensionPixelSize(R.dimen.dp_55);
            int verticalOffset = listener.fragment.getResources().getDimensionPixelSize(R.dimen.dp_5);
            listener.fragment.moreMenuWindow.showAsDropDown(v, -horizontalOffset, - verticalOffset);
        }
    }

    // Rethrows checked throwables from the around advice without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast rethrows the original throwable; the return type only serves the caller's
        // throw.
        throw (T) thrown;
    }
}
