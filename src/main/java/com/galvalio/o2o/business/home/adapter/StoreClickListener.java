/*
 * Handles taps on a hot store row and routes to the store's detail URL through AspectJ
 * around-advice. onClick records trace enter and exit events and builds a JoinPoint from the
 * static part made at class load. It packs this listener, the view and the join point into a
 * ClickClosure and passes it to EventDispatcher.aroundClick. When the closure runs, handleClick
 * routes to the bean's detail URL with FFanRouter.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.plaza.model.PlazaStoreDataModel;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class StoreClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer below and read by every onClick to build its JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final PlazaHotStoresAdapter.StoreViewHolder holder;
    /**
     * The store captured at bind time; handleClick reads its detail URL.
     */
    final PlazaStoreDataModel.DataBean bean;

    StoreClickListener(PlazaHotStoresAdapter.StoreViewHolder holder, PlazaStoreDataModel.DataBean bean) {
        this.holder = holder;
        this.bean = bean;
    }


    static final void handleClick(StoreClickListener ajc$this, View v, JoinPoint joinPoint) {
        // Routes with the clicked view's context; the holder field is not used here.
        FFanRouter.route(v.getContext(), ajc$this.bean.getDetailUrl());
    }

    private static void ajc$preClinit() {
        // Describes onClick's signature for the join point. It is built once per class load, not
        // per click.
        Factory factory = new Factory("PlazaHomePageHotStoresAdapter.java", StoreClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution"
                , factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.adapter.PlazaHomePageHotStoresAdapter$ViewHolder$1", "android.view.View", "v", "", "void")
                , 137);
    }

    static {
        ajc$preClinit();
    }


    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // A fresh JoinPoint per click, carrying this listener as both this and target and the
            // clicked view as the argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The order must match the casts in ClickClosure.run: listener, view, join point.
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new ClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, is rethrown unchanged; in that case onClickEventExit
            // is not reached.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows a checked throwable from the click advice without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves this method and the
        // declared return value is never produced.
        throw (T) thrown;
    }
}
