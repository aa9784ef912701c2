/*
 * Handles taps on a whole dish row. onClick reports the tap to the trace engine, wraps itself, the
 * view and a join point in a DetailClickClosure, and hands it to EventDispatcher.aroundClick,
 * through which handleClick may run. handleClick opens the bean's detail URL in an H5 page and
 * sends a list-click tracking event.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.DishResponseModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class DetailClickListener implements View.OnClickListener {

    final DishListAdapter adapter;
    final DishResponseModel.DataBean.ListBean bean;

    DetailClickListener(DishListAdapter adapter, DishResponseModel.DataBean.ListBean bean) {
        this.adapter = adapter;
        this.bean = bean;

    }

    /**
     * Uses the clicked view's context to open ShadowH5Activity at the bean's detail URL, then
     * tracks the click with the bean id as a string.
     */
    static final void handleClick(DetailClickListener detailClickListener, View v, JoinPoint asj) {
        H5Service.getH5Service().with(v.getContext()).target(ShadowH5Activity.class).url(detailClickListener.bean.getDetailUrl()).open();
        HomeTrackUtils.trackCookstyleListClick(String.valueOf(detailClickListener.bean.getId()));
    }

    @Override
    public void onClick(View view){
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The closure state order (listener, view, join point) must match the casts in
            // DetailClickClosure.run.
            JoinPoint asj = Factory.makeJP(ajc$tjp_0, this, this, view);
            EventDispatcher.getInstance().aroundClick(new DetailClickClosure(new Object[]{this, view, asj}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // sneakyThrow lets any throwable pass out unchanged without onClick declaring it.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Built once by the static initializer below and reused for every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static void ajc$preClinit() {
        Factory Factory = new Factory("DishListController.java", DetailClickListener.class);
        ajc$tjp_0 = Factory.makeSJP("method-execution", Factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.DishListController$2", "android.view.View", "v", "", "void"), 200);
    }

    static {
        DetailClickListener.ajc$preClinit();
    }
}
