/*
 * Handles a click on a plaza's brand tag by opening that plaza's page and recording the click.
 * Opening the plaza and the feed-shop event are gated by ClickDebouncer; the brand-click event is
 * recorded on every call. onClick does not run openPlazaFromBrand itself. Between the trace
 * engine's enter and exit calls, it builds a join point from the class-load static part and passes
 * an advice object carrying this listener, the view and that join point to
 * EventDispatcher.aroundClick.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.app.Activity;
import android.view.View;

import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.plaza.PlazaServiceHolder;
import com.mirero.base.utils.ViewContextUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeNewShoppingFragment$11 implements View.OnClickListener {
    final HomeNewShoppingFragment fragment;
    /**
     * The plaza row the brand belongs to; the brand entry itself is not kept, so the click opens
     * the plaza, not the brand.
     */
    final StoreSquareModel.Item item;

    HomeNewShoppingFragment$11(HomeNewShoppingFragment fragment, StoreSquareModel.Item item) {
        this.fragment = fragment;
        this.item = item;
    }

    /**
     * Only the plaza open and the feed-shop event sit inside the debounce check. The brand-click
     * event at the end runs even when isIntervalElapsed returns false, so a rejected repeat tap
     * still produces a brand event.
     */
    static final void openPlazaFromBrand(HomeNewShoppingFragment$11 closure, View view, JoinPoint joinPoint) {
        if (ClickDebouncer.isIntervalElapsed()) {
            // Resolves the activity from the clicked tag view passed to onClick, whereas the plaza
            // row listener resolves it from its stored anchor.
            Activity activity = ViewContextUtils.getActivity(view);
            // Types 1, 2 and 4 pass the int 1 as the last argument, while type 3 passes true and
            // so calls a different openPlaza overload. Any other type opens nothing, yet the
            // feed-shop click below is still recorded.
            if(closure.item.getPlazaType() == 1){
                PlazaServiceHolder.getModule().getService()
                        .openPlaza(activity,closure.item.getCityId() , closure.item.getPlazaId(), closure.item.getPlazaName(), null, 1);
            }else if (closure.item.getPlazaType() == 2) {
                PlazaServiceHolder.getModule().getService()
                        .openPlaza(activity,closure.item.getCityId() , closure.item.getPlazaId(), closure.item.getPlazaName(), null, 1);
            } else if (closure.item.getPlazaType() == 3) {
                PlazaServiceHolder.getModule().getService()
                        .openPlaza(activity,closure.item.getCityId() , closure.item.getPlazaId(), closure.item.getPlazaName(), null, true);
            }
            else if (closure.item.getPlazaType() == 4) {
                PlazaServiceHolder.getModule().getService()
                        .openPlaza(activity,closure.item.getCityId() , closure.item.getPlazaId(), closure.item.getPlazaName(), null, 1);
            }

            // Recorded whenever the debounce check passes, whatever the plaza type, using the
            // item's type, index string and id.
            HomeTrackUtils.trackFeedShopClick(closure.item.getType(), closure.item.mIndex + "",  closure.item.getId());
        }
        HomeTrackUtils.trackShoppingPlazaBrandClick(closure.item.mIndex + "", closure.item.getPlazaId());
    }

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        createJoinPoint();
    }


    private static void createJoinPoint() {
        Factory factory = new Factory("HomeNewShoppingFragment.java", HomeNewShoppingFragment$11.class);
        // Built once per class load; every per-click join point in onClick is made from it.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.HomeNewShoppingFragment$9", "android.view.View", "v", "", "void"), 322);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint mJointPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick(new HomeNewShoppingFragment11Advice(new Object[]{this, view, mJointPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Lets a checked throwable from the dispatcher escape onClick, whose signature
            // declares none, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows any throwable from the dispatcher unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
