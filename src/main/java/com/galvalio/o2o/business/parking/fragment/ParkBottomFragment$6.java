/*
 * Handles a charging click in ParkBottomFragment by building a WebJumpModel with a fixed source
 * and passing it, with the clicked view's context, to WebLoginHelper.openWishdomAuthen, then
 * tracking a stat event. onClick wraps this in NBSEventTraceEngine enter and exit calls. It makes
 * an AspectJ join point from the static part set up at class load and hands a ChargingClickClosure
 * over listener, view and join point to EventDispatcher's aroundClick.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.content.Context;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.smartlife.constants.SmartLifeConstants;
import com.galvalio.o2o.business.smartlife.model.WebJumpModel;
import com.galvalio.o2o.business.smartlife.utils.WebLoginHelper;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ParkBottomFragment$6 implements View.OnClickListener {
    /**
     * Built by the static block when the class loads and read by Factory.makeJP on each click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ParkBottomFragment fragment;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ParkBottomFragment.java", ParkBottomFragment$6.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.parking.fragment.ParkBottomFragment$6",
                "android.view.View", "view", "", "void"), 174);
    }

    ParkBottomFragment$6(ParkBottomFragment parkBottomFragment) {
        fragment = parkBottomFragment;
    }

    // Actual click handling, run by the click closure through the event dispatcher
    static final void onClickBody(ParkBottomFragment$6 clickListener, View view, JoinPoint joinPoint) {
        // The context comes from the clicked view, not from the fragment, so this handler does not
        // depend on the fragment listener at all.
        Context context = view.getContext();
        // The null check guards the whole step, so with no context neither the helper call nor the
        // tracking happens.
        if (context != null) {
            // A new model is created per click. The source constant is the only field set here
            // before the model is handed to the helper.
            WebJumpModel webModel = new WebJumpModel();
            webModel.setWishdomSource(SmartLifeConstants.jiayouSource);
            WebLoginHelper.openWishdomAuthen(context, webModel);
            StatHelper.trackEvent("PARK_PARKPINDEX_CHARGING");
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // This mirrors onClickBody's parameters in the same order: listener, view, join point.
            Object[] args = {
                this, view, joinPoint
            };
            ChargingClickClosure chargingClickClosure = new ChargingClickClosure(args);
            dispatcher.aroundClick(chargingClickClosure.linkClosureAndJoinPoint(0x11010));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows the caught Throwable without wrapping. Because the inferred type is
     * RuntimeException, checked exceptions need no throws clause on onClick.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
