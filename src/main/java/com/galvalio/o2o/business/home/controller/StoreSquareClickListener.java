/*
 * Handles a tap on a plaza card by passing it through the event dispatcher's around-click advice.
 * onClick packs listener, view and a join point into a SquareClickClosure for
 * EventDispatcher.aroundClick. When that closure runs, handleClickBody debounces the tap, opens
 * the plaza through the plaza service in a way chosen by the item's plaza type, and sends a
 * feed-shop click event.
 */
package com.galvalio.o2o.business.home.controller;

import android.app.Activity;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.StoreSquareItemView;
import com.galvalio.o2ocommon.ffservice.plaza.PlazaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ViewContextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class StoreSquareClickListener implements View.OnClickListener {

    final StoreSquareController controller;
    final StoreSquareModel.Item item;
    /**
     * The card view given at bind time, used to find the hosting Activity.
     */
    final StoreSquareItemView view;

    StoreSquareClickListener(StoreSquareController controller, StoreSquareItemView view, StoreSquareModel.Item item) {
        this.controller = controller;
        this.view = view;
        this.item = item;
    }

    static final void handleClickBody(StoreSquareClickListener c, View view,
                                      JoinPoint joinPoint) {
        // Taps that come within the debouncer's interval are dropped before any navigation or
        // tracking.
        if (!ClickDebouncer.isIntervalElapsed()) {
            return;
        }
        // The Activity is looked up from the stored card view rather than from the view passed in.
        Activity activity = ViewContextUtils.getActivity(c.view);
        // Types 1, 2 and 4 make the same openPlaza call with a final argument of 1; type 3 uses
        // openPlazaWithFlag with true; any other type opens nothing but is still tracked below.
        if (c.item.getPlazaType() == 1) {
            PlazaServiceHolder.getModule().getService()
                    .openPlaza(activity, c.item.getCityId(), c.item.getPlazaId(), c.item.getPlazaName(), null, 1);
        } else if (c.item.getPlazaType() == 2) {
            PlazaServiceHolder.getModule().getService().openPlaza(activity, c.item.getCityId(), c.item.getPlazaId(), c.item.getPlazaName(), null, 1);
        } else if (c.item.getPlazaType() == 3) {
            PlazaServiceHolder.getModule().getService().openPlazaWithFlag(activity, c.item.getCityId(), c.item.getPlazaId(), c.item.getPlazaName(), null, true);
        } else if (c.item.getPlazaType() == 4){
            PlazaServiceHolder.getModule().getService().openPlaza(activity, c.item.getCityId(), c.item.getPlazaId(), c.item.getPlazaName(), null, 1);
        }
        // The click is recorded for every debounced tap, whether or not a plaza was opened.
        HomeTrackUtils.trackFeedShopClick(c.item.getType(), c.item.mIndex +"", c.item.getId());
    }

    /**
     * Declared with null before the static block so that, in textual order, initPointcuts'
     * assignment comes last and survives.
     */
    private static JoinPoint.StaticPart pointcut = null;

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The join point records this listener as this and target and the clicked view as the
            // argument.
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, view);
            EventDispatcher.getInstance().aroundClick(new SquareClickClosure(
                    new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow throws whatever aroundClick threw unchanged; its return type only satisfies
            // the compiler.
            throw rethrow(throwable);
        }
    }

    // rethrows the advice's throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initPointcuts() {
        Factory factory = new Factory("StoreSquareController.java", StoreSquareClickListener.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.galvalio.o2o.business.home.controller.StoreSquareController$1", "android.view.View", "v", "", "void"), 81);
    }

    static {
        initPointcuts();
    }
}
