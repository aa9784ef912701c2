/*
 * Handles clicks on the amount tab of the recharge screen. The action itself lives in handleClick,
 * which asks the fragment to show pager page 1. onClick builds an AspectJ join point from the
 * shared static part, packs this listener, the view and that join point into an array, and passes
 * the array through a closure to the shared EventDispatcher's aroundClick. The NBS trace enter and
 * exit calls bracket that dispatch.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AmountApplyClickListener implements View.OnClickListener {
    /**
     * Shared by every instance and filled once by initJoinPoints from the static block, so onClick
     * can rely on it being set.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final BusQrcodeRechargeMainFragment fragment;

    AmountApplyClickListener(BusQrcodeRechargeMainFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BusQrcodeRechargeMainFragment.java", AmountApplyClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeRechargeMainFragment$2", "android.view.View",
                "view", "", "void"), 120);
    }

    /**
     * Page 1 is the amount page when setupPager has put the times page at 0; selectPage then marks
     * the amount layout selected and clears the times layout.
     */
    static final void handleClick(AmountApplyClickListener listener, View view, JoinPoint joinPoint) {
        BusQrcodeRechargeMainFragment.switchToPage(listener.fragment, 1);
    }

    @Override
    public void onClick(View view) {
        // Any Throwable from the dispatch, checked ones included, leaves through sneakyRethrow
        // unchanged, and onClickEventExit is then skipped.
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            Object[] objArray = new Object[]{this, view, joinPoint};
            eventDispatcher.aroundClick(new ShopSubmitClickClosure(objArray).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs at class load, before any instance exists, so staticPart is ready for the first
        // click.
        initJoinPoints();
    }
}
