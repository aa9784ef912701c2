/*
 * Handles a click on a shopping-plaza cell. After a debounce check it opens the plaza through the
 * plaza service, choosing the screen by subscription and by plaza type, then sends a click
 * statistic. onClick marks NBS trace enter and exit around EventDispatcher.aroundClick. It passes
 * a PlazaClickClosure holding this listener, the view and an AspectJ join point, and the closure's
 * run unpacks them into onClickBody. The join point's static part is built once when the class
 * loads.
 */
package com.galvalio.o2o.business.home.controller;

import android.app.Activity;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.GoShoppingItemView;
import com.galvalio.o2ocommon.ffservice.plaza.PlazaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ViewContextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

@NBSInstrumented
class GoShoppingController$1 implements View.OnClickListener {
    /**
     * This is the same view GoShoppingController.bindView sets the listener on, and it supplies
     * the activity for navigation.
     */
    final /* synthetic */ GoShoppingItemView itemView;

    final /* synthetic */ StoreSquareModel.Item item;

    final /* synthetic */ GoShoppingController controller;

    GoShoppingController$1(GoShoppingController controller, GoShoppingItemView itemView, StoreSquareModel.Item item) {
        this.controller = controller;
        this.itemView = itemView;
        this.item = item;
    }



    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);

            // A fresh join point per click ties this listener and the clicked view to the shared
            // static part.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);

            // The order listener, view, join point must match the casts in PlazaClickClosure.run.
            EventDispatcher.getInstance().aroundClick(new PlazaClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any Throwable from the dispatch is thrown on unchanged.
            throw rethrow(thrown);
        }
    }


    /**
     * This runs once from the static initializer, before any click reads joinPointStaticPart.
     */
    private static void initJoinPoints() {
    	Factory factory = new Factory("GoShoppingController.java", GoShoppingController$1.class);
    	joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.GoShoppingController$1", "android.view.View", "v", "", "void"), 48);
    }

    static final void onClickBody(GoShoppingController$1 listener, View view, JoinPoint joinPoint) {
        //防重复点击
        if (!ClickDebouncer.isIntervalElapsed()) {
            // When ClickDebouncer reports the interval has not elapsed, the method returns before
            // both navigation and the statistic, so a fast double tap counts once.
            return;
        }
        Activity activity = ViewContextUtils.getActivity(listener.itemView);

        // If the list from getPlaza() contains this item's plaza id, showSubscribedMall opens
        // regardless of plaza type.
        List<String> mySubscriptions = listener.item.getPlaza();
        if (!CollectionUtils.isEmpty(mySubscriptions) && mySubscriptions.contains(listener.item.getPlazaId())) {
            PlazaServiceHolder.getModule().getService().showSubscribedMall(activity, listener.item.getCityId(), listener.item.getPlazaId(), listener.item.getPlazaName(), null, 1);
        } else {
            // Types 1, 2 and 4 open showMall with the same source tag, and type 3 opens
            // showPlazaDetail. Any other type opens nothing, but the statistic below still fires.
            if (listener.item.getPlazaType() == 1) {
                PlazaServiceHolder.getModule().getService().showMall(activity, listener.item.getCityId(), listener.item.getPlazaId(), listener.item.getPlazaName(), "PUB_HOMEPAGE_FEEDSHOP");
            } else if (listener.item.getPlazaType() == 2) {
                PlazaServiceHolder.getModule().getService().showMall(activity, listener.item.getCityId(), listener.item.getPlazaId(), listener.item.getPlazaName(), "PUB_HOMEPAGE_FEEDSHOP");
            } else if (listener.item.getPlazaType() == 3) {
                PlazaServiceHolder.getModule().getService().showPlazaDetail(activity, listener.item.getCityId(), listener.item.getPlazaId(), listener.item.getPlazaName(), null, true);
            } else if (listener.item.getPlazaType() == 4) {
                PlazaServiceHolder.getModule().getService().showMall(activity, listener.item.getCityId(), listener.item.getPlazaId(), listener.item.getPlazaName(), "PUB_HOMEPAGE_FEEDSHOP");
            }
        }
        // mIndex is sent as text, e.g. 0 becomes "0".
        HomeTrackUtils.trackShoppingPlazaListClick("" + listener.item.mIndex, listener.item.getPlazaId());
    }

    // 将受检异常原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T has no effect at runtime, so the same Throwable is thrown; the return type
        // only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPointStaticPart;

    static {
        // This fills joinPointStaticPart when the class loads.
        initJoinPoints();
    }
}
