package com.galvalio.o2o.business.plaza.view;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.plaza.model.PlazaStoreDataModel;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Store row click: opens the store's detail page and tracks the row's position.
 */
@NBSInstrumented
class PlazaStoreItemView$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PlazaStoreItemView itemView;
    final PlazaStoreDataModel.DataBean store;
    final int index;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PlazaStoreItemView.java", PlazaStoreItemView$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.view.PlazaStoreItemView$1", "android.view.View",
                "view", "", "void"), 0);
    }

    PlazaStoreItemView$1(PlazaStoreItemView itemView, PlazaStoreDataModel.DataBean store, int index) {
        this.itemView = itemView;
        this.store = store;
        this.index = index;
    }

    // click handling, run by the event aspect around onClick
    static final void handleClick(PlazaStoreItemView$1 target, View view, JoinPoint joinPoint) {
        // A store without a detail page is tracked but opens nothing.
        if (!TextUtils.isEmpty(target.store.getDetailUrl())) {
            ShadowH5Activity.launch(view.getContext(), target.store.getDetailUrl());
        }
        PlazaDetailTracker.trackNearbyStore(String.valueOf(target.index));
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // Same order as the parameters of handleClick.
            Object[] args = {this, view, joinPoint};
            dispatcher.aroundClick(new PlazaStoreItemClick1Invoker(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
