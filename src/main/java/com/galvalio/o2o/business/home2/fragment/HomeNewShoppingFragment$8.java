/*
 * Opens the plaza page when a recommended plaza row is clicked and records a feed-shop click, both
 * only when ClickDebouncer says the interval has elapsed. bindItemClick passes the row as both the
 * listened view and the anchor. onClick builds a join point from the static part created at class
 * load. It hands this listener, the view and the join point to EventDispatcher.aroundClick in an
 * advice object, bracketed by the trace engine's enter and exit calls.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.app.Activity;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.ffservice.plaza.PlazaServiceHolder;
import com.mirero.base.utils.ViewContextUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeNewShoppingFragment$8 implements View.OnClickListener {
    /**
     * The row the listener was attached to. The activity is resolved from it rather than from the
     * view given to onClick, which is the same row when bound by bindItemClick.
     */
    final View anchor;
    final HomeNewShoppingFragment fragment;
    final StoreSquareModel.Item item;

    HomeNewShoppingFragment$8(HomeNewShoppingFragment fragment, View anchor, StoreSquareModel.Item item) {
        this.fragment = fragment;
        this.anchor = anchor;
        this.item = item;
    }

    /**
     * A click rejected by the debouncer does nothing at all: no navigation and no tracking.
     */
    static final void openPlazaItem(HomeNewShoppingFragment$8 closure, View view, JoinPoint joinPoint) {
        if (ClickDebouncer.isIntervalElapsed()) {
            Activity activity = ViewContextUtils.getActivity(closure.anchor);
            // Types 1, 2 and 4 end with the int 1, while type 3 ends with true, selecting another
            // openPlaza overload. The fifth argument is always null. Any other type navigates
            // nowhere, yet the click is still tracked below.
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

            // Sends the item's type, its index as a string and its id. For example, mIndex 0 is
            // sent as "0".
            HomeTrackUtils.trackFeedShopClick(closure.item.getType(), closure.item.mIndex + "",  closure.item.getId());
        }
    }

    /**
     * Set once by the static initializer and reused as the static part of every per-click join
     * point.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        createJoinPoint();
    }


    private static void createJoinPoint() {
        Factory factory = new Factory("HomeNewShoppingFragment.java", HomeNewShoppingFragment$8.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.HomeNewShoppingFragment$6", "android.view.View", "v", "", "void"), 198);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The join point carries this listener as this and target and the clicked view as the
            // only argument.
            JoinPoint mJointPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick(new HomeNewShoppingFragment8Advice(new Object[]{this, view, mJointPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // A checked throwable passes through unchanged even though onClick declares none; the
            // throw keyword only closes the branch.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows any throwable from the dispatcher unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
