/*
 * Handles the sheet button in ParkBottomSheetFragment by asking the fragment to close the sheet.
 * The fragment forwards this to its interaction listener only while one is attached. onClick
 * records trace entry and exit with NBSEventTraceEngine. It builds an AspectJ join point from the
 * static part made at class load and passes a SheetCloseClickClosure over listener, view and join
 * point to EventDispatcher's aroundClick.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ParkBottomSheetFragment$1 implements View.OnClickListener {
    /**
     * Created in the static block before the first click and passed to Factory.makeJP on each one.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ParkBottomSheetFragment fragment;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ParkBottomSheetFragment.java",
                ParkBottomSheetFragment$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.parking.fragment.ParkBottomSheetFragment$1",
                "android.view.View", "view", "", "void"), 74);
    }

    ParkBottomSheetFragment$1(ParkBottomSheetFragment parkBottomSheetFragment) {
        fragment = parkBottomSheetFragment;
    }

    // Actual click handling, run by the click closure through the event dispatcher
    static final void onClickBody(ParkBottomSheetFragment$1 clickListener, View view, JoinPoint joinPoint) {
        // closeSheet checks for a listener itself, so a click after the fragment is detached does
        // nothing.
        clickListener.fragment.closeSheet();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // Listener, view and join point appear in the order of onClickBody's parameters.
            Object[] args = {
                this, view, joinPoint
            };
            SheetCloseClickClosure sheetCloseClickClosure = new SheetCloseClickClosure(args);
            dispatcher.aroundClick(sheetCloseClickClosure.linkClosureAndJoinPoint(0x11010));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Any Throwable is rethrown as is, with T inferred as RuntimeException so checked types need
     * no declaration.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
