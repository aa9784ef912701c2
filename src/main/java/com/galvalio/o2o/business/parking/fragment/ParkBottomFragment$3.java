/*
 * Handles a click in ParkBottomFragment that opens the parking record screen through the
 * fragment's listener. It first closes the soft keyboard and afterwards tracks a stat event.
 * onClick brackets the dispatch with NBSEventTraceEngine enter and exit calls. It builds an
 * AspectJ join point from the static part created at class load and hands a
 * BottomThirdClickClosure over the listener, view and join point to EventDispatcher's aroundClick.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ParkBottomFragment$3 implements View.OnClickListener {
    /**
     * Prepared once in the static block, so Factory.makeJP always receives a built static part.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ParkBottomFragment fragment;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ParkBottomFragment.java", ParkBottomFragment$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.parking.fragment.ParkBottomFragment$3",
                "android.view.View", "v", "", "void"), 140);
    }

    ParkBottomFragment$3(ParkBottomFragment parkBottomFragment) {
        fragment = parkBottomFragment;
    }

    // Actual click handling, run by the click closure through the event dispatcher
    static final void onClickBody(ParkBottomFragment$3 clickListener, View v, JoinPoint joinPoint) {
        ParkBottomFragment fragment = clickListener.fragment;
        // With no listener there is nothing to open the fragment through, so the whole step is
        // skipped, including the keyboard and the tracking.
        if (fragment.listener != null) {
            InputMethodManager imm = (InputMethodManager) fragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden using the window token of the fragment's root view before the
            // record fragment is opened, so it is not left showing over the new screen. The flag 0
            // asks for no special hide behaviour.
            imm.hideSoftInputFromWindow(fragment.getView().getWindowToken(), 0);
            // A new ParkRecordFragment instance is created on every click and handed to the
            // listener, which decides how it is shown.
            fragment.listener.openFragment(ParkRecordFragment.newInstance());
            StatHelper.trackEvent("PARK_PARKPINDEX_LOG");
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // This holds the same three values, in the same order, that onClickBody takes.
            Object[] args = {
                this, v, joinPoint
            };
            BottomThirdClickClosure bottomThirdClickClosure = new BottomThirdClickClosure(args);
            dispatcher.aroundClick(bottomThirdClickClosure.linkClosureAndJoinPoint(0x11010));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the caught Throwable unchanged. The inferred RuntimeException type lets checked
     * exceptions pass through onClick undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
