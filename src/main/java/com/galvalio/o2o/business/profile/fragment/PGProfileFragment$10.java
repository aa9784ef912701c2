/*
 * Click listener for the retry button on the header card's failure view. A click shows a loading
 * tip on the header card and asks ProfileManager to reload the profile. The result comes back to
 * the fragment's profileListener, which removes the tip. The click does not run directly: onClick
 * builds an AspectJ join point from the static part prepared at class load, wraps listener, view
 * and join point in a RetryClickClosure, and hands it to EventDispatcher.aroundClick. Enter and
 * exit calls to NBSEventTraceEngine bracket that dispatch for click tracing.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.view.View;

import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.profile.cache.ProfileManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PGProfileFragment$10 implements View.OnClickListener {
    /**
     * Shared by every instance and filled in by the static block before any click, so makeJP
     * always receives a built static part.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final PGProfileFragment fragment;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PGProfileFragment.java", PGProfileFragment$10.class);
        // Describes a public void onClick(View v) method-execution join point, which the
        // dispatcher receives with each click.
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.fragment.PGProfileFragment$6",
                "android.view.View", "v", "", "void"), 235);
    }
    
    PGProfileFragment$10(PGProfileFragment pgprofilefragment) {
        // The fragment reference is how the click body reaches headerCard.
        fragment = pgprofilefragment;
    }

    // Click handling proper, run by the aspect through its closure.
    static final void onClickBody(PGProfileFragment$10 listener, View view, JoinPoint joinPoint) {
        // The LOADING tip stays on the header card until profileListener.onUpdated removes LOADING
        // tips, whether the refresh succeeds or fails.
        TipsViewHelper.createTipsView(listener.fragment.headerCard, TipsType.LOADING);
        ProfileManager.getInstance().refresh();
    }

    @Override
    public void onClick(View view)
    {
        try {
            // If aroundClick throws, the exit call below is skipped and the throwable goes
            // straight to the catch.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, view, joinPoint};
            dispatcher.aroundClick(new RetryClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, and the erased cast lets any Throwable
     * escape without a throws clause; the declared return value is never produced.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
