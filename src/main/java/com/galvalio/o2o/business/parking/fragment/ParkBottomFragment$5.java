/*
 * Handles the help click in ParkBottomFragment by opening a web help page in a ParkH5Fragment
 * through the fragment's listener and tracking a stat event. onClick marks trace entry and exit
 * with NBSEventTraceEngine. It builds an AspectJ join point from the static part prepared when the
 * class loads and passes a HelpClickClosure over listener, view and join point to
 * EventDispatcher's aroundClick.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.parking.common.fragment.ParkH5Fragment;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ParkBottomFragment$5 implements View.OnClickListener {
    /**
     * Filled by the static block, so every onClick finds it set before calling Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ParkBottomFragment fragment;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ParkBottomFragment.java", ParkBottomFragment$5.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.parking.fragment.ParkBottomFragment$5",
                "android.view.View", "view", "", "void"), 165);
    }

    ParkBottomFragment$5(ParkBottomFragment parkBottomFragment) {
        fragment = parkBottomFragment;
    }

    // Actual click handling, run by the click closure through the event dispatcher
    static final void onClickBody(ParkBottomFragment$5 clickListener, View view, JoinPoint joinPoint) {
        ParkBottomFragment fragment = clickListener.fragment;
        // With no listener the click is ignored and nothing is tracked. Unlike the record and
        // licence handlers, this one does not hide the keyboard before opening the page.
        if (fragment.listener != null) {
            // The page address is fixed in code, so changing the help page means editing this
            // argument. A new ParkH5Fragment is created per click.
            fragment.listener.openFragment(ParkH5Fragment.newInstance("https://parking.example/h5/help.html"));
            StatHelper.trackEvent("PARK_PARKPINDEX_HELP");
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The elements follow onClickBody's parameter order: listener, view, join point.
            Object[] args = {
                this, view, joinPoint
            };
            HelpClickClosure helpClickClosure = new HelpClickClosure(args);
            dispatcher.aroundClick(helpClickClosure.linkClosureAndJoinPoint(0x11010));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The caught Throwable is rethrown as is. T is inferred as RuntimeException, so checked types
     * need no declaration on onClick.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
